// Stand-in for the security platform (oracle.security), which cannot be had here.
package oracle.security.idm;

import java.util.Iterator;
import java.util.List;

public class SearchResponse {
    private final Iterator<Identity> found;

    SearchResponse(List<Identity> found) {
        this.found = found.iterator();
    }

    public boolean hasNext() {
        return found.hasNext();
    }

    public Identity next() {
        return found.next();
    }

    public void close() {
    }
}
