package oracle.adf.share.security.providers.jps;

import java.security.Principal;

import oracle.adf.share.security.identitymanagement.ADFIdentityType;

/**
 * The built-in role of users who have not signed in.
 */
public class JpsAnonymousRole extends JpsAppRole
{
    public JpsAnonymousRole(Principal jpsPrincipal)
    {
        super(jpsPrincipal);
    }

    @Override
    public ADFIdentityType getType()
    {
        return ADFIdentityType.ANONYMOUS_ROLE;
    }
}
