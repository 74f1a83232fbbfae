// Stand-in for the security platform (oracle.security), which cannot be had here.
package oracle.security.opss.service;

/**
 * The context of a multi-tenant platform: the type only.
 */
public class ServiceContext {
}
