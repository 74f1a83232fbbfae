/*
 * Builds comma-separated version reports from JAR manifests, one row per manifest under
 * JARS_HEADER. The manifest set comes from one of three sources: every META-INF/MANIFEST.MF on the
 * thread context class loader (stored once in the ADF application scope), the jars named by the
 * selectedJars attribute of the Versions element read through DiagnosticsConfigUtil (falling back
 * to SELECTED_CORE_JARS), or a caller-supplied list. Jar lists go through resolveJarsPath, which
 * substitutes $ORACLE_HOME$ with the common.components.home system property, then parseJars turns
 * them into file: URLs for a LoaderUtil loader. Errors are logged at finest and give an empty or
 * partial report instead of an exception.
 */
package oracle.adfinternal.share.diagnostics;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;

import oracle.adf.share.ADFContext;
import oracle.adf.share.common.rc.util.LoaderUtil;
import oracle.adf.share.logging.ADFLogger;
import oracle.adfinternal.share.diagnostics.resources.Messages;
import oracle.jrf.PortabilityLayerException;

public class ADFDiagnosticsUtility {

    private static final String NEWLINE_CHAR = "\n";
    private static final String COMMA = ",";

    private static final String MANIFEST_FILE = "META-INF/MANIFEST.MF";
    /**
     * Column order of the report; getJarsVersionFromManifestUrls appends values in exactly this
     * order, so both must change together.
     */
    private static final String JARS_HEADER = "Jar Path,Oracle-Version,Oracle-Label,Oracle-Builder,Oracle-BuildTimestamp,Specification-Version," +
    "Implementation-Version";

    private static final ADFLogger LOGGER = ADFLogger.createADFLogger( ADFDiagnosticsUtility.class.getName() );
    private static final ADFLogger DIAGNOSTICSLOGGER = ADFLogger.createADFLogger( "oracle.adf.share.diagnostics.versions" );

    /**
     * Application-scope key under which getJarManifestUrls stores the manifest URL list, so the
     * list is shared by every user of that scope.
     */
    private static final String JARS_MANIFEST_URLS_FOR_DIAGNOSTICS = "oracle.adfinternal.share.diagnostics.jars.manifest.url";

    /**
     * Default list used when the configuration gives none; entries are split on
     * JARS_DELIMITER_TOKEN, and the trailing semicolon adds no entry because StringTokenizer skips
     * empty tokens.
     */
    private static final String SELECTED_CORE_JARS = 
                    "$ORACLE_HOME$/modules/oracle.adf.model_11.1.1/adfm.jar;"+
                    "$ORACLE_HOME$/modules/oracle.adf.view_11.1.1/adf-richclient-impl-11.jar;"+
                    "$ORACLE_HOME$/modules/oracle.adf.controller_11.1.1/adf-controller.jar;"+
                    "$ORACLE_HOME$/modules/oracle.adf.pageflow_11.1.1/adf-pageflow-impl.jar;"+
                    "$ORACLE_HOME$/modules/oracle.adf.share_11.1.1/adf-share-support.jar;"+
                    "$ORACLE_HOME$/modules/oracle.mds_11.1.1/mdsrt.jar;";

    private static final ResourceBundle RESBUNDLE = ResourceBundle.getBundle( Messages.class.getName() );
    
    private static final String CONFIG_FILE_ELEMENT = "Versions";
    
    private static final String CONFIG_FILE_VERSIONS_ATTR = "selectedJars";

    private static final String JARS_DELIMITER_TOKEN = ";";
    
    /**
     * validTokens wraps each path as prefix + path + suffix, so /opt/oh/modules/a.jar becomes the
     * URL file:/opt/oh/modules/a.jar!.
     */
    private static final String JARS_PATH_PREFIX = "file:";
    
    private static final String JARS_PATH_SUFFIX = "!";
    
    /**
     * Filled by the first successful getCommonComponentsHome call and reused by every instance
     * afterwards.
     */
    private static String commonComponentsHome = null;
    
    public ADFDiagnosticsUtility() {
    }
    
    /**
     * Turns a missing or nonexistent home into an empty string, so substitution still runs:
     * "$ORACLE_HOME$/modules/a.jar" then becomes "/modules/a.jar".
     */
    private final String getCommonComponentsHomeDir(){
        String dir = "";
        try{
            dir = getCommonComponentsHome();
        }catch (Exception e) {
            LOGGER.finest( e.getMessage(), e );
        }
        return dir;
    }
    
    /**
     * Replaces every $ORACLE_HOME$ occurrence; with home /opt/oh, "$ORACLE_HOME$/modules/a.jar;"
     * becomes "/opt/oh/modules/a.jar;". A null list gives an empty string.
     */
    protected String resolveJarsPath(String jars){
        String resolvedJars = "";
        if(jars != null && jars !=""){
            resolvedJars = jars.replace( "$ORACLE_HOME$", getCommonComponentsHomeDir());
        }
        return resolvedJars;
    }

