package oracle.adf.share.security.providers.jps;

import java.security.Principal;

import oracle.adf.share.security.identitymanagement.ADFIdentityType;

/**
 * This is a built-in role for authenticated users.
 * This class represents a JPS authenticated role and extends JpsAppRole. 
 *
 */
public class JpsAuthenticatedRole extends JpsAppRole
{
    public JpsAuthenticatedRole(Principal jpsPrincipal)
    {
        super(jpsPrincipal);
    }

    /**
     * Only the type differs from the parent. Name, members and name-based equality are inherited.
     */
    @Override
    public ADFIdentityType getType()
    {
        return ADFIdentityType.AUTHENTICATED_ROLE;
    }
}
