/*
 * Tests the jar version report of ADFDiagnosticsUtility, the Versions.xml lookup and the localized
 * diagnostics messages. Each test builds manifest-only jars in a temporary folder and reads them
 * back through a given path list, the domain config folder, or the context class loader.
 */
package oracle.adfinternal.share.diagnostics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import oracle.adf.share.ADFContext;
import oracle.adf.share.ADFScope;
import oracle.adfinternal.share.diagnostics.resources.Messages;
import oracle.jrf.ServerPlatformSupportFactory;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ADFDiagnosticsUtilityTest {
    @TempDir
    Path dir;

    /**
     * Invalidates the application scope so that the jar list cached per application does not carry
     * into the next test, and removes the config folder setting.
     */
    @AfterEach
    void endApplication() {
        ((ADFScope)ADFContext.getCurrent().getApplicationScope()).invalidate();
        System.clearProperty(ServerPlatformSupportFactory.DOMAIN_CONFIG_DIR);
    }

    /**
     * Writes an entry-less jar whose manifest has only Oracle-Version and Implementation-Version
     * ("impl-" plus the version); every other report column stays empty.
     */
    private String writeJar(String name, String version) throws Exception {
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        manifest.getMainAttributes().putValue("Oracle-Version", version);
        manifest.getMainAttributes().putValue("Implementation-Version", "impl-" + version);
        Path jar = dir.resolve(name);
        new JarOutputStream(new FileOutputStream(jar.toFile()), manifest).close();
        return jar.toString();
    }

    @Test
    void reportsTheVersionsOfGivenAndConfiguredJars() throws Exception {
        String jar = writeJar("a.jar", "11.1");
        // For version 11.1 the row is the file: URL, then "11.1", four empty columns (label,
        // builder, timestamp, specification), then "impl-11.1", and it ends with a trailing comma.
        String line = "file:" + jar + ",11.1,,,,,impl-11.1,";

        // Paths are given as one semicolon-terminated list.
        String report = new ADFDiagnosticsUtility().getSelectedJarsVersion(jar + ";");
        assertEquals("Jar Path,Oracle-Version,Oracle-Label,Oracle-Builder,Oracle-BuildTimestamp,"
                     + "Specification-Version,Implementation-Version\n" + line, report);

        // Without an argument, the jars are named by the selectedJars attribute of Versions.xml in
        // the domain config folder.
        Files.writeString(dir.resolve("Versions.xml"),
                          "<config><Versions selectedJars=\"" + jar + "\"/></config>");
        System.setProperty(ServerPlatformSupportFactory.DOMAIN_CONFIG_DIR, dir.toString());
        assertTrue(new ADFDiagnosticsUtility().getSelectedJarsVersion().endsWith("\n" + line));
        assertEquals(jar, DiagnosticsConfigUtil.getXMLAttributeValue("Versions", "selectedJars"));
        // A missing attribute reads as an empty string, not null.
        assertEquals("", DiagnosticsConfigUtil.getXMLAttributeValue("Versions", "missing"));
    }

    @Test
    void allJarsAreReadFromTheClassPathOncePerApplication() throws Exception {
        String jar = writeJar("b.jar", "12.2");
        ClassLoader saved = Thread.currentThread().getContextClassLoader();
        try {
            // The null parent leaves b.jar as the only jar this loader can see.
            Thread.currentThread().setContextClassLoader(new URLClassLoader(
                new URL[] { Path.of(jar).toUri().toURL() }, null));
            assertTrue(new ADFDiagnosticsUtility().getAllJarsVersion().contains(jar + ",12.2,"));
            // Restores the normal loader before the second call; a count of one shows the list
            // found under the b.jar loader was kept for the application instead of being scanned
            // again.
            Thread.currentThread().setContextClassLoader(saved);
            assertEquals(1, new ADFDiagnosticsUtility().getJarManifestUrls().size());
        } finally {
            Thread.currentThread().setContextClassLoader(saved);
        }
    }

    @Test
    void diagnosticsMessagesAreLocalized() {
        String key = Messages.VERSION_XML_FILE_PATH;
        assertEquals("Versions.xml 檔案的路徑",
                     ResourceBundle.getBundle(Messages.class.getName(), Locale.TAIWAN).getString(key));
        assertEquals("Path of the Versions.xml file",
                     ResourceBundle.getBundle(Messages.class.getName(), Locale.ROOT).getString(key));
    }
}
