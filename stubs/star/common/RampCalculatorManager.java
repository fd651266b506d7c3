// Stand-in for the host's RampCalculatorManager.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class RampCalculatorManager extends ClientServerObjectManager<ClientServerObject> {

    public RampCalculatorManager(ClientServerObjectKey key) {
        super(key);
    }
}
