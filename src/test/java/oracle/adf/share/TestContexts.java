package oracle.adf.share;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.PrivilegedAction;
import java.util.Properties;

import javax.security.auth.Subject;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adf.share.security.providers.jps.JpsUtil;
import oracle.security.jps.PlatformData;

import org.w3c.dom.Document;

/**
 * Test helpers: contexts with their own settings, and documents.
 */
public final class TestContexts {
    private TestContexts() {
    }

    /**
     * Registers a context whose settings file, written into the folder, holds the given names and
     * values, and makes it current.
     */
    public static ADFContext current(Path dir, String... settings) throws Exception {
        Properties properties = new Properties();
        for (int i = 0; i < settings.length; i += 2) {
            properties.setProperty(settings[i], settings[i + 1]);
        }
        Path file = Files.createTempFile(dir, "adf-config", ".xml");
        try (OutputStream out = Files.newOutputStream(file)) {
            properties.storeToXML(out, null);
        }
        ADFContext.registerNamedContext(file.toString(), file.toUri().toURL());
        ADFContext context = ADFContext.get(file.toString());
        context.setAsCurrent();
        return context;
    }

    public static Document document(String xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    public static void write(Path file, String xml) throws Exception {
        Files.createDirectories(file.getParent());
        Files.writeString(file, xml);
    }

    /**
     * Writes the security platform's data file into the folder and points the platform at it.
     */
    public static void platformData(Path dir, String... lines) throws Exception {
        Path file = Files.write(Files.createTempFile(dir, "jps", ".properties"), java.util.List.of(lines));
        System.setProperty(PlatformData.FILE, file.toString());
    }

    /**
     * Signs the user in through the platform's login service.
     */
    public static Subject signIn(String user, String password) throws Exception {
        Subject subject = new Subject();
        JpsUtil.getLoginContext(subject, callbacks -> {
            ((NameCallback)callbacks[0]).setName(user);
            ((PasswordCallback)callbacks[1]).setPassword(password.toCharArray());
        }).login();
        return subject;
    }

    /**
     * Runs the action as the subject.
     */
    public static <T> T as(Subject subject, PrivilegedAction<T> action) {
        return Subject.doAs(subject, action);
    }
}
