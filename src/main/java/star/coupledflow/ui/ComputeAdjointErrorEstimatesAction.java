/*
 * Lets the UI start adjoint error estimation: performAction hands off to an inner operation that
 * runs under the simulation lock, looks up the adjoint solver and passes it the cost functions
 * currently selected.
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

/**
 * Compute adjoint error estimates action.
 *
 * This computes the adjoint error estimates for the selected cost functions,
 * or for all cost functions when none are selected.
 */
@StarAction(display="Compute Error Estimates")
public class ComputeAdjointErrorEstimatesAction extends AdjointAction {

    public void performAction() {
        SimulationProcessObject spo = getSimulationProcessObject();
        // With no simulation process object there is nothing to act on, so the action does
        // nothing.
        if (spo != null) {
            new ApplyOperation(spo).execute();
        }
    }

    @StarOperation(title = "Computing Error Estimates")
    private class ApplyOperation extends SimulationLockOperation {
        private SimulationProcessObject _spo;

        public ApplyOperation(SimulationProcessObject sim) {
            super(sim);
            _spo = sim;
        }

        protected void performAction() {
            // The result of hasSolver is cast to AdjointSolver; when it is null, no adjoint solver
            // exists and the operation ends without computing anything.
            AdjointSolver solver = (AdjointSolver) _spo.getSimulation().getSolverManager().hasSolver(AdjointSolver.class);
            if (solver != null) {
                // The selection is read from the enclosing action, and an empty result picks the
                // no-argument overload below.
                Collection<AdjointCostFunction> cfs = ComputeAdjointErrorEstimatesAction.this.lookupObjects(AdjointCostFunction.class);
                if (cfs.isEmpty()) {
                    solver.computeAdjointErrorEstimates();
                } else {
                    solver.computeAdjointErrorEstimates(cfs);
                }
            }
        }
    }
}
