// Stand-in for the host's AMGLinearSolver: the algebraic multigrid linear solver's settings.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class AMGLinearSolver extends ClientServerObject {

    public AMGLinearSolver(ClientServerObjectKey key) {
        super(key);
    }
}
