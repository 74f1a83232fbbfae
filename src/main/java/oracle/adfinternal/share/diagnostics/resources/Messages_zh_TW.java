/*
 * Supplies Traditional Chinese (Taiwan) diagnostic message texts, which ResourceBundle picks by
 * the zh_TW suffix and looks up by key.
 */
package oracle.adfinternal.share.diagnostics.resources;

import java.util.ListResourceBundle;

public class Messages_zh_TW extends ListResourceBundle {
  @Override
  public Object[][] getContents() {
    // Hands back the static table itself rather than a copy.
    return contents;
  }

  /**
   * Each row pairs a key with its text; the CURRENT_ADF_CONTEXT_NULL text carries a {0} argument
   * slot.
   */
  final static Object[][] contents = {
    { "VERSION_PRINT_TIME",
      /*String*/"列印「Jar 版本」所使用的時間"
    },
    { "JARS_LIST_NOT_CONFIGURED",
      /*String*/"config/fmwconfig/Versions.xml 中未設定預設 Jar 清單"
    },
    { "VERSION_XML_FILE_PATH",
      /*String*/"Versions.xml 檔案的路徑"
    },
    { "CURRENT_ADF_CONTEXT_NULL",
      /*String*/"{0} 的目前 ADFContext 為空值"
    },
    { "ORACLE_HOME_PROPERTY_NOT_SET",
      /*String*/"未設定「Oracle 本位目錄」"
    }
    }
;

  /**
   * These constants repeat the row keys so callers can look up messages by name.
   */
  public final static String VERSION_PRINT_TIME = "VERSION_PRINT_TIME";
  public final static String JARS_LIST_NOT_CONFIGURED = "JARS_LIST_NOT_CONFIGURED";
  public final static String VERSION_XML_FILE_PATH = "VERSION_XML_FILE_PATH";
  public final static String CURRENT_ADF_CONTEXT_NULL = "CURRENT_ADF_CONTEXT_NULL";
  public final static String ORACLE_HOME_PROPERTY_NOT_SET = "ORACLE_HOME_PROPERTY_NOT_SET";
}
