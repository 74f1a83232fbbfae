/*
 * Tests ADFDomainConfig, which reads domain-wide connection references from an MDS document. Each
 * test registers a domain context and an application context, and both point at a temporary folder
 * used as the MDS repository, so the domain document is just a file written there. The first test
 * reads a connection, sees an edit flushed by another MDS session show through, and checks that
 * invalidating the application scope drops the named context. The second test shows that a missing
 * document yields no config.
 */
package oracle.adf.share.domain.config;

import static oracle.adf.share.TestContexts.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.file.Files;
import java.nio.file.Path;

import oracle.adf.share.ADFContext;
import oracle.adf.share.ADFScope;
import oracle.adf.share.TestContexts;
import oracle.adf.share.connection.jmx.JMXConnection;
import oracle.mds.config.CustConfig;
import oracle.mds.core.IsolationLevel;
import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSSession;
import oracle.mds.core.MetadataObject;
import oracle.mds.core.SessionOptions;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ADFDomainConfigTest {
    /**
     * The leading slash makes this an MDS path, and substring(1) turns it into a path relative to
     * the repository folder.
     */
    private static final String DOMAIN_CONFIG = "/oracle/adf/META-INF/adf-domain-config.xml";

    @TempDir
    Path repo;

    @AfterEach
    void clearContext() {
        ADFContext.resetADFContext(null);
    }

    @Test
    void domainConnectionsAreReadReloadedAndReleased() throws Exception {
        // Two References blocks give two entries in all, which the size check counts, and the JMX
        // reference in the first block carries host dhost and port 7001.
        write(repo.resolve(DOMAIN_CONFIG.substring(1)),
              "<adf-config><References xmlns=\"http://xmlns.oracle.com/adf/jndi\">"
              + "<Reference name=\"domainJmx\" className=\"" + JMXConnection.class.getName() + "\" factoryClassName=\""
              + JMXConnection.class.getName() + "Factory\"><StringRefAddr addrType=\"host\">dhost</StringRefAddr>"
              + "<StringRefAddr addrType=\"port\">7001</StringRefAddr></Reference></References>"
              + "<References xmlns=\"http://xmlns.oracle.com/adf/jndi\"><Reference name=\"second\" className=\"x\"/>"
              + "</References></adf-config>");
        Path domainDir = Files.createDirectory(repo.resolve("domain"));
        // The domain context's settings file is the only file in its own folder, so findFirst
        // picks it, and its URL is what getInstance takes.
        TestContexts.current(domainDir, ADFContext.MDS_REPOSITORY, repo.toString());
        Path domainSettings = Files.list(domainDir).findFirst().get();
        // Registered last, so this context is current, and the assertSame below checks that
        // loading the domain config leaves it current.
        ADFContext app = TestContexts.current(repo, ADFContext.APPLICATION_NAME, "app",
                                              ADFContext.MDS_REPOSITORY, repo.toString());

        ADFDomainConfig config = ADFDomainConfig.getInstance(domainSettings.toUri().toURL());
        JMXConnection conn = (JMXConnection)config.get("domainJmx");
        assertEquals("dhost", conn.getHost());
        assertEquals(7001, conn.getPort());
        assertEquals(2, config.size());
        // A null URL returns the instance already loaded.
        assertSame(config, ADFDomainConfig.getInstance(null));
        assertSame(app, ADFContext.getCurrent());

        // A separate READ_COMMITTED session without customizations edits the first host and
        // flushes, and the next config.get returns dhost2 without any explicit reload.
        MDSSession other = MDSInstance.getInstance(repo.toFile()).createSession(
            new SessionOptions(IsolationLevel.READ_COMMITTED, null, CustConfig.NO_CUSTOMIZATIONS), null);
        MetadataObject mo = other.getMutableMO(other.getMOReference(DOMAIN_CONFIG));
        mo.getDocument().getElementsByTagNameNS("*", "StringRefAddr").item(0).setTextContent("dhost2");
        other.flushChanges();
        assertEquals("dhost2", ((JMXConnection)config.get("domainJmx")).getHost());

        // Loading registers a named context called NAMED_ADF_CONFIG plus the application name, and
        // invalidating the application scope removes it.
        String named = ADFDomainConfigConstants.NAMED_ADF_CONFIG + "app";
        assertNotNull(ADFContext.get(named));
        ((ADFScope)app.getApplicationScope()).invalidate();
        assertNull(ADFContext.get(named));
    }

    @Test
    void aMissingDomainDocumentGivesNoConfig() throws Exception {
        Path domainDir = Files.createDirectory(repo.resolve("domain"));
        TestContexts.current(domainDir, ADFContext.MDS_REPOSITORY, repo.toString());
        Path domainSettings = Files.list(domainDir).findFirst().get();
        TestContexts.current(repo, ADFContext.APPLICATION_NAME, "missing", ADFContext.MDS_REPOSITORY, repo.toString());

        // With no document for application missing, no instance and no named context are kept, and
        // a later call with a null URL also returns null.
        assertNull(ADFDomainConfig.getInstance(domainSettings.toUri().toURL()));
        assertNull(ADFContext.get(ADFDomainConfigConstants.NAMED_ADF_CONFIG + "missing"));
        assertNull(ADFDomainConfig.getInstance(null));
    }
}
