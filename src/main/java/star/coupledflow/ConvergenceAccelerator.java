/*
 * Abstract base for convergence accelerators, adding a "Frozen" flag and a helper that fetches the
 * "RampCalculatorManager" child and relabels it. Subclasses must report through displayNodeOnTree
 * whether they appear in the tree. The manager uses that answer to decide both its children and
 * its emptiness.
 */
package star.coupledflow;

import star.base.neo.ClientServerObjectKey;
import star.common.RampCalculatorManager;
import star.common.Solver;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(inherit = false, visualId = "SolverNodeIcon")
public abstract class ConvergenceAccelerator
  extends Solver
{
  public ConvergenceAccelerator(ClientServerObjectKey key)
  {
    super(key);
  }

  public final static String PROP_FROZEN = "Frozen";

  public void setFrozen(boolean newValue)
  {
    set(PROP_FROZEN, newValue);
  }

  @StarBeanProperty(display = "Frozen",
                    hint = "Convergence accelerator is frozen during iteration",
                    expert = true)
  public boolean getFrozen()
  {
    return getBoolean(PROP_FROZEN);
  }

  protected RampCalculatorManager getNamedRampCalculatorManager(String name)
  {
    RampCalculatorManager ramp = (RampCalculatorManager) getClientServerObject("RampCalculatorManager");
    // Sets the label on every call, so the last name passed wins for the one shared child.
    ramp.setPresentationName(name);
    return ramp;
  }

  public abstract boolean displayNodeOnTree();
}
