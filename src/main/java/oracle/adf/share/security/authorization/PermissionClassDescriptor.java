package oracle.adf.share.security.authorization;

/**
 * Describes a permission class to policy tools: the type only.
 */
public class PermissionClassDescriptor {
}
