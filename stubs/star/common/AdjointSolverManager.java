// Stand-in for the host's AdjointSolverManager: the solvers an adjoint solver drives.
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class AdjointSolverManager extends ClientServerObjectManager<Solver> {

    public AdjointSolverManager(ClientServerObjectKey key) {
        super(key);
    }
}
