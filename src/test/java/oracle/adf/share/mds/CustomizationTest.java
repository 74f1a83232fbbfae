/*
 * Checks which customization layer of a file-based MDS repository a read returns. The setup writes
 * a base document plus layer copies under mdssys/cust for the enterprise layer and for the
 * adfshare layer with value p1. The context names an enterprise id and SiteCC as the customization
 * classes. Each assertion tells the layers apart by the root tag of the returned document.
 */
package oracle.adf.share.mds;

import static oracle.adf.share.TestContexts.write;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.file.Path;

import oracle.adf.share.ADFContext;
import oracle.adf.share.TestContexts;
import oracle.adf.share.config.SiteCC;
import oracle.mds.core.MDSSession;
import oracle.mds.core.MOReference;
import oracle.mds.core.MetadataObject;
import oracle.mds.cust.CustClassList;
import oracle.mds.cust.CustomizationClass;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CustomizationTest {
    @TempDir
    Path repo;
    private MDSSession session;
    private MOReference ref;

    @BeforeEach
    void makeRepository() throws Exception {
        // Context settings are passed as alternating key and value arguments.
        ADFContext ctx = TestContexts.current(repo, ADFContext.MDS_REPOSITORY, repo.toString(),
                                              ADFContext.ENTERPRISE_ID, "acme",
                                              ADFContext.CUSTOMIZATION_CLASSES, SiteCC.class.getName());
        write(repo.resolve("doc.xml"), "<base/>");
        write(repo.resolve("mdssys/cust/enterprise/acme/doc.xml"), "<acme/>");
        write(repo.resolve("mdssys/cust/adfshare/p1/doc.xml"), "<partition/>");
        session = (MDSSession)ctx.getMDSSessionAsObject();
        ref = session.getMOReference("/doc.xml");
    }

    @AfterEach
    void clearContext() {
        ADFContext.resetADFContext(null);
    }

    private String root(MetadataObject mo) {
        return mo.getDocument().getDocumentElement().getTagName();
    }

    @Test
    void enterpriseLayerIsReadForTheContextsEnterpriseId() throws Exception {
        // An explicit list holding EnterpriseCC reads the layer for the context's enterprise id.
        // The session's default read returns the base, since no site layer file exists yet.
        CustClassList enterprise = new CustClassList(new CustomizationClass[] { new EnterpriseCC() });
        assertEquals("acme", root(session.getMetadataObject(ref, enterprise, null)));
        assertEquals("base", root(session.getMetadataObject(ref)));
    }

    @Test
    void partitionListsHoldTheAdfshareClassWithThePartitionId() throws Exception {
        ADFShareCustomizationManager manager = new ADFShareCustomizationManager();
        CustClassList list = manager.getCustomizationClassList("p1");
        CustomizationClass cc = list.getCustomizationClasses()[0];
        assertEquals("adfshare", cc.getName());
        assertArrayEquals(new String[] { "p1" }, cc.getValue(null, null));
        // Asking for partition p2 returns the very list object built for p1, so a later partition
        // id does not produce a new list.
        assertSame(list, manager.getCustomizationClassList("p2"));
        // The default list's adfshare class has adfshare itself as its value.
        assertArrayEquals(new String[] { "adfshare" },
                          ADFShareCustomizationManager.getDefaultCustomizationClassList().getCustomizationClasses()[0].getValue(null, null));
        assertEquals("partition", root(session.getMetadataObject(ref, list, null)));
    }

    @Test
    void theSessionReadsTheLayersThatTheSettingsName() throws Exception {
        // Adding a site layer file changes the default read, which shows the session uses the
        // SiteCC class named in the context settings.
        write(repo.resolve("mdssys/cust/site/site/doc.xml"), "<site/>");
        assertEquals("site", root(session.getMetadataObject(ref)));
        assertEquals(SiteCC.class, MDSUtil.getCustClassList().getCustomizationClasses()[0].getClass());
    }
}
