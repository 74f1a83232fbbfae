package oracle.adf.share;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;

/**
 * The transaction managers saved in the current request, the last saved on top.
 */
public class MDSAppContextStack {
    private static final String KEY = MDSAppContextStack.class.getName();

    private final Deque<Object> saved = new ArrayDeque<>();

    /**
     * The stack of the current request, made on first use.
     */
    public static MDSAppContextStack getMDSAppContextStack() {
        Map scope = ADFContext.getCurrent().getRequestScope();
        synchronized (scope) {
            MDSAppContextStack stack = (MDSAppContextStack)scope.get(KEY);
            if (stack == null) {
                stack = new MDSAppContextStack();
                scope.put(KEY, stack);
            }
            return stack;
        }
    }

    /**
     * True when nothing is saved: the current manager is the last.
     */
    public boolean isLast() {
        return saved.isEmpty();
    }

    public static void pushCurrentAndReset(Object current) {
        getMDSAppContextStack().saved.push(current);
    }

    /**
     * The last saved manager, taken off the stack; null when none is saved.
     */
    public static Object popAndMakeCurrent() {
        return getMDSAppContextStack().saved.poll();
    }
}
