// Stand-in for the security platform (oracle.security), which cannot be had here.
package oracle.security.jps;

public class JpsContextFactory {
    private static final JpsContextFactory factory = new JpsContextFactory();

    public static JpsContextFactory getContextFactory() {
        return factory;
    }

    /**
     * The default security context.
     */
    public JpsContext getContext() throws JpsException {
        return new JpsContext(null);
    }
}