    /**
     * True only when an ADF context is current and its application scope already holds the
     * manifest list key.
     */
    private boolean areManifestURLsCached() {
        boolean check = false;
        if(ifCurrentAdfContext()){
            if(ADFContext.getCurrent().getApplicationScope().containsKey( JARS_MANIFEST_URLS_FOR_DIAGNOSTICS )){
                check=true;
            }
        }
        return check;
    }
    
    private boolean ifCurrentAdfContext(){
        if(ADFContext.findCurrent()!=null){
            return true;
        }else{
            LOGGER.finest( RESBUNDLE.getString( "CURRENT_ADF_CONTEXT_NULL" ));
            return false;
        }
    }
    
    /**
     * Synchronized so two calls on one instance don't both scan. The first call lists every
     * manifest resource on the context class loader and stores that same list in application
     * scope; later calls return the stored list, so a caller that modifies the returned list
     * changes what later calls see.
     */
    public synchronized List<URL> getJarManifestUrls() throws IOException {
        List<URL> listset = new ArrayList<URL>();
        if ( !areManifestURLsCached() ) {
            // fetch list of manifests from the context class loader
            ClassLoader cl = Thread.currentThread().getContextClassLoader();

            Enumeration<URL> enumeration = cl.getResources( MANIFEST_FILE );
            listset = Collections.list( enumeration );

            // cache 
            ADFContext.getCurrent().getApplicationScope().put( JARS_MANIFEST_URLS_FOR_DIAGNOSTICS, listset );
            return listset;
        }

        // return the cached values
        listset = (ArrayList) ADFContext.getCurrent().getApplicationScope().get( JARS_MANIFEST_URLS_FOR_DIAGNOSTICS );
        return listset;
    }
    
    
    /**
     * Builds a loader over the configured jar URLs and reports the manifests it exposes. A failure
     * anywhere, including loader creation, returns an empty string rather than a header-only
     * report.
     */
    public String getSelectedJarsVersion() {

        String jarsVersion = "";
        try {
            ClassLoader cl = LoaderUtil.getLoader( getSelectedJarsFromConfig(),null );
            jarsVersion = getJarsVersionFromManifestUrls( Collections.list( cl.getResources( MANIFEST_FILE ) ) );
        } catch (Exception ex) {
            LOGGER.finest( ex.getMessage(), ex );
        }
        return jarsVersion;
    }
    
    /**
     * Same flow for a caller-supplied semicolon-separated list, which may contain $ORACLE_HOME$; a
     * null list reaches LoaderUtil as a null URL array.
     */
    public String getSelectedJarsVersion(String jars) {

        String jarsVersion = "";
        try {
            ClassLoader cl = LoaderUtil.getLoader( parseJars(resolveJarsPath(jars)),null );
            jarsVersion = getJarsVersionFromManifestUrls( Collections.list( cl.getResources( MANIFEST_FILE ) ) );
        } catch (Exception ex) {
            LOGGER.finest( ex.getMessage(), ex );
        }
        return jarsVersion;
    }

    /**
     * Reports every manifest visible to the context class loader, reusing the stored URL list
     * after the first call.
     */
    public String getAllJarsVersion() {
        String jarsVersion = "";
        try {
            jarsVersion = getJarsVersionFromManifestUrls( getJarManifestUrls() );
        } catch (Exception ex) {
            LOGGER.finest( ex.getMessage(), ex );
        }
        return jarsVersion;
    }

    /**
     * Null input gives null; otherwise the distinct URLs from validTokens, in HashSet order rather
     * than input order.
     */
    private URL[] parseJars( String jars ) {
        URL[] urls = null;
        if ( jars != null && jars != "" ) {
            Set<URL> set = new HashSet<URL>();
            set = validTokens( jars );
            urls = set.toArray( new URL[set.size()] );
        }
        return urls;
    }

    /**
     * Duplicate paths collapse in the set, and a path that can't form a URL is logged and dropped,
     * so the result may be smaller than the token count.
     */
    protected static Set<URL> validTokens( String jars ) {

        String token = "";
        StringTokenizer st1 = new StringTokenizer( jars, JARS_DELIMITER_TOKEN );
        Set<URL> jarsSet = new HashSet<URL>();
        while ( st1.hasMoreElements() ) {
            token = st1.nextElement().toString();
            if ( token != "" && token != null ) {
                try {
                    jarsSet.add( new URL( JARS_PATH_PREFIX + token + JARS_PATH_SUFFIX ) );
                } catch (MalformedURLException ex) {
                   LOGGER.finest( ex.getMessage(), ex );
                }
            }
        }
        return jarsSet;
    }

