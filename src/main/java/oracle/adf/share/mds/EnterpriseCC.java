package oracle.adf.share.mds;

import java.util.ResourceBundle;

import oracle.adf.share.ADFContext;
import oracle.adf.share.config.resources.Messages;
import oracle.adf.share.logging.ADFLogger;
import oracle.mds.core.MetadataObject;
import oracle.mds.core.RestrictedSession;
import oracle.mds.cust.CacheHint;
import oracle.mds.cust.CustomizationClass;

/**
 * Customization class for the enterprise layer that logs a warning
 * whenever it is used.
 */
public class EnterpriseCC extends CustomizationClass {
  // the name of the customization layer
  public static final String LAYER_NAME = "enterprise";
  private static final ADFLogger logger = ADFLogger.createADFLogger (EnterpriseCC.class);
  private static final ResourceBundle bundle = ResourceBundle.getBundle (Messages.class.getName ());
  
  public EnterpriseCC () {
    super ();
  }

    
  /**
   * Describes the cacheability of the customization class.
   *
   * @return MULTI_USER
   */
  public CacheHint getCacheHint () {
    // The value comes from the current context's enterprise id rather than from the metadata
    // object.
    return CacheHint.MULTI_USER;
  }

  
  /**
   * Returns the name of the customization class.
   * Logs a warning, and the stack trace at finest level.
   * Returns "enterprise".
   */
  public String getName () {
    // The warning is logged on every name lookup. The level check skips the bundle lookup when
    // warnings are off.
    if (logger.isWarning ()) {
      logger.warning (bundle.getString ("MDS_ENTERPRISE_CUSTOMIZATION_WARNING"), new Object [] {EnterpriseCC.class.getName ()});
    }
    // The full stack trace of the caller is built only at finest level.
    if (logger.isFinest ()) {
      StringBuilder builder = new StringBuilder ("getName stack trace:\n");
      for (StackTraceElement element : Thread.currentThread ().getStackTrace ()) {
        builder.append (element.toString ()).append ("\n");
      }
      logger.finest (builder.toString ());
    }
    return LAYER_NAME;
 }
  
  
  /**
   * Gets the values of the customization class.
   * Logs a warning.
   * @param rs restricted session on the cache partition of a specific customization layer
   * @param mo metadata object for which the customization value is requested
   * @return the values of the specified customization
   */
  public String[] getValue(RestrictedSession rs, MetadataObject mo) {
    if (logger.isWarning ()) {
      logger.warning (bundle.getString ("MDS_ENTERPRISE_CUSTOMIZATION_WARNING"), new Object [] {EnterpriseCC.class.getName ()});
    }
    String value = ADFContext.getCurrent ().getEnterpriseId ();
    // A null enterprise id yields null rather than an empty array.
    return value == null ? null : new String [] {value};
  }
}
