/*
 * Shows a coupled solver in the simulation tree, passing the solver as both arguments to
 * SolverNode.
 */
package star.coupledflow.ui;

import java.beans.IntrospectionException;

import star.common.ui.SolverNode;
import star.coupledflow.CoupledSolver;

/**
 * CoupledSolverNode
 */
public class CoupledSolverNode extends SolverNode {

    public CoupledSolverNode(CoupledSolver solver) throws IntrospectionException {
        super(solver, solver);
    }
}
