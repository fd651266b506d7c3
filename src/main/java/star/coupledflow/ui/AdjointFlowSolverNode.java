/*
 * Shows an adjoint flow solver in the simulation tree.
 */
package star.coupledflow.ui;

import java.beans.IntrospectionException;

import star.common.ui.SolverNode;
import star.coupledflow.AdjointFlowSolver;

/**
 * AdjointFlowSolverNode
 */
public class AdjointFlowSolverNode extends SolverNode {

    /**
     * The solver is passed as both arguments to the SolverNode constructor.
     */
    public AdjointFlowSolverNode(AdjointFlowSolver solver) throws IntrospectionException {
        super(solver, solver);
    }
}
