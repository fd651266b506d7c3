/*
 * Wraps a SurfaceSensitivitySolver in a SolverNode, passing the same solver object as both
 * superclass constructor arguments.
 */
package star.coupledflow.ui;

import java.beans.IntrospectionException;

import star.common.ui.SolverNode;
import star.coupledflow.SurfaceSensitivitySolver;

public class SurfaceSensitivitySolverNode extends SolverNode
{
    public SurfaceSensitivitySolverNode(SurfaceSensitivitySolver solver) throws IntrospectionException
    {
        super(solver, solver);
    }
   
}
