/*
 * Reads single attributes from a Versions.xml file in the server domain's configuration directory.
 * getDomainDiagnosticsConfigFile locates the file through ServerPlatformSupportFactory and caches
 * its URI in the ADF application scope. getXMLAttributeValue builds a DOM parser with external
 * entities turned off, parses the file and scans the root's direct children. Each stage passes
 * null onward when it fails, and getXMLAttributeValue catches any exception, so callers get ""
 * instead of an error.
 */
package oracle.adfinternal.share.diagnostics;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.ResourceBundle;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.adf.share.ADFContext;
import oracle.adf.share.logging.ADFLogger;
import oracle.adfinternal.share.diagnostics.resources.Messages;
import oracle.ide.net.URLFactory;
import oracle.jrf.ServerPlatformSupportFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DiagnosticsConfigUtil {
    
    private static final ADFLogger LOGGER = ADFLogger.createADFLogger( DiagnosticsConfigUtil.class );
    private static final String DIAGNOSTICS_CONFIG_FILE = "Versions.xml";
    private static final ResourceBundle RESBUNDLE = ResourceBundle.getBundle( Messages.class.getName() );
    /**
     * Application-scope key for the cached config URI; getDomainDiagnosticsConfigFile casts the
     * stored value back to URI.
     */
    private static final String DIAGNOSTICS_CONFIG_FILE_PATH = "oracle.adfinternal.share.diagnostics.versions.path";
    
    /**
     * Turns off external general and parameter entities and entity-reference expansion before
     * creating the builder. An unsupported feature is logged and the remaining settings still
     * apply, and a builder that can't be created comes back as null, which getXmlDocument treats
     * as no document.
     */
    private static DocumentBuilder getDOMParser(){
        DocumentBuilderFactory domParserFactory = DocumentBuilderFactory.newInstance();
        // do not resolve external entities in the configuration file
        try {
            domParserFactory.setFeature( "http://xml.org/sax/features/external-general-entities", false );
            domParserFactory.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
        } catch (ParserConfigurationException e) {
            LOGGER.finest( e.getMessage(), e );
        }
        domParserFactory.setExpandEntityReferences( false );
        DocumentBuilder domParser = null;
        try {
            domParser = domParserFactory.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            LOGGER.finest( e.getMessage(), e );
        }
        return domParser;
    }

    public static URI getDomainDiagnosticsConfigFile() {
        URI domainConfigURI=null;
        if(ADFContext.getCurrent().getApplicationScope().containsKey( DIAGNOSTICS_CONFIG_FILE_PATH )){
            domainConfigURI = (URI)ADFContext.getCurrent().getApplicationScope().get( DIAGNOSTICS_CONFIG_FILE_PATH );
        }else{
                URL fileUrl = null;
                try{
                    String domainConfigDir = ServerPlatformSupportFactory.getInstance().getDomainConfigDirectory();
                    String filePath =domainConfigDir
                                     + System.getProperty("file.separator") +
                                     DIAGNOSTICS_CONFIG_FILE;
                                     // Logged before the directory check, so the path is logged
                                     // even when the directory is missing.
                                     LOGGER.finest( RESBUNDLE.getString( "VERSION_XML_FILE_PATH" ) + filePath );
                    if(domainConfigDir != null && domainConfigDir.length() > 0){
                        fileUrl = URLFactory.newFileURL(filePath);
                        domainConfigURI = fileUrl.toURI(); 
                        cacheConfigFilePath(domainConfigURI);
                    }
                }catch (Exception ex) {
                    LOGGER.finest( ex.getMessage(), ex );
                }
        }
        return domainConfigURI;
    }

    private static void cacheConfigFilePath(URI path) {
        ADFContext.getCurrent().getApplicationScope().put( DIAGNOSTICS_CONFIG_FILE_PATH, path );
    }
    
    /**
     * Populates the DOM doc model from the configuration file
     * @return XML Document DOM model.
     */
    private static Document getXmlDocument( DocumentBuilder bldr ) {
        Document document = null;
        if ( bldr != null ) {
            try {
                // A null URI makes the File constructor throw, which the catch turns into a null
                // document.
                document = bldr.parse( new File( getDomainDiagnosticsConfigFile() ) );
            } catch (Exception e) {
                LOGGER.finest( e.getMessage(), e );
            }
        }
        return document;
    }

    /**
     * Helper to get the XML root element
     * @return rootElement
     */
    private static Element getXMLRootElement( Document doc ) {
        Element elem = null;
        if (doc != null){
          elem = doc.getDocumentElement();
        }
        return elem;
    }

    /**
     * Only direct children of the root are matched, so the element must sit one level below the
     * root, and the root's own name is not checked. When several children share the name, the last
     * one's attribute wins. DOM getAttribute gives "" for an absent attribute, so an absent
     * element, attribute or file, or null arguments, all give "".
     */
    public static String getXMLAttributeValue( String element, String attr ) {
        String value = "";
        try {
            if ( element != null && attr != null ) {
                Element elem = getXMLRootElement(getXmlDocument( getDOMParser())) ;
                if ( elem != null ) {
                    NodeList nodes = elem.getChildNodes();
                    for ( int i = 0; i < nodes.getLength(); i++ ) {
                        Node node = nodes.item( i );
                        if ( node instanceof Element ) {
                            Element child = (Element) node;
                            if ( ( child instanceof Element ) && child.getNodeName().equals( element ) ) {
                                value = child.getAttribute( attr );
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            LOGGER.finest( ex.getMessage(), ex );
        }
        return value;
    }

}
