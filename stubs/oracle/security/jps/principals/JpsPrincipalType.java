// Stand-in for the security platform (oracle.security), which cannot be had here.
package oracle.security.jps.principals;

public enum JpsPrincipalType {
    JPS_USER, JPS_SYSTEM_USER, JPS_APPLICATION_ROLE, JPS_ENTERPRISE_ROLE, JPS_AUTHENTICATED_ROLE, JPS_ANONYMOUS_ROLE
}
