package oracle.adf.share;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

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
}
