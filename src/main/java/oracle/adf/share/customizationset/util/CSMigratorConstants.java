/*
 * Plain string constants shared by the customization set migration code: module names, migrator
 * metadata and MDS document attribute names, the allowed status and mode values, a logger name, a
 * checksum file name and a command property name. The class holds no state and no methods, so
 * changing a value changes what every user of that constant reads or writes under it.
 */
package oracle.adf.share.customizationset.util;

public class CSMigratorConstants {

  // Modules available
  public static final String ADF_MODULE = "ADF";
  public static final String BI_MODULE = "BI";
  public static final String SOA_MODULE = "SOA";
  public static final String ODI_MODULE = "ODI";

  // Migrator metadata attributes
  public static final String META_NAME = "name";
  public static final String META_STATUS = "status";
  public static final String META_SHORT_MESSAGE = "shortMessage";
  /**
   * META_TF_NAME reuses the value "name" of META_NAME, and META_TF_ID has the same value "id" as
   * MDS_ID, so the two constants of each pair are interchangeable as strings.
   */
  public static final String META_TF_NAME= "name";
  public static final String META_TF_ID= "id";
  public static final String META_DISPLAY_NAME = "displayName";
  public static final String META_DESCRIPTION = "description";
  public static final String META_RS_BUNDLE = "rsBundleClass";
  public static final String META_COMP_TF = "ComponentTaskflow";
  public static final String META_MIGRATOR_CLASS = "migratorImplClass";
  
  // MDS document attributes
  public static final String MDS_ID = "id";
  public static final String MDS_NAME = "name";
  public static final String MDS_DESC = "description";
  public static final String MDS_MODULES = "modules";
  public static final String MDS_STATUS = "status";
  public static final String MDS_SHORT_MESSAGE = "shortMessage";
  public static final String MDS_DETAIL_MESSAGE = "DetailMessage";
  public static final String MDS_CREATED_BY = "createdBy";
  public static final String MDS_CREATED_ON = "createdOn";
  public static final String MDS_PATCH_LEVEL = "patchLevel";
  public static final String MDS_DOWNLOADABLE = "isDownloadable";
  public static final String MDS_MODE = "mode";
  public static final String MDS_START_TIME = "startTime";
  public static final String MDS_END_TIME = "endTime";
  /**
   * Import, export and restore each get three names that differ only in form: a plural name, a
   * singular name and a lower-camel-case attribute name, e.g. "ImportStatuses", "ImportStatus" and
   * "importStatus".
   */
  public static final String MDS_IMPORT_STATUSES = "ImportStatuses";
  public static final String MDS_IMPORT_STATUS = "ImportStatus";
  public static final String MDS_IMPORT_STATUS_ATTR = "importStatus";
  public static final String MDS_EXPORT_STATUSES = "ExportStatuses";
  public static final String MDS_EXPORT_STATUS = "ExportStatus";
  public static final String MDS_EXPORT_STATUS_ATTR = "exportStatus";
  public static final String MDS_RESTORE_STATUSES = "RestoreStatuses";
  public static final String MDS_RESTORE_STATUS = "RestoreStatus";
  public static final String MDS_RESTORE_STATUS_ATTR = "restoreStatus";
  public static final String MDS_CUSTOMIZATION_SET = "CustomizationSet";
  public static final String MDS_NAMESPACE = "/oracle/adf/share/customizationsets/";
  /**
   * Built from MDS_NAMESPACE, this is "/oracle/adf/share/customizationsets/CS%MO.xml"; the detail
   * variant below is "CS%MO_Details.xml" in the same folder.
   */
  public static final String MDS_CS_MO_FILE_WILDCARD = MDS_NAMESPACE + "CS%MO.xml";
  public static final String MDS_CS_MO_DETAIL_FILE_WILDCARD = MDS_NAMESPACE + "CS%MO_Details.xml";

  // Enumeration for STATUS attribute
  public static final String STATUS_NOT_STARTED = "NOT_STARTED";
  /**
   * Status values are upper case with underscores; compound ones such as DOWNLOADED_AND_COMPACTED
   * are single values of their own, not combinations of the others.
   */
  public static final String STATUS_IN_PROGRESS = "IN_PROGRESS";
  public static final String STATUS_SUCCESS = "SUCCESS";
  public static final String STATUS_ERRORED = "ERRORED";
  public static final String STATUS_DOWNLOADED = "DOWNLOADED";
  public static final String STATUS_DOWNLOADED_AND_COMPACTED = "DOWNLOADED_AND_COMPACTED";
  public static final String STATUS_CREATED = "CREATED";
  public static final String STATUS_LOADED = "LOADED";
  public static final String STATUS_COMPACTED = "COMPACTED";
  public static final String STATUS_APPLIED_COMPACTED = "APPLIED_COMPACTED";
  public static final String STATUS_RESTORED = "RESTORED";

  //Enumeration for MODE attribute
  public static final String MODE_EXPORT = "Export";
  /**
   * There are five mode values, one named for each of the five CSMigrator operations: import,
   * export, restore, and abort of export or of import.
   */
  public static final String MODE_IMPORT = "Import";
  public static final String MODE_RESTORE = "Restore";
  public static final String MODE_ABORT_EXPORT = "Abort_Export";
  public static final String MODE_ABORT_IMPORT = "Abort_Import";

  // Logging component name
  public static final String LOGGER_COMPONENT_NAME = "oracle.adf.share.customizationset";
  /**
   * CHECKSUM_FILE is a bare file name with no folder, unlike the MDS file patterns above, which
   * all start with MDS_NAMESPACE.
   */
  public static final String CHECKSUM_FILE = "CSCheckSum.properties";
  public static final String CMD_PROPERTY  = "CSMCmd_CustId";
}
