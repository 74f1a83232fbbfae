/*
 * Kinds of user property, each paired with the attribute name that JpsUtil matches
 * case-insensitively against the user's DN pairs.
 */
package oracle.adf.share.security.providers.jps;

public enum UserPropertyType {

  TENANT_NAME("orclMTTenantUName"),
  TENANT_GUID("orclMTTenantGuid"),
  MT_UID("orclMTUid"),
  GUID("GUID"),
  ;
  

  private final String mAttrName;
  
  UserPropertyType(String attrName)
  {
    mAttrName = attrName;
  }

  String getAttributeName()
  {
    return mAttrName;
  }
  
}
