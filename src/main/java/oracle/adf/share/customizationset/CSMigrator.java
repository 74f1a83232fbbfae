package oracle.adf.share.customizationset;

import java.util.Map;

public interface CSMigrator {

  /**
   * Apply the customization set to the underlying context
   */
  void importCustomizationSet(Number id, String name,Map<String, Object[]> params);

  /**
   * Export the customization set
   */
  void exportCustomizationSet(Number id, String guid, Map<String, Object[]> params);

  /**
   * Import identifies a set by name; restore, export and both aborts identify it by guid.
   */
  void restoreCustomizationSet(Number id, String guid, Map<String, Object[]> params);


  void abortExportCustomizationSet(Number id, String guid, Map<String, Object[]> params);

  void abortImportCustomizationSet(Number id, String guid, Map<String, Object[]> params);
}
