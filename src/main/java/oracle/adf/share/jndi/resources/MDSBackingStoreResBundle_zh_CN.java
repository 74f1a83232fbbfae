/*
 * Simplified Chinese texts for four messages in a ListResourceBundle, chosen by
 * ResourceBundle.getBundle for language "zh" and country "CN". Each text key is paired with a
 * ".MSGID" key holding its id, and the constants repeat every key.
 */
package oracle.adf.share.jndi.resources;

import java.util.ListResourceBundle;

public class MDSBackingStoreResBundle_zh_CN extends ListResourceBundle

{
  /**
   * Kept public and argument-free for reflective creation by ResourceBundle.getBundle.
   */
  public MDSBackingStoreResBundle_zh_CN()
  {
  }

  /**
   * Returns the static table itself; ListResourceBundle builds its lookup from it on first use.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Texts with {0} are returned unformatted, leaving substitution to the caller.
   */
  static final Object[][] contents =
  {


    // LOCALIZE THIS
    { "oracle.core.ojdl.logging.MessageIdSuffixResourceBundle", "true"},
    { "EXP_WHILE_GETTING_MUTABLE_OBJECT", "获取可变对象时出现异常错误"},
    { "EXP_WHILE_GETTING_MUTABLE_OBJECT.MSGID", "JBO-1400"},

    { "COULD_NOT_SAVE_DOCUMENT", "文档已过时。无法保存该文档。"},
    { "COULD_NOT_SAVE_DOCUMENT.MSGID", "JBO-1401"},

    { "CHG_EVENT_FAILED", "更改对象 {0} 的事件失败"},
    { "CHG_EVENT_FAILED.MSGID", "JBO-1402"},

    { "EXP_WHILE_CLEARING_CUSTOMIZATIONS", "清除 {0} 的定制时遇到异常错误"},
    { "EXP_WHILE_CLEARING_CUSTOMIZATIONS.MSGID", "JBO-1403"}




    // END OF MATERIAL TO LOCALIZE
  };

  // resource keys for the messages in this bundle.
  public static final String ORACLE_CORE_OJDL_LOGGING_MESSAGEIDSUFFIXRESOURCEBUNDLE = "oracle.core.ojdl.logging.MessageIdSuffixResourceBundle";

  public static final String EXP_WHILE_GETTING_MUTABLE_OBJECT  = "EXP_WHILE_GETTING_MUTABLE_OBJECT";
  public static final String EXP_WHILE_GETTING_MUTABLE_OBJECT_MSGID  = "EXP_WHILE_GETTING_MUTABLE_OBJECT.MSGID";

  public static final String COULD_NOT_SAVE_DOCUMENT = "COULD_NOT_SAVE_DOCUMENT";
  public static final String COULD_NOT_SAVE_DOCUMENT_MSGID = "COULD_NOT_SAVE_DOCUMENT.MSGID";

  public static final String CHG_EVENT_FAILED = "CHG_EVENT_FAILED";
  public static final String CHG_EVENT_FAILED_MSGID = "CHG_EVENT_FAILED.MSGID";

  /**
   * Paired with the .MSGID constant below; both must match contents keys exactly.
   */
  public static final String EXP_WHILE_CLEARING_CUSTOMIZATIONS = "EXP_WHILE_CLEARING_CUSTOMIZATIONS";
  public static final String EXP_WHILE_CLEARING_CUSTOMIZATIONS_MSGID = "EXP_WHILE_CLEARING_CUSTOMIZATIONS.MSGID";



}
