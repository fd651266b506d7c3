// Stand-in for the host's ReferenceValues of a physics continuum.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class ReferenceValues extends ClientServerObjectManager<ClientServerObject> {

    public ReferenceValues(ClientServerObjectKey key) {
        super(key);
    }

    /** The reference value of that class, or null. */
    public <T> T get(Class<T> type) {
        return getObjects().stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }
}
