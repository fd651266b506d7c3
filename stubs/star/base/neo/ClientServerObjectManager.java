// Stand-in for the host's ClientServerObjectManager: a server object that holds others.
package star.base.neo;

import java.util.Collection;

public class ClientServerObjectManager<T> extends ClientServerObject {

    public ClientServerObjectManager(ClientServerObjectKey key) {
        super(key);
    }

    /** The child objects, in order. */
    public Collection<T> getObjects() {
        return getChildObjects();
    }

    @Override
    public Collection<Object> getChildren() {
        return getChildObjects();
    }
}
