// Stand-in for the security platform (oracle.security), which cannot be had here.
package oracle.security.jps.service.login;

import java.io.IOException;
import java.util.Map;
import java.util.Properties;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.login.AppConfigurationEntry;
import javax.security.auth.login.Configuration;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

import oracle.security.jps.PlatformData;
import oracle.security.jps.principals.JpsPrincipal;
import oracle.security.jps.principals.JpsPrincipalType;

import weblogic.security.principal.WLSGroupImpl;
import weblogic.security.principal.WLSUserImpl;

/**
 * Signs users of the data file in: a login checks the name and password and fills the subject
 * with the user, the groups, the enterprise roles, the authenticated role and the application
 * roles that the user holds.
 */
public class LoginService {
    private final String application;

    public LoginService(String application) {
        this.application = application;
    }

    /**
     * Builds a single fixed login module that checks names and passwords only against the data
     * file, where the platform's login service runs the login modules named in its configuration.
     */
    public LoginContext getLoginContext(Subject subject, CallbackHandler handler) throws LoginException {
        AppConfigurationEntry entry = new AppConfigurationEntry(Module.class.getName(),
            AppConfigurationEntry.LoginModuleControlFlag.REQUIRED,
            application == null ? Map.of() : Map.of("application", application));
        Configuration config = new Configuration() {
            public AppConfigurationEntry[] getAppConfigurationEntry(String name) {
                return new AppConfigurationEntry[] { entry };
            }
        };
        return new LoginContext("jps", subject, handler, config);
    }

    public static class Module implements LoginModule {
        private Subject subject;
        private CallbackHandler handler;
        private String application;
        private Subject filled;

        public void initialize(Subject subject, CallbackHandler handler, Map<String, ?> sharedState,
                               Map<String, ?> options) {
            this.subject = subject;
            this.handler = handler;
            this.application = (String)options.get("application");
        }

        public boolean login() throws LoginException {
            NameCallback name = new NameCallback("user");
            PasswordCallback password = new PasswordCallback("password", false);
            Properties data;
            try {
                handler.handle(new Callback[] { name, password });
                data = PlatformData.read();
            } catch (Exception e) {
                throw (LoginException)new LoginException(e.toString()).initCause(e);
            }
            String user = name.getName();
            String expected = data.getProperty("user." + user + ".password");
            if (expected == null || password.getPassword() == null
                || !expected.equals(new String(password.getPassword()))) {
                throw new FailedLoginException("Wrong user name or password");
            }
            filled = new Subject();
            String prefix = "user." + user + ".";
            filled.getPrincipals().add(new WLSUserImpl(user, data.getProperty(prefix + "guid"), data.getProperty(prefix + "dn")));
            for (String group : PlatformData.list(data, prefix + "groups")) {
                filled.getPrincipals().add(new WLSGroupImpl(group, null, null));
            }
            for (String role : PlatformData.list(data, prefix + "enterpriseRoles")) {
                filled.getPrincipals().add(new JpsPrincipal(role, JpsPrincipalType.JPS_ENTERPRISE_ROLE));
            }
            filled.getPrincipals().add(new JpsPrincipal("authenticated-role", JpsPrincipalType.JPS_AUTHENTICATED_ROLE));
            if (application != null) {
                for (String role : PlatformData.appRoles(data, application, user)) {
                    filled.getPrincipals().add(new JpsPrincipal(role, JpsPrincipalType.JPS_APPLICATION_ROLE));
                }
            }
            return true;
        }

        public boolean commit() {
            subject.getPrincipals().addAll(filled.getPrincipals());
            return true;
        }

        public boolean abort() {
            filled = null;
            return true;
        }

        public boolean logout() {
            subject.getPrincipals().removeAll(filled.getPrincipals());
            return true;
        }
    }
}
