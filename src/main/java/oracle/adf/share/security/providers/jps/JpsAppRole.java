package oracle.adf.share.security.providers.jps;

import java.security.Principal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import oracle.adf.share.security.identitymanagement.ADFIdentity;
import oracle.adf.share.security.identitymanagement.ADFIdentityType;
import oracle.adf.share.security.policystore.AppRole;

/**
 * This class represents Application roles that are used in application permission model.
 *
 */
public class JpsAppRole implements AppRole
{
    /**
     * Members may be roles or users, kept in insertion order. Duplicates are not filtered.
     */
    private List<ADFIdentity> _members = new ArrayList<ADFIdentity>();
    private Principal _jpsPrincipal = null;

    public JpsAppRole(Principal jpsPrincipal)
    {
        _jpsPrincipal = jpsPrincipal;
    }

    @Override
    public String getName()
    {
        // A null principal yields a null name.
        return _jpsPrincipal == null ? null : _jpsPrincipal.getName();
    }

    /**
     * Gets List of ADFIdentity members.
     * Members can be roles and non-role members (users).
     *
     * @return List of ADFIdentity objects
     */
    @Override
    public List<ADFIdentity> getADFIdentityMembers()
    {
        return _members;
    }

    void addMember(ADFIdentity member)
    {
        _members.add(member);
    }

  /**
   * Equality is by name only, so subclasses such as JpsAuthenticatedRole compare equal to a
   * JpsAppRole of the same name. This side's name must be non-null.
   */
  @Override
  public boolean equals(Object o) {
      if (o instanceof JpsAppRole)
          return getName().equals(((JpsAppRole)o).getName());
      return false;
  }

  @Override
  public int hashCode() {
      return Objects.hashCode(getName());
  }

    @Override
    public ADFIdentityType getType()
    {
        return ADFIdentityType.APPLICATION_ROLE;
    }
}
