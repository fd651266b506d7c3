/*
 * Base tree node for convergence accelerators, built only through subclasses because its
 * constructor is protected.
 */
package star.coupledflow.ui;

import java.beans.IntrospectionException;

import org.openide.util.HelpCtx;

import star.base.neo.ui.ClientServerObjectNode;
import star.coupledflow.ConvergenceAccelerator;

/**
 * Node for a ConvergenceAccelerator
 */
public class ConvergenceAcceleratorNode extends ClientServerObjectNode {

    protected ConvergenceAcceleratorNode(ConvergenceAccelerator solver, ConvergenceAccelerator manager) throws IntrospectionException {
        super(solver, manager);
    }

    @Override
    public HelpCtx getHelpCtx() {
        // The runtime class of the wrapped object picks the help entry, so each accelerator type
        // gets its own.
        return new HelpCtx(getClientServerObject().getClass());
    }
}
