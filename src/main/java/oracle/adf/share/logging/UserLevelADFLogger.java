package oracle.adf.share.logging;

import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import oracle.adf.share.ADFContext;
import oracle.adf.share.logging.internal.diagnostic.ADFLogRecord;
import oracle.adf.share.security.SecurityContext;
import oracle.adf.share.security.identitymanagement.UserProfile;
import oracle.as.management.tracing.TraceInfo;
import oracle.as.management.tracing.impl.TracingController;
import oracle.core.ojdl.logging.UserLevelLoggingContextProvider;
import oracle.dms.context.ExecutionContext;

/**
 * Wraps an ADFLogger so its info messages go through a logger registered with
 * UserLevelLoggingContextProvider, whose level can be set per user id.
 */
public class UserLevelADFLogger extends ADFLogger {
	private java.util.logging.Logger userLevelLogger = null;
	private final static Level defaultLevel = Level.INFO;
	private static final String strAnonymousUser = "anonymous";
	private static final String strUserIdProp = "USER_ID";

	protected UserLevelADFLogger(Logger logger) {
		super(logger);
		userLevelLogger = logger;
		// Registering the logger name is what lets per-user levels set through this class apply to
		// this logger.
		UserLevelLoggingContextProvider.associateWithLogger(userLevelLogger.getName());		
	}
	
	/** method to create UserLevel ADFLogger object
	 * @param c : class from where call is being made
	 * @return Logger : returns per user level logger specific to class "c"
	 */	
	public static UserLevelADFLogger createADFLogger(Class c)	{
		if (c == null)
			throw new IllegalArgumentException(
			          (ResourceBundle.getBundle("oracle.adf.share.logging.resources.LoggerMessageBundle"))
			          .getString("LOGGER_REQUIRED"));			
			return createADFLogger(c.getName());
	
	}
	
	/** method to create UserLevel ADFLogger object
	 * @param name : logger name
	 * @return Logger : returns per user level logger specific to class "name"
	 */	
	public static UserLevelADFLogger createADFLogger(String name)
	{
		if (name == null)
			throw new IllegalArgumentException((ResourceBundle.getBundle("oracle.adf.share.logging.resources.LoggerMessageBundle")).getString("LOGGER_NAME_REQUIRED"));
		// Each call builds a new wrapper, and the constructor registers the logger name again.
		Logger logger = ADFLoggerFactory.getADFLogger(name, null);		
		return new UserLevelADFLogger(logger);
	}
	
	/** returns true if logging level is INFO or higher for currentUser
	 @param strUserName : current logged in user name
	 returns: true if logging level is INFO or higher for currentUser
	*/
	public static boolean isInfo(String strUserName)
	{
		Level level = UserLevelLoggingContextProvider.getUserLevel(strUserName);
		return level != null && isPerUserLevelLoggable(level);
	}	
	
	/** set logging level for specific user
	 @param UserId : user id
	 @param level : 
	*/
	
	public static void setUserLoggingLevel(String UserId, Level level)
	{
		// Failures are printed and never reach the caller.
		try {UserLevelLoggingContextProvider.setUserLevel(UserId, level);}
		catch(Exception ex){ex.printStackTrace();	}
	}

	/** set logging level "INFO" for specific user
	 @param UserId : user id
	*/

	public static void setUserLoggingLevel(String UserId){
		setUserLoggingLevel (UserId, defaultLevel);
	}	

	/** returns per user logging level
	 @param UserId : user id
	 returns: Level
	*/

	public static Level getUserLoggingLevel(String UserId){
		Level UserLevel =UserLevelLoggingContextProvider.getUserLevel(UserId);		
		return UserLevel;
	}

	/** returns true if Per user logging level is enabled 
	 for current logged in user
	 returns: boolean
	*/
	public static boolean IsUserLevelLoggingEnabled(){
		// A null level means no per-user level is set for this user, which is reported as
		// disabled.
		Level usrLevel = getUserLoggingLevel (getLoggedInUserId());
		if (usrLevel == null)
			return false;
		else	
			return isPerUserLevelLoggable(usrLevel);		
	}
	
