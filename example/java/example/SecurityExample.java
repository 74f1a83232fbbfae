/*
 * Sets up an ADF context whose metadata repository is a new temporary folder, then signs a sample
 * user in through a login context. The context is set up before any settings are read. Running as
 * the signed-in subject, it prints each granted role and the user's unique id. It then writes a
 * small note document through a repository-backed store and prints that document as it is read
 * back.
 */
package example;

import java.nio.file.Files;
import java.nio.file.Path;
import java.security.PrivilegedExceptionAction;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.security.auth.Subject;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;

import oracle.adf.share.ADFContext;
import oracle.adf.share.jndi.MDSBackingStore;
import oracle.adf.share.mds.MDSUtil;
import oracle.adf.share.security.identitymanagement.ADFIdentity;
import oracle.adf.share.security.identitymanagement.ADFRole;
import oracle.adf.share.security.policystore.AppRole;
import oracle.adf.share.security.providers.jps.JpsAppPolicyService;
import oracle.adf.share.security.providers.jps.JpsUtil;

import org.w3c.dom.Document;

/**
 * Signs ann in through the security platform, prints her granted roles and unique id, then stores
 * a document in a new repository folder and reads it back.
 */
public class SecurityExample {
    public static void main(String[] args) throws Exception {
        // Raises the oracle loggers to WARNING, so the libraries' info messages do not mix with
        // the printed lines.
        Logger.getLogger("oracle").setLevel(Level.WARNING);
        Path repository = Files.createTempDirectory("repository");
        // ADFConfig falls back to system properties only for settings missing from adf-config.xml,
        // so a repository named in that file would win over this temporary folder.
        System.setProperty(ADFContext.MDS_REPOSITORY, repository.toString());
        // The string "session" serves as the session object, so contexts made with the same string
        // share one session scope; with a null environment, isJEE is false.
        ADFContext.initADFContext(null, "session", null, null);

        Subject subject = new Subject();
        // The handler fills the callbacks by position, so it needs the name callback first and the
        // password callback second; any other order fails with a ClassCastException.
        JpsUtil.getLoginContext(subject, callbacks -> {
            ((NameCallback)callbacks[0]).setName("ann");
            ((PasswordCallback)callbacks[1]).setPassword("welcome1".toCharArray());
        }).login();
        System.out.println("signed in: ann");

        // Runs the block as the signed-in subject; a checked exception thrown inside comes out of
        // doAs wrapped in a PrivilegedActionException.
        Subject.doAs(subject, (PrivilegedExceptionAction<Void>)() -> {
            for (ADFRole role : new JpsAppPolicyService().getGrantedRoles()) {
                StringBuilder line = new StringBuilder("role: " + role.getName() + " (" + role.getType() + ")");
                // Only application roles list identity members; other role types print just their
                // name and type.
                if (role instanceof AppRole) {
                    for (ADFIdentity member : ((AppRole)role).getADFIdentityMembers()) {
                        line.append(" member ").append(member.getName());
                    }
                }
                System.out.println(line);
            }
            System.out.println("unique id: " + JpsUtil.getCurrentUserUniqueID());

            String url = "/notes/welcome.xml";
            MDSBackingStore store = new MDSBackingStore();
            store.initialize(new Hashtable(), url);
            Document doc = store.createDocument(url);
            doc.appendChild(doc.createElement("note")).setTextContent("Welcome, " + JpsUtil.getCurrentUserUniqueID());
            store.writeDocument(doc, url);
            // Resolves the path without the url's leading slash, since resolving an absolute path
            // would give that path alone instead of one under the repository folder.
            System.out.println("stored: " + repository.resolve("notes/welcome.xml"));
            System.out.println("read back: " + MDSUtil.getDocumentASString(store.readDocument(url)));
            return null;
        });
    }
}
