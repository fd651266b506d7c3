/*
 * Represents the choice of no extra coupled implicit convergence accelerator: it adds no settings
 * or behavior of its own and returns false from displayNodeOnTree, so no tree node appears.
 */
package star.coupledflow;

import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;

/**
 * Coupled solver convergence accelerator disabled
 */
@StarBean(display="No Convergence Accelerator",
    hint="No additional coupled implicit convergence accelerator")
public class NoConvergenceAccelerator extends ConvergenceAccelerator {

    public NoConvergenceAccelerator(ClientServerObjectKey key) {
        super(key);
    }

    @Override
    public boolean displayNodeOnTree() {
        return false;
    }
}