	/**
	 * True when the level's int value is at least INFO's and the level is not OFF, e.g. WARNING
	 * (900) passes and FINE (500) does not. The level must not be null.
	 */
	public static boolean isPerUserLevelLoggable(Level level) {
		int offValue = Level.OFF.intValue();
		if ((level.intValue() >= Level.INFO.intValue()) && (level.intValue() != offValue)) 
			return true;
		return false;
	}
	
	/** logs Per User Level info message using doLog
	  @param msg : message
	*/	
	@Override
	public void info(String msg)
{
		// The record is always built at INFO, and any failure is dropped so that info never
		// throws.
		try {
			ADFLogRecord lr = new ADFLogRecord(this.getClass(),
							defaultLevel, msg);

			doLog(lr);
		} catch (Exception Ex) {
		}
	}
	
	/** returns logged in user id
	 from the security context of the ADFContext.
	*/		
	public static String getLoggedInUserId()
{
		String userId = null;				
        SecurityContext sctx = ADFContext.getCurrent().getSecurityContext();
        if (sctx != null) {
            try
{
                // The profile's user name is preferred. The security context's own user name is
                // only the fallback, and lookup failures are ignored.
                UserProfile profile = sctx.getUserProfile();

                if (profile != null) {
                    userId = profile.getUserName();
                }
            } catch (Exception e) {/* Ignore this Exception */
            }

            if (userId == null) {
                try
{
                    userId = sctx.getUserName();
                } catch (Exception e) {/* Ignore this Exception */
                }
            }
        }

        // Null and "anonymous" both become "<anonymous>", so callers see a single marker when no
        // user is known.
        if ((userId == null) || strAnonymousUser.equals(userId)) {
            userId = "<anonymous>";
        }
		
		
		return userId;
	}						
	
	
	/** Returns true if logging initiated by selective tracing for specific user.
	strLoggedInUser : logged in user id
	strLogger : selective tracing logger
	*/		
	public boolean IsLoggingEnabledBySelectiveTracing(String strLoggedInUser, String strlogger)	
{
		// True only when an active trace filters on USER_ID equal to this user and the logger is
		// enabled in the ODL loggers map. The user id must not be null.
		List<TraceInfo> objActiveTraces = TracingController.getInstance().getActiveTraces();

		if (objActiveTraces.size() < 1) {			
			return false;
		} 
		else
{			
			for (TraceInfo objActiveTrace : objActiveTraces) {				
				if (objActiveTrace.getAttrName().equals(strUserIdProp) && strLoggedInUser.equals(objActiveTrace.getAttrValue())) {
					if (IsLoggerEnabledBySelectiveTracing(strlogger))
						return true;								
				}
			}
			return false;
		}
	}
	
	private boolean IsLoggerEnabledBySelectiveTracing(String strLogger)	
{		
		Map loggersMap = TracingController.getInstance().getODLLoggers();				 
		// A logger missing from the map counts as not enabled, and a present value is read as a
		// Boolean.
		if(loggersMap.containsKey(strLogger))
{
		return (Boolean)loggersMap.get(strLogger);
		}
		return false;
	} 
	
    private void doLog(java.util.logging.LogRecord lr)
{
     try
{
      // The record's logger name and resource bundle are replaced with the wrapped logger's.
      lr.setLoggerName(userLevelLogger.getName());      
      String ebname = userLevelLogger.getResourceBundleName();
      if (ebname != null)
{
        lr.setResourceBundleName(ebname);
        lr.setResourceBundle(userLevelLogger.getResourceBundle());
       }

      long seqno = lr.getSequenceNumber();
      ExecutionContext ctx = ExecutionContext.get();
      if (ctx != null)
{
        // Copies the record's sequence number into the current DMS execution context when there is
        // one.
        ctx.setValue("ADF_LOG_SEQUENCE_NUM", Long.toString(seqno));
      }

      userLevelLogger.log(lr);
     }
     catch (Exception ex) { }
   }	
	
}
