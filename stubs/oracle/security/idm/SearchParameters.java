// Stand-in for the security platform (oracle.security), which cannot be had here.
package oracle.security.idm;

public class SearchParameters {
    private SimpleSearchFilter filter;

    public void setFilter(SimpleSearchFilter filter) {
        this.filter = filter;
    }

    public SimpleSearchFilter getFilter() {
        return filter;
    }

    /**
     * The store answers at once; the limit is not used by this stand-in.
     */
    public void setTimeLimit(int millis) {
    }
}
