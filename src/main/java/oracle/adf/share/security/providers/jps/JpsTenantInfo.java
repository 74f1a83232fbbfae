/*
 * Resolves the current tenant's id or name for the TenantInfo base class from the OPSS runtime.
 * Both internal getters delegate to getTenantProperty. That method first requires a tenant
 * ServiceContext, then reads the TenantInfo from the user security context: directly when running
 * under JEE, otherwise through the action executor of the ADF security context's subject. A
 * missing context, missing subject or caught exception makes it return null.
 */
package oracle.adf.share.security.providers.jps;

import java.security.PrivilegedExceptionAction;

import javax.security.auth.Subject;

import oracle.adf.share.ADFContext;
import oracle.adf.share.logging.ADFLogger;
import oracle.adf.share.security.ADFSecurityUtil;
import oracle.adf.share.security.TenantInfo;
import oracle.security.jps.JpsException;
import oracle.security.jps.runtime.ActionExecutor;
import oracle.security.jps.runtime.AppSecurityContext;
import oracle.security.jps.runtime.SubjectSecurity;
import oracle.security.opss.runtime.UserSecurityContext;
import oracle.security.opss.service.ServiceContext;

public class JpsTenantInfo
    extends TenantInfo
{
    protected String internalGetTenantId()
    {
        return getTenantProperty(TenantInfo.TenantInfoType.TENANT_ID);
    }

    protected String internalGetTenantName()
    {
        return getTenantProperty(TenantInfo.TenantInfoType.TENANT_NAME);
    }

    String getTenantProperty(TenantInfo.TenantInfoType infoType)
    {
        try
        {
            // Without a tenant context there is no tenant to report, so null is returned before
            // any user lookup is attempted.
            ServiceContext tenantCtx = AppSecurityContext.getTenantContext();
            if (tenantCtx == null)
            {
                return null;
            }

            oracle.security.opss.runtime.TenantInfo tenantInfo = null;
            if (ADFContext.getCurrent().isJEE())
            {
                UserSecurityContext userCtx = AppSecurityContext.getUserSecurityContext();
                tenantInfo = userCtx != null ? userCtx.getTenantInfo() : null;
            }
            else
            {
                Subject subject = ADFContext.getCurrent().getSecurityContext().getSubject();
                if (subject != null)
                {
                    try
                    {
                        // Outside JEE the user security context is fetched inside the subject's
                        // action executor, so the lookup runs as that subject rather than as the
                        // calling thread.
                        ActionExecutor ae = SubjectSecurity.getInstance().getActionExecutor(subject);
                        tenantInfo = (oracle.security.opss.runtime.TenantInfo) ae
                            .execute(new PrivilegedExceptionAction<Object>()
                            {
                                @Override
                                public Object run() throws JpsException
                                {
                                    UserSecurityContext userCtx =
                                        AppSecurityContext.getUserSecurityContext();
                                    return userCtx != null ? userCtx.getTenantInfo() : null;
                                }

                            });
                    }
                    catch (Exception e)
                    {
                        // A failure here leaves tenantInfo null, so the method returns null
                        // instead of propagating the error.
                        e.printStackTrace();
                    }
                }

            }
            if (tenantInfo == null)
            {
                return null;
            }
            // The id and name are both read only for finest-level logging, whichever one was
            // requested.
            if(_adfSecLogger.isFinest())
            {
                String tenantId = tenantInfo.getTenantId();
                String tenantName = tenantInfo.getTenantName();
                _adfSecLogger.finest("TenantName: " + tenantName + ", tenantId: " + tenantId);
            }
            // Any infoType other than TENANT_ID, including null, yields the tenant name.
            return infoType == TenantInfo.TenantInfoType.TENANT_ID ? 
                    tenantInfo.getTenantId() : tenantInfo.getTenantName();
        }
        catch (Exception e)
        {
            // Exceptions from the outer lookups are printed and turned into a null result.
            e.printStackTrace();
            return null;
        }
    }

    private static ADFLogger _adfSecLogger = ADFSecurityUtil.getADFLogger();
}