    /**
     * Reads the selectedJars attribute of the Versions element; an empty value, whether caused by
     * an exception, a missing file or a missing attribute, selects SELECTED_CORE_JARS. Either list
     * is then resolved and parsed.
     */
    protected URL[] getSelectedJarsFromConfig() {
        String jars = "";
        try {
            jars = DiagnosticsConfigUtil.getXMLAttributeValue( CONFIG_FILE_ELEMENT , CONFIG_FILE_VERSIONS_ATTR );
        } catch (Exception ex) {
            LOGGER.finest( RESBUNDLE.getString( "JARS_LIST_NOT_CONFIGURED" ) +
                           ex.getMessage(), ex );
        }
        //exception or attribute wasn't present. so use SELECTED_CORE_JARS
        if ( "".equals( jars ) ) {
            jars = resolveJarsPath(SELECTED_CORE_JARS);
        }else{
            jars= resolveJarsPath(jars);
        }
        return parseJars( jars );
    }

    /**
     * Loads each manifest with Properties, which accepts "Name: value" lines, and writes one row
     * per URL: the jar or directory path, then the six header values, each followed by a comma.
     */
    private String getJarsVersionFromManifestUrls( List<URL> manifestURLs ) {
        Long startTime   = System.currentTimeMillis();
        StringBuilder buffer = new StringBuilder( JARS_HEADER );
        InputStream is = null;

        if ( manifestURLs != null ) {
            Iterator it = manifestURLs.iterator();
            try {
                URL url=null;
                while ( it.hasNext() ) {
                    url = (URL) it.next();
                    String path =url.getPath();
                    
                    // if inside a jar get the path of the jar
                    int indx = path.indexOf( '!' );
                    // else(not inside jar) remove the META-INF/MANIFEST part
                    if ( indx == -1 ) {
                        // For /app/classes/META-INF/MANIFEST.MF the index is 13 minus 1, giving
                        // /app/classes without the trailing slash.
                        indx = path.indexOf( MANIFEST_FILE ) - 1;
                    }
                    buffer.append( NEWLINE_CHAR + path.subSequence( 0, indx ) + COMMA );
                    
                    is = url.openStream();
                    Properties manifestProperty = new Properties();
                    manifestProperty.load( is );
                    
                    // A missing key still appends a comma so the later columns stay aligned with
                    // the header.
                    if ( manifestProperty.containsKey( "Oracle-Version" ) ) {
                        buffer.append( manifestProperty.getProperty( "Oracle-Version" ) + COMMA );
                    } else {
                        buffer.append( COMMA );
                    }
                    if ( manifestProperty.containsKey( "Oracle-Label" ) ) {
                        buffer.append( manifestProperty.getProperty( "Oracle-Label" ) + COMMA );
                    } else {
                        buffer.append( COMMA  );
                    }
                    if ( manifestProperty.containsKey( "Oracle-Builder" ) ) {
                        buffer.append( manifestProperty.getProperty( "Oracle-Builder" ) + COMMA );
                    } else {
                        buffer.append( COMMA );
                    }
                    if ( manifestProperty.containsKey( "Oracle-BuildTimestamp" ) ) {
                        buffer.append( manifestProperty.getProperty( "Oracle-BuildTimestamp" )  + COMMA );
                    } else {
                        buffer.append( COMMA  );
                    }
                    if ( manifestProperty.containsKey( "Specification-Version" ) ) {
                        buffer.append( manifestProperty.getProperty( "Specification-Version" )  + COMMA );
                    } else {
                        buffer.append( COMMA  );
                    }
                    // A missing Implementation-Version appends nothing, so such a row ends one
                    // comma shorter than the others.
                    if ( manifestProperty.containsKey( "Implementation-Version" ) ) {
                        buffer.append( manifestProperty.getProperty( "Implementation-Version" )  + COMMA );
                    }
                    // Each stream is closed inside the loop; the finally block closes the last one
                    // opened, which covers an exception in the middle of a row.
                    if ( is != null )
                        is.close();
                }
            } catch (Exception ioEx) {
                // An exception ends the loop, so the report keeps every row written so far,
                // including the partial row of the manifest that failed.
                LOGGER.finest( ioEx.getMessage(), ioEx );
            } finally {
                try {
                    if ( is != null )
                        is.close();
                } catch (IOException e) {
                    LOGGER.finest( e.getMessage(), e );
                }
            }
        }
        // Elapsed milliseconds are logged to the versions logger at finest level.
        Long diff = System.currentTimeMillis() - startTime;
        DIAGNOSTICSLOGGER.finest( RESBUNDLE.getString( "VERSION_PRINT_TIME" ) + " : " + diff.toString() );
        return buffer.toString();
    }

    /**
     * A missing property, or a path that doesn't exist, throws PortabilityLayerException and
     * leaves the cache null, so the check runs again on the next call.
     */
    private String getCommonComponentsHome() throws Exception {
        if ( commonComponentsHome == null ) {
            String cch = System.getProperty( "common.components.home" );
            if ( cch == null ) {
                throw new PortabilityLayerException( RESBUNDLE.getString( "ORACLE_HOME_PROPERTY_NOT_SET" ) );
            } else if ( !new File( cch ).exists() ) {
                throw new PortabilityLayerException( RESBUNDLE.getString( "ORACLE_HOME_PROPERTY_NOT_SET" ) );
            }
            commonComponentsHome = cch;
        }
        return commonComponentsHome;
    }
}
