/*
 * Computes surface sensitivity on the simulation's AdjointSolver through an ApplyOperation that
 * runs under a simulation lock whenever a simulation process object is available. The operation
 * passes the adjoint cost functions looked up by the enclosing action to the solver, or calls the
 * no-argument form when the lookup returns none.
 */
package star.coupledflow.ui;

import java.util.Collection;

import star.common.AdjointCostFunction;
import star.common.AdjointSolver;
import star.common.actions.AdjointAction;
import star.coremodule.SimulationProcessObject;
import star.coremodule.actions.SimulationLockOperation;
import star.locale.annotation.StarAction;
import star.locale.annotation.StarOperation;

@StarAction(display="Compute Surface Sensitivity")
public class ComputeSurfaceSensitivityAction extends AdjointAction
{
    @Override
    public void performAction()
    {
        SimulationProcessObject spo = getSimulationProcessObject();
        if (spo != null)
        {
            new ApplyOperation(spo).execute();
        }
    }
    
    
    @StarOperation(title="Compute Surface Sensitivity")
    private class ApplyOperation extends SimulationLockOperation
    {
        /**
         * Kept so performAction can reach the simulation after construction.
         */
        private SimulationProcessObject _spo;
        public ApplyOperation(SimulationProcessObject spo)
        {
            super(spo);
            _spo = spo;
        }
        
        @Override
        protected void performAction()
        {
            AdjointSolver solver = (AdjointSolver)_spo.getSimulation().getSolverManager().
                hasSolver(AdjointSolver.class);
            // With no AdjointSolver in the solver manager, the operation does nothing.
            if (solver != null)
            {
                Collection<AdjointCostFunction> cfs = ComputeSurfaceSensitivityAction.this.lookupObjects(AdjointCostFunction.class);
                if (cfs.isEmpty())
                    solver.computeSurfaceSensitivity();
                else
                    solver.computeSurfaceSensitivity(cfs);

            }
        }
    }
}
