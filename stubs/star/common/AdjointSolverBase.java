// Stand-in for the host's AdjointSolverBase.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class AdjointSolverBase extends Solver {

    public AdjointSolverBase(ClientServerObjectKey key) {
        super(key);
    }
}
