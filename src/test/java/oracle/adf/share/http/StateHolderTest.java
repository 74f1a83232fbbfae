/*
 * Tests StateHolder, a map that keeps its serializable values across Java serialization and loses
 * the others, while still accepting any value in memory.
 */
package oracle.adf.share.http;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.jupiter.api.Test;

class StateHolderTest {

    @Test
    void serializationKeepsSerializableStateAndDropsTheRest() throws Exception {
        StateHolder holder = new StateHolder();
        holder.put("kept", "value");
        // A plain Object is not Serializable, so this entry is the one expected to vanish.
        holder.put("dropped", new Object());

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(holder);
        }
        StateHolder copy;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            copy = (StateHolder)in.readObject();
        }

        assertEquals("value", copy.get("kept"));
        assertNull(copy.get("dropped"));
        assertEquals(1, copy.size());
        // The deserialized copy still takes non-serializable values, and size counts them, going
        // from 1 to 2.
        copy.put("later", new Object());
        assertEquals(2, copy.size());
    }

    @Test
    void aKeyIsHeldOnceWhenItsValueBecomesSerializable() {
        StateHolder holder = new StateHolder();
        // Replacing a non-serializable value with a serializable one under the same key leaves a
        // single entry that holds the new value.
        holder.put("k", new Object());
        holder.put("k", "now serializable");
        assertEquals(1, holder.size());
        assertEquals("now serializable", holder.get("k"));
    }
}
