/*
 * Provides Japanese text for four messages, each paired with an entry under its key plus ".MSGID"
 * that holds a JBO id. getBundle picks this class for the "ja" language by its name suffix.
 * ListResourceBundle builds a table from getContents, and code fetches entries by the String
 * constants.
 */
package oracle.adf.share.jndi.resources;

import java.util.ListResourceBundle;

/**
 * Resource Bundle consisting of error messages, descriptions and other strings needed by MDSBackingStore.
 */
public class MDSBackingStoreResBundle_ja extends ListResourceBundle {
  /**
   * getBundle creates the class by reflection, so keep this constructor public and argument-free.
   */
  public MDSBackingStoreResBundle_ja() {
  }

  public Object[][] getContents() {
    return contents;
  }

  /**
   * Here {0} sits at the start or in the middle of the text, so callers must pass the argument
   * through formatting instead of appending it. Example: formatting
   * EXP_WHILE_CLEARING_CUSTOMIZATIONS with "x" yields text that begins with x.
   */
  static final Object[][] contents = {
    {"oracle.core.ojdl.logging.MessageIdSuffixResourceBundle", "true"}, // implies this is the message suffix bundle

    {"EXP_WHILE_GETTING_MUTABLE_OBJECT", "可変オブジェクトの取得中に例外が発生しました"},
    {"EXP_WHILE_GETTING_MUTABLE_OBJECT"+".MSGID", "JBO-1400"},
    {"COULD_NOT_SAVE_DOCUMENT", "ドキュメントは失効しています。ドキュメントを保存できませんでした。"},
    {"COULD_NOT_SAVE_DOCUMENT"+".MSGID", "JBO-1401"},
    {"CHG_EVENT_FAILED", "オブジェクト{0}のイベント変更に失敗しました"},
    {"CHG_EVENT_FAILED"+".MSGID", "JBO-1402"},
    {"EXP_WHILE_CLEARING_CUSTOMIZATIONS", "{0}のカスタマイズをクリア中に例外が発生しました"},
    {"EXP_WHILE_CLEARING_CUSTOMIZATIONS"+".MSGID", "JBO-1403"},
  };

  public static final String ORACLE_CORE_OJDL_LOGGING_MESSAGEIDSUFFIXRESOURCEBUNDLE =
    "oracle.core.ojdl.logging.MessageIdSuffixResourceBundle";

  // public constants for messages in this family
  public static final String EXP_WHILE_GETTING_MUTABLE_OBJECT = "EXP_WHILE_GETTING_MUTABLE_OBJECT";
  public static final String EXP_WHILE_GETTING_MUTABLE_OBJECT_MSGID = "EXP_WHILE_GETTING_MUTABLE_OBJECT"+".MSGID";
  public static final String COULD_NOT_SAVE_DOCUMENT = "COULD_NOT_SAVE_DOCUMENT";
  public static final String COULD_NOT_SAVE_DOCUMENT_MSGID = "COULD_NOT_SAVE_DOCUMENT"+".MSGID";
  public static final String CHG_EVENT_FAILED = "CHG_EVENT_FAILED";
  public static final String CHG_EVENT_FAILED_MSGID = "CHG_EVENT_FAILED"+".MSGID";
  public static final String EXP_WHILE_CLEARING_CUSTOMIZATIONS = "EXP_WHILE_CLEARING_CUSTOMIZATIONS";
  public static final String EXP_WHILE_CLEARING_CUSTOMIZATIONS_MSGID = "EXP_WHILE_CLEARING_CUSTOMIZATIONS"+".MSGID";
}
