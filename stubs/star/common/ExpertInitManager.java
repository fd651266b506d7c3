// Stand-in for the host's ExpertInitManager: the expert initialization settings of a solver.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class ExpertInitManager extends ClientServerObjectManager<ClientServerObject> {

    public ExpertInitManager(ClientServerObjectKey key) {
        super(key);
    }
}
