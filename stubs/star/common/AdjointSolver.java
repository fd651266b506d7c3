// Stand-in for the host's AdjointSolver: its computations are server commands.
package star.common;

import java.util.Collection;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoProperty;

/**
 * Drives the adjoint flow, mesh and surface sensitivity solvers held by its AdjointSolverManager.
 * Each computation runs for the given cost functions, or for all of the simulation's.
 */
public class AdjointSolver extends Solver {

    public AdjointSolver(ClientServerObjectKey key) {
        super(key);
    }

    public AdjointAccelerationOption getAccelerationOption() {
        return (AdjointAccelerationOption) getClientServerObject("AdjointAccelerationOption");
    }

    public AdjointRunnableSolver getAdjointRunnableSolver() {
        return (AdjointRunnableSolver) getClientServerObject("AdjointRunnableSolver");
    }

    /** The tree shows the solvers it drives under it. */
    @Override
    public Collection<Object> getChildren() {
        return ((AdjointSolverManager) getClientServerObject("AdjointSolverManager")).getChildren();
    }

    public boolean getLeaveTemporaryStorage() {
        return getBoolean("LeaveTemporaryStorage");
    }

    public void setLeaveTemporaryStorage(boolean newValue) {
        set("LeaveTemporaryStorage", newValue);
    }

    public void computeAdjointErrorEstimates() {
        computeAdjointErrorEstimates(getSimulation().getAdjointCostFunctionManager().getObjects());
    }

    public void computeAdjointErrorEstimates(Collection<AdjointCostFunction> costFunctions) {
        compute("ComputeAdjointErrorEstimates", costFunctions);
    }

    public void computeMeshSensitivity() {
        computeMeshSensitivity(getSimulation().getAdjointCostFunctionManager().getObjects());
    }

    public void computeMeshSensitivity(Collection<AdjointCostFunction> costFunctions) {
        compute("ComputeMeshSensitivity", costFunctions);
    }

    public void computeSurfaceSensitivity() {
        computeSurfaceSensitivity(getSimulation().getAdjointCostFunctionManager().getObjects());
    }

    public void computeSurfaceSensitivity(Collection<AdjointCostFunction> costFunctions) {
        compute("ComputeSurfaceSensitivity", costFunctions);
    }

    private void compute(String command, Collection<AdjointCostFunction> costFunctions) {
        NeoProperty args = new NeoProperty();
        args.put("CostFunctions", costFunctions);
        execute(command, args);
    }
}
