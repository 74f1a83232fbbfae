package oracle.adf.share.mds;

import java.io.StringWriter;

import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.adf.share.ADFContext;
import oracle.mds.config.CustConfig;
import oracle.mds.core.MDSSession;
import oracle.mds.cust.CustClassList;

import org.w3c.dom.Document;

/**
 * Helpers for documents of the metadata repository.
 */
public final class MDSUtil {
    private MDSUtil() {
    }

    /**
     * The document as XML text.
     */
    public static String getDocumentASString(Document doc) {
        StringWriter out = new StringWriter();
        try {
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(out));
        } catch (TransformerException e) {
            throw new IllegalArgumentException(e);
        }
        return out.toString();
    }

    /**
     * The customization class list of the current context's repository session; null when there
     * is no session or it has no customizations.
     */
    public static CustClassList getCustClassList() {
        MDSSession session = (MDSSession)ADFContext.getCurrent().getMDSSessionAsObject();
        CustConfig config = session == null ? null : session.getSessionOptions().getCustConfig();
        return config == null ? null : config.getCustClassList("/");
    }
}
