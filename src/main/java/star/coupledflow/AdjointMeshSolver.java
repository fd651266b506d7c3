/*
 * Exposes an adjoint mesh solver node with two deprecated methods and boolean settings stored by
 * string key. computeMeshAdjoint forwards to computeMeshSensitivity. That method finds the
 * simulation's AdjointSolver through the solver manager on every call and hands the work to it.
 */
package star.coupledflow;

import star.base.neo.ClientServerObjectKey;
import star.common.AdjointSolver;
import star.common.AdjointSolverBase;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "Adjoint Mesh", hint = "Adjoint Mesh solver")
public class AdjointMeshSolver extends AdjointSolverBase {

  public AdjointMeshSolver(ClientServerObjectKey key) {
    super(key);
  }

  @Deprecated()
  public void computeMeshAdjoint() {
    computeMeshSensitivity();
  }


  @Deprecated()
  public void computeMeshSensitivity() {
    // The cast result is used directly, so an AdjointSolver is expected to be registered in the
    // simulation's solver manager.
    AdjointSolver solver = (AdjointSolver)getSimulation().getSolverManager().hasSolver(AdjointSolver.class);
    solver.computeMeshSensitivity();
  }

  
  /**
   * The getter and setter share the key "LeaveTemporaryStorage", so both strings must stay
   * identical.
   */
  @StarBeanProperty(display = "Temporary Storage Retained", hint = "Temporary storage retained after an iteration", expert = true)
  public boolean getLeaveTemporaryStorage() {
    return getBoolean("LeaveTemporaryStorage");
  }

  
  public void setLeaveTemporaryStorage(boolean newValue) {
    set("LeaveTemporaryStorage", newValue);
  }

  
  @StarBeanProperty(display = "Solver Frozen", hint = "This solver is frozen during iteration", expert = true, hidden = true)
  public boolean getFrozen() {
    return getBoolean("Frozen");
  }
}
