/*
 * Builds MDS session options that point at the sandbox whose name is kept in the ADF session
 * scope. createSessionOptions reads that name through getSandboxNameFromSession and, when it is
 * non-empty, swaps the incoming version context for one made from a sandbox usage over the
 * configured namespaces; otherwise the incoming version context is kept. Locale, customization
 * config, version creator, customization policy and servlet context are copied from the incoming
 * options, but the isolation level is always replaced. setSandboxNameInSession writes or clears
 * the same session key, and a missing sandbox clears it before an ADFShareException is raised.
 */
package oracle.adf.share.mds;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.adf.share.ADFContext;
import oracle.adf.share.ADFShareException;
import oracle.adf.share.config.SiteCC;
import oracle.adf.share.config.resources.Messages;
import oracle.adf.share.logging.ADFLogger;
import oracle.mds.config.CustClassListMapping;
import oracle.mds.config.CustConfig;
import oracle.mds.core.IsolationLevel;
import oracle.mds.core.MDSInstance;
import oracle.mds.core.SessionOptions;
import oracle.mds.cust.CustClassList;
import oracle.mds.cust.CustomizationClass;
import oracle.mds.naming.Namespace;
import oracle.mds.sandbox.Sandbox;
import oracle.mds.sandbox.SandboxHelper;
import oracle.mds.sandbox.SandboxNotFoundException;
import oracle.mds.sandbox.SandboxUsage;
import oracle.mds.versioning.VersionContext;

/**
 * This class implements the SessionOptionsFactory to create
 * session options for MDS that use the sandbox named in the session scope.
 */
public class ADFSessionOptionsFactoryImpl  implements SessionOptionsFactory
{
    /**
     * Session-scope key shared by setSandboxNameInSession, getSandboxNameFromSession and
     * createSessionOptions.
     */
    public static final String SBOX_SESSION_KEY= "sboxname";

    public ADFSessionOptionsFactoryImpl()
    {
        if (_LOG.isFine())
        {
          _LOG.fine("Using ADFSessionOptionsFactory");
        }
    }


    /**
     * This method creates the Session Options
     * object used by MDS Session.
     * @param sessionOptions session options provided by the default factory.
     * @param mode the mode (unused).
     * @return return session level options.
     *
     */
    public SessionOptions createSessionOptions(SessionOptions sessionOptions, String mode)
    {

        Sandbox mysandbox = null;        
        SandboxUsage sboxUsage = null;
        Namespace[] allValidNameSpaces = null;

        // Declared outside the try so the SandboxNotFoundException handler can put the sandbox
        // name into its log line and error message.
        String sandboxName = null;
        try {

            Locale defaultLocale = sessionOptions.getLocale();
            IsolationLevel isolationLevel = sessionOptions.getIsolationLevel();            
            sandboxName = getSandboxNameFromSession();
            if(_LOG.isFine())
              _LOG.fine("\"Sandbox Name from session: \"" + sandboxName);

            // Starts as the caller's version context and is returned unchanged when no sandbox
            // name is in the session.
            VersionContext sandboxLabel =sessionOptions.getVersionContext();
            CustConfig custConfig = sessionOptions.getCustConfig();
            
              
             // Null and empty names both mean no sandbox, so a stored "" is treated the same as no
             // entry.
             if (sandboxName != null && !("".equals(sandboxName))) {                 
                   MDSInstance mdsInstance=(MDSInstance)ADFContext.getCurrent().getMDSInstanceAsObject();
                   allValidNameSpaces =SandboxNamespaceConfig.getNameSpaces();                   
                   Namespace allCustDocsNameSpace = allValidNameSpaces[0];                  
                   // The usage covers every namespace from SandboxNamespaceConfig, and
                   // SandboxHelper for the current MDS instance turns it into the version context
                   // below.
                   sboxUsage =SandboxUsage.createSandboxUsage(sandboxName, allValidNameSpaces);          
                   sandboxLabel = SandboxHelper.get(mdsInstance).createVersionContext(sboxUsage);
                   if(_LOG.isFine())
                        _LOG.fine("Returning session options with the versioncontext: " + sandboxName);
                }
            
             else {         
                 if (_LOG.isFine())
                   _LOG.fine("Returning session options without the versioncontext");
             }
              
 
              // Default isolation level in ADF is Read Committed.
              isolationLevel = IsolationLevel.READ_COMMITTED;
            //return session options
            if(sessionOptions.getServletContextAsObject()!=null){
              // The servlet context is passed on only when the incoming options carry one;
              // otherwise the six-argument constructor is used.
              return new SessionOptions(isolationLevel, 
                defaultLocale, 
                 custConfig,
                 sandboxLabel,
                 sessionOptions.getVersionCreatorName(),
                 sessionOptions.getCustomizationPolicy(),
                 sessionOptions.getServletContextAsObject());
              
            }
            else{
            return new SessionOptions(isolationLevel, defaultLocale, 
                  custConfig,
                   sandboxLabel,
                   sessionOptions.getVersionCreatorName(),
                   sessionOptions.getCustomizationPolicy());
            }
        } 
        catch (SandboxNotFoundException sbnf) {
          // Clearing the session key means a later call in the same session no longer finds this
          // name and falls back to the incoming version context.
          _LOG.severe("Sandbox "+sandboxName+" not found", sbnf);
          // remove the sandbox from the Session Scope 
          ADFSessionOptionsFactoryImpl.setSandboxNameInSession(null);
          throw new ADFShareException(MessageFormat.format(_resBundle.getString("ADFCONTEXT_SESSOPT_SBOX_ERR"), sandboxName));

        }
        catch (Exception e) {
         // Any other failure is logged and rethrown as ADFShareException with the create-error
         // message, keeping the original exception as the cause.
         _LOG.severe("Exception is ADFSessionOptionsFactoryImpl", e);
         throw new ADFShareException(_resBundle.getString("ADFCONTEXT_SESSOPT_CREATE_ERR"), e);
        }
    }

