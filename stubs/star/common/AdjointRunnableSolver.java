// Stand-in for the host's AdjointRunnableSolver.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class AdjointRunnableSolver extends ClientServerObject {

    public AdjointRunnableSolver(ClientServerObjectKey key) {
        super(key);
    }
}
