// Stand-in for the metadata repository library (oracle.mds), which cannot be had here.
package oracle.mds.cust;

/**
 * The customization layers of a document, the most general first.
 */
public class CustClassList {
    private final CustomizationClass[] classes;

    public CustClassList(CustomizationClass[] classes) {
        this.classes = classes;
    }

    public CustomizationClass[] getCustomizationClasses() {
        return classes;
    }
}
