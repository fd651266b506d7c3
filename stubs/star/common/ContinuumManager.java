// Stand-in for the host's ContinuumManager.
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class ContinuumManager extends ClientServerObjectManager<Continuum> {

    public ContinuumManager(ClientServerObjectKey key) {
        super(key);
    }
}
