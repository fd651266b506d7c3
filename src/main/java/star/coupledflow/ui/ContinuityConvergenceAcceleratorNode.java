/*
 * Tree node for the continuity convergence accelerator, which opens expanded.
 */
package star.coupledflow.ui;

import java.beans.IntrospectionException;

import star.coupledflow.ContinuityConvergenceAccelerator;

/**
 * Node for a ContinuityConvergenceAccelerator
 */
public class ContinuityConvergenceAcceleratorNode extends ConvergenceAcceleratorNode {

    /**
     * The accelerator serves as both arguments to the base node.
     */
    public ContinuityConvergenceAcceleratorNode(ContinuityConvergenceAccelerator solver) throws IntrospectionException {
        super(solver, solver);
    }

    /**
     * Shown expanded without the user opening it.
     */
    @Override
    public boolean autoExpand() {
        return true;
    }
}
