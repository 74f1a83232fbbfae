package oracle.adf.share.jndi;

import java.util.Enumeration;

import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.naming.StringRefAddr;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Writes References into connections documents and reads them back. A Reference is kept as
 * &lt;Reference name="…" className="…" factoryClassName="…"&gt; with one
 * &lt;StringRefAddr addrType="…"&gt;value&lt;/StringRefAddr&gt; per plain address. Secret
 * addresses (SecureRefAddr) and addresses without a value are not written.
 */
public final class DocumentHelper {
    private static final String REFERENCE = "Reference";
    private static final String STRING_REF_ADDR = "StringRefAddr";
    private static final String MAP_NAME = "credentialStoreMapName";
    private static final String KEY = "credentialStoreKey";

    private DocumentHelper() {
    }

    /**
     * The Reference element for the named reference; a null reference gives an element with the
     * name only.
     */
    public static Element createReferenceElement(Document doc, String name, Reference ref) {
        Element element = doc.createElementNS(null, REFERENCE);
        element.setAttribute("name", name);
        if (ref != null) {
            setAttribute(element, "className", ref.getClassName());
            setAttribute(element, "factoryClassName", ref.getFactoryClassName());
            if (ref instanceof ConnectionReference) {
                setAttribute(element, MAP_NAME, ((ConnectionReference)ref).getAdfCredentialStoreMapName());
                setAttribute(element, KEY, ((ConnectionReference)ref).getAdfCredentialStoreKey());
            }
            for (Enumeration<RefAddr> addrs = ref.getAll(); addrs.hasMoreElements(); ) {
                RefAddr addr = addrs.nextElement();
                if (!(addr instanceof SecureRefAddr) && addr.getContent() != null) {
                    Element child = doc.createElementNS(null, STRING_REF_ADDR);
                    child.setAttribute("addrType", addr.getType());
                    child.setTextContent(addr.getContent().toString());
                    element.appendChild(child);
                }
            }
        }
        return element;
    }

    /**
     * The reference that a Reference element holds.
     */
    public static ConnectionReference createReference(Element element) {
        ConnectionReference ref = new ConnectionReference(attribute(element, "className"),
                                                          attribute(element, "factoryClassName"), null);
        ref.setAdfCredentialStoreMapName(attribute(element, MAP_NAME));
        ref.setAdfCredentialStoreKey(attribute(element, KEY));
        NodeList children = element.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child instanceof Element && STRING_REF_ADDR.equals(child.getLocalName())) {
                ref.add(new StringRefAddr(((Element)child).getAttribute("addrType"), child.getTextContent()));
            }
        }
        return ref;
    }

    /**
     * The Reference elements of a document, in any namespace.
     */
    static NodeList getReferenceElements(Document doc) {
        return doc.getElementsByTagNameNS("*", REFERENCE);
    }

    private static void setAttribute(Element element, String name, String value) {
        if (value != null) {
            element.setAttribute(name, value);
        }
    }

    private static String attribute(Element element, String name) {
        return element.hasAttribute(name) ? element.getAttribute(name) : null;
    }
}
