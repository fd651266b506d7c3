/*
 * Settings for the coupled explicit solver: multi-stage coefficients, per-stage dissipation flags,
 * and a residual smoothing switch with its iteration count and relaxation, each stored as a named
 * property. getChildren extends the inherited child list with the ramp calculator manager.
 * journalChild maps that manager back to its getter, while other children use the superclass path.
 */
package star.coupledflow;

import java.util.Collection;
import java.util.Vector;

import star.base.neo.BooleanVector;
import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.DoubleVector;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "Coupled Explicit",
          hint = "Coupled explicit solver")
public class CoupledExplicitSolver
  extends CoupledSolver
{
  public CoupledExplicitSolver(ClientServerObjectKey key)
  {
    super(key);
  }

  /**
   * Keys for the three residual smoothing settings, each shared by its getter and setter pair.
   */
  private static final String RESID_SMOOTHING = "ResidSmoothing";
  private static final String RESID_SMOOTH_ITER = "ResidSmoothIter";
  private static final String RESID_SMOOTH_RELAX = "ResidSmoothRelax";

  @StarBeanProperty(display = "Multi-stage Coefficients",
                    hint = "Multi-stage coefficients")
  public DoubleVector getMultiStageCoefficients()
  {
    // Returns the whole vector as stored; setMultiStageCoefficients replaces it in one call.
    return getDoubleVector("MultiStageCoefficients");
  }

  public void setMultiStageCoefficients(DoubleVector v)
  {
    set("MultiStageCoefficients", v);
  }

  @StarBeanProperty(display = "Dissipation-stage Flags",
                    hint = "Stages that dissipation will be evaluated on")
  public BooleanVector getDissipationStageFlags()
  {
    // The flags are stored separately from the coefficients, and nothing here checks that the two
    // vectors have the same length.
    return getBooleanVector("DissipationStageFlags");
  }

  public void setDissipationStageFlags(BooleanVector v)
  {
    set("DissipationStageFlags", v);
  }

  @StarBeanProperty(display = "Residual Smoothing",
                    hint = "Enable residual smoothing")
  public boolean getResidSmoothing()
  {
    // This is only the on/off switch; the iteration count and relaxation factor below are separate
    // properties and keep their values whether or not it is on.
    return getBoolean(RESID_SMOOTHING);
  }

  public void setResidSmoothing(boolean newValue)
  {
    set(RESID_SMOOTHING, newValue);
  }

  @StarBeanProperty(display = "Residual Smoothing Iterations",
                    hint = "Number of residual smoothing iterations")
  public int getResidSmoothIter()
  {
    return getInt(RESID_SMOOTH_ITER);
  }

  public void setResidSmoothIter(int newValue)
  {
    set(RESID_SMOOTH_ITER, newValue);
  }

  @StarBeanProperty(display = "Residual Smoothing Underrelaxation",
                    hint = "Under-relaxation factor for residual smoothing")
  public double getResidSmoothRelax()
  {
    return getDouble(RESID_SMOOTH_RELAX);
  }

  public void setResidSmoothRelax(double newValue)
  {
    set(RESID_SMOOTH_RELAX, newValue);
  }

  public Collection<Object> getChildren()
  {
    Vector<Object> keys = new Vector<Object>(super.getChildren());
    // Appended after the inherited children, so the ramp manager comes last in the list.
    keys.add(getRampCalculatorManager());

    return keys;
  }

  public String journalChild(ClientServerObject child)
  {
    String j = asJournalSymbol() + ".";

    // Identity match on the ramp manager returned by the inherited getter; anything else falls
    // back to CoupledSolver's mapping.
    if (child == getRampCalculatorManager()) {
      j += "getRampCalculatorManager()";
    } else {
      j = super.journalChild(child);
    }

    return j;
  }
}