    /**
      * get a SessionOptions object with the sandbox info included
      */
     @Override
     public SessionOptions createSessionOptions(SessionOptions defaultOptions) {
         // Delegates with a null mode.
         return createSessionOptions(defaultOptions, null);
     }

     // Method to set the sandbox name in the session scope
     public static void setSandboxNameInSession(String sboxName) {
       Map sessMap = ADFContext.getCurrent().getSessionScope();
      if (sessMap != null) {
        // A null name removes the entry rather than storing null, so getSandboxNameFromSession
        // then returns null.
        if (sboxName == null) {
          sessMap.remove(SBOX_SESSION_KEY);
        return;
        }
        // After the put, the map is registered again on ADFContext as "sessionScope".
        sessMap.put(SBOX_SESSION_KEY, sboxName);
        // put the Map back into ADFContext
        ADFContext.getCurrent().putScope("sessionScope", sessMap);
      }
      else {
          // With no session scope nothing is stored, and the name is silently lost apart from this
          // fine-level message.
          if (_LOG.isFine())
            _LOG.fine("Session Scope is null");
      }
     }

    public static String getSandboxNameFromSession() {
      String sboxName = null;
      // get from the session
      Map sessMap = ADFContext.getCurrent().getSessionScope();
       if (sessMap != null) {
         // Returns null when the key is absent or there is no session scope; a non-String value
         // would fail this cast.
         sboxName = (String) sessMap.get(SBOX_SESSION_KEY);
       }
      else {
           _LOG.fine("Session Scope is null");
       }

      return sboxName;
    }
    
    
    /**
     * creates a CustConfig object for the site customization layer
     */
     CustConfig createSiteCust()
    {
        CustConfig custC = null;
        try {
              // A one-layer list holding only a SiteCC.
              CustomizationClass [] custLayer = new CustomizationClass[1];
              custLayer[0] = new SiteCC();
              CustClassList custClassList = new CustClassList(custLayer);
              // The mapping is rooted at "/", so it applies to every document path.
              CustClassListMapping custClassListMapping = new
                        CustClassListMapping("/", null,
                               null, custClassList);          
        
              custC = new CustConfig(new CustClassListMapping[]{custClassListMapping});           
        }
        catch (Exception e)
        {
            // severe exception
            _LOG.severe("Could not create CustConfig for site", e);
        }
        // Null when any step above threw, since the exception is only logged.
        return custC;
     
    }        


  private static ADFLogger _LOG = ADFLogger.createADFLogger(ADFSessionOptionsFactoryImpl.class);
  private static final ResourceBundle _resBundle = ResourceBundle.getBundle(Messages.class.getName());

}
