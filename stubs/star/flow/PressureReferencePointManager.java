// Stand-in for the host's PressureReferencePointManager.
package star.flow;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class PressureReferencePointManager extends ClientServerObjectManager<ClientServerObject> {

    public PressureReferencePointManager(ClientServerObjectKey key) {
        super(key);
    }
}
