/*
 * Checks that MDSBackingStoreResBundle formats messages in the language of the default locale in
 * force when its cached instance is first built. It also checks that each listed localized bundle
 * sets the message-id-suffix flag. formatIn clears the private static instance field by
 * reflection, so the next format call builds the bundle again. restore uses the same path to put
 * the saved locale back.
 */
package oracle.adf.share.jndi.resources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class MDSBackingStoreResBundleTest {
    /**
     * Captured when the test instance is created, before the test changes the default locale, so
     * restore can put it back.
     */
    private final Locale saved = Locale.getDefault();

    /** The bundle is resolved once, against the default locale of its first use. */
    private static String formatIn(Locale locale) throws Exception {
        Locale.setDefault(locale);
        Field instance = MDSBackingStoreResBundle.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Nulling the static cache is what lets the new default locale take effect; without it,
        // later calls would keep the first locale's text.
        instance.set(null, null);
        return MDSBackingStoreResBundle.format(MDSBackingStoreResBundle.CHG_EVENT_FAILED, "Doc1");
    }

    @AfterEach
    void restore() throws Exception {
        formatIn(saved);
    }

    @Test
    void messagesFollowTheDefaultLocaleOfFirstUse() throws Exception {
        assertEquals("Ereignis konnte f\u00fcr Objekt Doc1 nicht ge\u00e4ndert werden", formatIn(Locale.GERMAN));
        assertEquals("Change event failed for Object Doc1", formatIn(new Locale("sw")));
        assertEquals("JBO-1402", MDSBackingStoreResBundle.get(MDSBackingStoreResBundle.CHG_EVENT_FAILED_MSGID));
    }

    @Test
    void everyLocaleMarksItselfAMessageIdSuffixBundle() {
        for (String tag : "ar cs da el fi fr hu nl no pt pt-BR ro sv th zh-CN".split(" ")) {
            ResourceBundle bundle = ResourceBundle.getBundle(MDSBackingStoreResBundle.class.getName(),
                                                             Locale.forLanguageTag(tag));
            assertTrue(Boolean.parseBoolean(bundle.getString(
                MDSBackingStoreResBundle.ORACLE_CORE_OJDL_LOGGING_MESSAGEIDSUFFIXRESOURCEBUNDLE)), tag);
        }
    }
}
