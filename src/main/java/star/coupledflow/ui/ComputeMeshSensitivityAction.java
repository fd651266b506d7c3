/*
 * Starts the mesh-sensitivity computation on the simulation's AdjointSolver, but first shows a
 * warning dialog when the mesh deformation solver holds more design points than its limit.
 * performAction checks the design-point count only when auto-thinning is off. With an excess it
 * shows the dialog, whose OK button runs the same ApplyOperation that otherwise runs at once.
 * ApplyOperation runs under a simulation lock and passes the cost functions looked up by the
 * enclosing action to the solver.
 */
package star.coupledflow.ui;

import java.util.Collection;

import star.common.AdjointCostFunction;
import star.common.AdjointSolver;
import star.common.actions.AdjointAction;
import star.coremodule.SimulationProcessObject;
import star.coremodule.actions.SimulationLockOperation;
import star.locale.annotation.StarAction;
import star.locale.annotation.StarDialog;
import star.locale.annotation.StarOperation;
import star.morpher.HasExcessDesignPointsDialog;
import star.morpher.MeshDeformationSolver;

@StarAction(display="Compute Mesh Sensitivity")
public class ComputeMeshSensitivityAction extends AdjointAction
{
    @StarDialog(title="Compute Mesh Sensitivity")
    private class ComputeMeshSensitivityDialog extends HasExcessDesignPointsDialog
    {
        public ComputeMeshSensitivityDialog(int cnt, int limit)
        {
            super(cnt, limit);
        }
        @Override
        protected void onOk()
        {
            new ApplyOperation(getSimulationProcessObject()).execute();
        }
    }
    
    @Override
    public void performAction()
    {
        SimulationProcessObject spo = getSimulationProcessObject();
        if (spo != null)
        {
            int cnt = 0;
            int limit = 0;
            boolean hasExcess = false;
            MeshDeformationSolver solver = (MeshDeformationSolver)spo.getSimulation().
                getSolverManager().hasObjectOfClass(MeshDeformationSolver.class.getName());
            // With auto-thinning on, cnt and limit stay 0 and hasExcess stays false, so the
            // operation runs without a dialog.
            if (solver != null && !solver.getIsAutoThinningOn())
            {
                cnt = solver.getDesignPointCount();
                limit = solver.getDesignPointCountLimit();
                // For example, 120 design points against a limit of 100 sets hasExcess, while
                // exactly 100 does not.
                hasExcess = cnt > limit;
            }
            
            if (solver != null && hasExcess)
            {
                new ComputeMeshSensitivityDialog(cnt, limit).show(spo);                
            }
            else
            {
                new ApplyOperation(spo).execute();
            }
        }
    }
    
    
    @StarOperation(title="Computing Mesh Sensitivity")
    private class ApplyOperation extends SimulationLockOperation
    {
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
            if (solver != null)
            {            
                Collection<AdjointCostFunction> cfs = ComputeMeshSensitivityAction.this.lookupObjects(AdjointCostFunction.class);
                // An empty lookup falls back to the no-argument call instead of passing an empty
                // collection.
                if (cfs.isEmpty())
                    solver.computeMeshSensitivity();
                else
                    solver.computeMeshSensitivity(cfs);
            }
        }
    }
}
