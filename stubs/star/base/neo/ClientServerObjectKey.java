// Stand-in for the host's ClientServerObjectKey: the server's record of one object.
package star.base.neo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The record that the host's server keeps for one object: its values and child objects by name,
 * in insertion order, the record that holds it, and the proxy that shows it on the client.
 */
public class ClientServerObjectKey {

    final Map<String, Object> values = new LinkedHashMap<>();
    ClientServerObjectKey parent;
    ClientServerObject proxy;

    public ClientServerObjectKey() {
    }

    /**
     * Host side: stores a value, or a child object, under a name. An object that no record holds
     * yet becomes a child of this record; one held elsewhere stays a reference.
     */
    public void put(String name, Object value) {
        if (value instanceof ClientServerObject && ((ClientServerObject) value).key.parent == null) {
            ((ClientServerObject) value).key.parent = this;
        }
        values.put(name, value);
    }
}
