package oracle.adf.share.mds;

import oracle.mds.core.MetadataObject;
import oracle.mds.core.RestrictedSession;
import oracle.mds.cust.CacheHint;
import oracle.mds.cust.CustomizationClass;

/**
 * Customization class that is always named "adfshare". Its single value is "adfshare" unless
 * setCustomizationId replaces it.
 */
public class ADFShareCustomizationContext extends CustomizationClass {
  private static final String ADFSHARE_STR="adfshare";
  private String customizationAppId=ADFSHARE_STR;  
  
  void setCustomizationId(String value)
  {
    customizationAppId=value;
  }
    
  /**
     * Describes the cacheability of the customization class.
     */
  public CacheHint getCacheHint() {
    // The value depends only on the id set on this instance, never on the user or metadata object.
    return CacheHint.ALL_USERS;
  }
    /**
     * Returns the name of the customization class.
     * @return name of the customization class
     */

    public String getName() {
        return ADFSHARE_STR;
    }
    
    /**
   * Gets the values of the customization class. 
   * @param sess restricted session on the cache partition of a
   * specific customization layer
   * @param mo metadata object for which the customization value
   * is requested
   * @return the values of the specified customization
   */
  public String[] getValue(RestrictedSession sess, MetadataObject mo) {
    // A new one-element array is built on each call.
    return new String[] {customizationAppId};
  }
}
