/*
 * Provides the base English diagnostics messages as a list resource bundle, with one string
 * constant per key so that callers name a message without repeating a literal.
 */
package oracle.adfinternal.share.diagnostics.resources;

import java.util.ListResourceBundle;

/**
 * English messages of the diagnostics, the base of the localized bundles.
 */
public class Messages extends ListResourceBundle {
  @Override
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each row pairs a key with its text, and the CURRENT_ADF_CONTEXT_NULL text takes one argument
   * in {0}.
   */
  final static Object[][] contents = {
    { "VERSION_PRINT_TIME", "Time taken to print the jar versions" },
    { "JARS_LIST_NOT_CONFIGURED", "The default jar list is not configured in config/fmwconfig/Versions.xml" },
    { "VERSION_XML_FILE_PATH", "Path of the Versions.xml file" },
    { "CURRENT_ADF_CONTEXT_NULL", "The current ADFContext for {0} is null" },
    { "ORACLE_HOME_PROPERTY_NOT_SET", "The Oracle home is not set" }
  };

  /**
   * Each constant equals its own key, so it matches the first column of a row in contents, and a
   * new message needs both a row and a constant.
   */
  public final static String VERSION_PRINT_TIME = "VERSION_PRINT_TIME";
  public final static String JARS_LIST_NOT_CONFIGURED = "JARS_LIST_NOT_CONFIGURED";
  public final static String VERSION_XML_FILE_PATH = "VERSION_XML_FILE_PATH";
  public final static String CURRENT_ADF_CONTEXT_NULL = "CURRENT_ADF_CONTEXT_NULL";
  public final static String ORACLE_HOME_PROPERTY_NOT_SET = "ORACLE_HOME_PROPERTY_NOT_SET";
}
