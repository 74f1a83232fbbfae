// Stand-in for the logging platform (oracle.as.management.tracing), which cannot be had here.
// The active traces are the system property oracle.as.tracing.traces (comma-separated
// attribute=value), the enabled loggers the system property oracle.as.tracing.loggers
// (comma-separated names).
package oracle.as.management.tracing.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.as.management.tracing.TraceInfo;

public class TracingController {
    public static final String TRACES = "oracle.as.tracing.traces";
    public static final String LOGGERS = "oracle.as.tracing.loggers";

    private static final TracingController instance = new TracingController();

    public static TracingController getInstance() {
        return instance;
    }

    public List<TraceInfo> getActiveTraces() {
        List<TraceInfo> traces = new ArrayList<>();
        for (String trace : System.getProperty(TRACES, "").split(",")) {
            int eq = trace.indexOf('=');
            if (eq > 0) {
                traces.add(new TraceInfo(trace.substring(0, eq).trim(), trace.substring(eq + 1).trim()));
            }
        }
        return traces;
    }

    /**
     * The loggers that traces enable, each to true.
     */
    public Map<String, Boolean> getODLLoggers() {
        Map<String, Boolean> loggers = new HashMap<>();
        for (String logger : System.getProperty(LOGGERS, "").split(",")) {
            if (!logger.trim().isEmpty()) {
                loggers.put(logger.trim(), Boolean.TRUE);
            }
        }
        return loggers;
    }
}
