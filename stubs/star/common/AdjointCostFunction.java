// Stand-in for the host's AdjointCostFunction.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class AdjointCostFunction extends ClientServerObject {

    public AdjointCostFunction(ClientServerObjectKey key) {
        super(key);
    }
}
