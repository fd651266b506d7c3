/*
 * Wraps an AdjointMeshSolver in a SolverNode, handing the same solver object to both superclass
 * constructor arguments.
 */
package star.coupledflow.ui;

import java.beans.IntrospectionException;

import star.common.ui.SolverNode;
import star.coupledflow.AdjointMeshSolver;

public class AdjointMeshSolverNode extends SolverNode
{
    public AdjointMeshSolverNode(AdjointMeshSolver solver) throws IntrospectionException
    {
        super(solver, solver);
    }
   
}
