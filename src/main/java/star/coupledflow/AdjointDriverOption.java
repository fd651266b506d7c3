/*
 * Maps two legacy integer driver codes onto the acceleration option of the AdjointSolver two
 * parent levels above the given adjoint flow solver: DEFECT_CORRECTION selects item 0 and
 * RESTARTED_GMRES selects item 1.
 */
package star.coupledflow;

import star.common.AdjointSolver;
import star.common.AdjointSolverManager;

@Deprecated
public class AdjointDriverOption
{
    AdjointFlowSolver _solver;
    public static final int DEFECT_CORRECTION = 0;
    public static final int RESTARTED_GMRES = 1;
    
    public AdjointDriverOption(AdjointFlowSolver solver)
    {
        _solver = solver;
    }
    
    public void setSelected(int item)
    {
        // The cast chain requires the solver's parent to be an AdjointSolverManager whose own
        // parent is an AdjointSolver; any other structure throws ClassCastException.
        AdjointSolver baseSolver = (AdjointSolver) ((AdjointSolverManager) _solver.getParent()).getParent();
        
        switch (item)
        {
            case DEFECT_CORRECTION:
                baseSolver.getAccelerationOption().setSelected(0);
                break;
                
            case RESTARTED_GMRES:
                baseSolver.getAccelerationOption().setSelected(1);
                break;
                
            // Any other code is ignored and leaves the acceleration option unchanged.
            default:
                break;
        }
    }
}
