/*
 * Tree node for the convergence accelerator manager, labelled with the manager's presentation name
 * and expanded by default.
 */
package star.coupledflow.ui;

import java.beans.IntrospectionException;

import star.base.neo.ui.ClientServerObjectNode;
import star.coupledflow.ConvergenceAcceleratorManager;

/**
 * Node used to show a ConvergenceAcceleratorManager in the tree.
 */
public class ConvergenceAcceleratorManagerNode extends ClientServerObjectNode {

    public ConvergenceAcceleratorManagerNode(ConvergenceAcceleratorManager ssManager)
        throws IntrospectionException {
        super(ssManager, ssManager);
        // The internal name and the display name both take the manager's presentation name, so the
        // two always match.
        setName(ssManager.getPresentationName());
        setDisplayName(ssManager.getPresentationName());
    }

    @Override
    public boolean autoExpand() {
        return true;
    }
}
