// Stand-in for the security platform (oracle.security), which cannot be had here.
package oracle.security.jps.service;

public final class JpsServiceLocator {
    private static final ServiceLocator locator = new ServiceLocator();

    private JpsServiceLocator() {
    }

    public static ServiceLocator getServiceLocator() {
        return locator;
    }
}
