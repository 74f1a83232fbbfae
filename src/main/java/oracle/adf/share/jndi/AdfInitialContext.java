package oracle.adf.share.jndi;

import java.util.Hashtable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A connections context made from the Reference elements of a document.
 */
public class AdfInitialContext extends ContextImpl {

    public AdfInitialContext(String namedContext, boolean readOnly, Hashtable environment) {
        super(namedContext, readOnly, environment);
    }

    /**
     * A context that binds, by name, the reference of each Reference element of the document.
     */
    public static AdfInitialContext createDOMBasedConnectionsContext(String namedContext, Document doc,
                                                                     boolean readOnly, Hashtable environment) {
        AdfInitialContext context = new AdfInitialContext(namedContext, readOnly, environment);
        NodeList references = DocumentHelper.getReferenceElements(doc);
        for (int i = 0; i < references.getLength(); i++) {
            Element element = (Element)references.item(i);
            context.load(element.getAttribute("name"), DocumentHelper.createReference(element));
        }
        return context;
    }
}
