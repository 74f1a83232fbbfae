// Stand-in for the logging platform (oracle.as.management.tracing), which cannot be had here.
package oracle.as.management.tracing;

/**
 * An active trace: the work whose attribute has the value is traced.
 */
public class TraceInfo {
    private final String attrName;
    private final String attrValue;

    public TraceInfo(String attrName, String attrValue) {
        this.attrName = attrName;
        this.attrValue = attrValue;
    }

    public String getAttrName() {
        return attrName;
    }

    public String getAttrValue() {
        return attrValue;
    }
}
