/*
 * Tests that AdfPropertySet, which holds plain and secret properties together with a credential
 * store map name and key, survives a trip through its Reference and AdfPropertySetFactory.
 */
package oracle.adf.share.connection.property;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import javax.naming.Reference;

import org.junit.jupiter.api.Test;

class AdfPropertySetTest {

    @Test
    void propertySetRoundTripsThroughItsReference() {
        Map<String, String> plain = new HashMap<>(Map.of("host", "db1", "port", "1521"));
        // The password goes in as a char array and comes back as one, which shows that secret
        // values keep their type.
        Map<String, char[]> secret = new HashMap<>(Map.of("password", "s3cr3t".toCharArray()));
        AdfPropertySet set = new AdfPropertySet("map", "key", plain, secret);

        AdfPropertySet copy = (AdfPropertySet)new AdfPropertySetFactory()
            .getObjectInstance(set.getReference(), null, null, null);

        assertEquals("map", copy.getAdfCredStoreMapName());
        assertEquals("key", copy.getAdfCredStoreKey());
        assertEquals("db1", copy.get("host"));
        assertArrayEquals("s3cr3t".toCharArray(), (char[])copy.get("password"));
        // Size counts plain and secret entries together: two plain plus one secret makes 3.
        assertEquals(3, copy.size());
        assertEquals(copy.entrySet(), copy.entrySet());

        // Clearing the map also empties the secure properties.
        copy.clear();
        assertTrue(copy.isEmpty());
        assertTrue(copy.getSecureProps().isEmpty());
    }

    @Test
    void emptySetAndOtherReferences() {
        assertTrue(new AdfPropertySet().isEmpty());
        AdfPropertySetFactory factory = new AdfPropertySetFactory();
        // A Reference with no addresses gives an empty set, while an argument that is not a
        // Reference gives null.
        assertTrue(((AdfPropertySet)factory.getObjectInstance(new Reference("x"), null, null, null)).isEmpty());
        assertNull(factory.getObjectInstance("not a reference", null, null, null));
    }
}
