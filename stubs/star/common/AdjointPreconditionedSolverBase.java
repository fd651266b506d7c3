// Stand-in for the host's AdjointPreconditionedSolverBase.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class AdjointPreconditionedSolverBase extends AdjointSolverBase {

    public AdjointPreconditionedSolverBase(ClientServerObjectKey key) {
        super(key);
    }
}
