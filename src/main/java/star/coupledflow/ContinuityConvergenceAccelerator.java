/*
 * Configures the continuity convergence accelerator through flags, an under-relaxation factor, an
 * active iteration window and expert options, all stored as named properties. It also fetches
 * child objects by key: a ramp manager, an AMG linear solver and pressure reference settings. The
 * start and cutoff setters clamp against each other, so a value set through them cannot cross the
 * other bound. getChildren builds the tree node list, adding the pressure reference point manager
 * only when the reference location option has index 1 selected, and journalChild maps each child
 * back to its getter. Property changes also notify the changed observable.
 */
package star.coupledflow;

import java.util.Collection;
import java.util.Vector;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.AMGLinearSolver;
import star.common.EnumeratedOptionInput;
import star.common.RampCalculatorManager;
import star.flow.PressureReferenceLocationOption;
import star.flow.PressureReferencePointManager;
import star.locale.Localizer;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.locale.annotation.StarField;

@StarBean(display = "Continuity Convergence Accelerator",
          hint = "Accelerates mass-flow convergence with Coupled Implicit solver",
          visualId = "SolverNodeIcon")
public class ContinuityConvergenceAccelerator
  extends ConvergenceAccelerator
{
  public ContinuityConvergenceAccelerator(ClientServerObjectKey key)
  {
    super(key);
  }

  //
  // /  Property definitions for the ContinuityConvergenceAccelerator.
  // /
  // ------------------------------------------------------------
  private static final String PROP_URF = "Urf";
  /**
   * Each getter and its setter share one key constant, so both touch the same stored entry.
   */
  private static final String PROP_MIN_PP_SCALE =
    "MinimumPPrimeRotationalScaling";
  private static final String PROP_ENH_TREATMENT =
    "EnhancedStabilityTreatment";

  //
  // /  GET/SET methods for the ContinuityConvergenceAccelerator properties.
  // /
  // ------------------------------------------------------------
  @StarBeanProperty(display = "Enhanced Stability Treatment",
                    hint = "Enable special treatment to enhance numeric stability")
  public boolean getEnhancedStabilityTreatment()
  {
    return getBoolean(PROP_ENH_TREATMENT);
  }

  public void setEnhancedStabilityTreatment(boolean newValue)
  {
    set(PROP_ENH_TREATMENT, newValue);
  }

  @StarBeanProperty(display = "Verbose",
                    hint = "Enable convergence accelerator verbosity")
  public boolean getVerbose()
  {
    return getBoolean("Verbose");
  }

  public void setVerbose(boolean newValue)
  {
    set("Verbose", newValue);
  }

  @StarBeanProperty(display = "Convergence Accelerator Update Frequency",
                    hint = "Convergence accelerator update frequency")
  public int getConvergenceAcceleratorUpdateFreq()
  {
    return getInt("ConvergenceAcceleratorUpdateFreq");
  }

  public void setConvergenceAcceleratorUpdateFreq(int i)
  {
    set("ConvergenceAcceleratorUpdateFreq", i);
  }

  @StarBeanProperty(display = "Under-Relaxation Factor",
                    hint = "Explicit under-relaxation: Proportion of convergence accelerator corrections to use.")
  public double getUrf()
  {
    return getDouble(PROP_URF);
  }

  public void setUrf(double newValue)
  {
    set(PROP_URF, newValue);
  }

  @StarBeanProperty(display = "CCA Start Iteration",
                    hint = "Enable Continuity Convergence Accelerator when iteration number is larger than the specified value")
  public int getCCAStartIteration()
  {
    return getInt("CCAStartIteration");
  }

  /**
   * The start is clamped to no more than the current cutoff: with a cutoff of 500,
   * setCCAStartIteration(800) stores 500, while setCCAStartIteration(100) stores 100 unchanged. To
   * move the window upward, raise the cutoff first.
   */
  public void setCCAStartIteration(int v)
  {
    set("CCAStartIteration",
        Math.min(v, getInt("CCACutoffIteration")));
  }

  @StarBeanProperty(display = "CCA Cutoff Iteration",
                    hint = "Disable Continuity Convergence Accelerator when iteration number is larger than the specified value")
  public int getCCACutoffIteration()
  {
    return getInt("CCACutoffIteration");
  }

  /**
   * Delegates to the base class, which relabels the shared ramp manager with the localized
   * RAMP_NAME on every call.
   */
  public RampCalculatorManager getRampCalculatorManager()
  {
    return getNamedRampCalculatorManager(RAMP_NAME);
  }

  /**
   * Mirror of the start setter: the cutoff is raised to at least the current start, so with a
   * start of 100, setCCACutoffIteration(50) stores 100. Setting both values therefore depends on
   * call order.
   */
  public void setCCACutoffIteration(int v)
  {
    set("CCACutoffIteration",
        Math.max(v, getInt("CCAStartIteration")));
  }

  public AMGLinearSolver getAMGLinearSolver()
  {
    return (AMGLinearSolver) getClientServerObject("linearSolver");
  }

  public PressureReferenceLocationOption getSelectedPressureReferenceLocationOption()
  {
    return (PressureReferenceLocationOption) getClientServerObject("PressureReferenceLocationOption");
  }

  @StarBeanProperty(expert = true,
                    display = "Bounded Velocity Corrections",
                    hint = "Enable bounded velocity corrections")
  public boolean getBoundedVelocityCorrections()
  {
    return getBoolean("BoundedVelocityCorrections");
  }

  public void setBoundedVelocityCorrections(boolean newValue)
  {
    set("BoundedVelocityCorrections", newValue);
  }

  @StarBeanProperty(expert = true,
                    display ="Enhanced Mass-Imbalance Calculations",
                    hint = "Enable enhanced mass-imbalance calculations")
  public boolean getEnhancedMassImbalanceCalc()
  {
    return getBoolean("EnhancedMassImbalanceCalc");
  }

  public void setEnhancedMassImbalanceCalc(boolean newValue)
  {
    set("EnhancedMassImbalanceCalc", newValue);
  }

  @StarBeanProperty(expert = true,
                    display = "Minimum Pressure-Correction Scaling",
                    hint = "Minimum additional pressure-correction scaling, in regions with rotational motion")
  public double getMinimumPPrimeRotationalScaling()
  {
    return getDouble(PROP_MIN_PP_SCALE);
  }

  public void setMinimumPPrimeRotationalScaling(double newValue)
  {
    set(PROP_MIN_PP_SCALE, newValue);
  }

  @StarBeanProperty(expert = true,
                    display = "Pressure Reference Location",
                    hint = "Method for evaluating pressure reference location")
  public EnumeratedOptionInput getPressureReferenceLocationOption()
  {
    // Returns the input of the selected choice held by the child option object.
    return getSelectedPressureReferenceLocationOption().getSelectedInput();
  }

  public void setPressureReferenceLocationOption(EnumeratedOptionInput newValue)
  {
    getSelectedPressureReferenceLocationOption().setSelectedInput(newValue);
    // Fired after the selection changes; getChildren depends on this selection, so observers
    // notified here can rebuild the child list.
    firePropertyChange("PressureReferenceLocationOption");
  }

  public PressureReferencePointManager getPressureReferencePointManager()
  {
    return (PressureReferencePointManager) getClientServerObject("PressureReferencePointManager");
  }

  /**
   * Always reports non-empty, unlike the manager, whose emptiness depends on displayNodeOnTree.
   */
  public boolean isEmpty()
  {
    return false;
  }

  /**
   * The localized label is read at class initialization. Because the field is static, it is set
   * before any instance method uses it, even though it is declared below getRampCalculatorManager.
   */
  @StarField("Under-Relaxation Factor Ramp")
  private static final String RAMP_NAME = Localizer.getField("RAMP_NAME");

  public Collection<Object> getChildren()
  {
    // Starts from the superclass children and appends in a fixed order: the ramp manager, then the
    // linear solver.
    Vector<Object> keys = new Vector<Object>(super.getChildren());
    keys.add(getRampCalculatorManager());
    keys.add(getAMGLinearSolver());
    final PressureReferenceLocationOption prlOption = getSelectedPressureReferenceLocationOption();
    // Index 1 of the reference location option is the only selection that exposes the point
    // manager in the tree; for any other index it stays hidden, though journalChild can still name
    // it.
    if (prlOption.getSelected() == 1) {
      keys.add(getPressureReferencePointManager());
    }
    return keys;
  }

  public String journalChild(ClientServerObject child)
  {
    String j = asJournalSymbol() + ".";
    // Children are compared by identity with freshly fetched objects; unmatched children fall back
    // to the superclass path.
    if (child == getRampCalculatorManager()) {
      j += "getRampCalculatorManager()";
    } else if (child == getAMGLinearSolver()) {
      j += "getAMGLinearSolver()";
    } else if (child == getSelectedPressureReferenceLocationOption()) {
      j += "getSelectedPressureReferenceLocationOption()";
    } else if (child == getPressureReferencePointManager()) {
      j += "getPressureReferencePointManager()";
    } else {
      j = super.journalChild(child);
    }

    return j;
  }

  protected void firePropertyChange(String property)
  {
    super.firePropertyChange(property);
    // Besides the normal property event, notifies the changed observable so that observers of the
    // object as a whole also learn of the change.
    getChangedObservable().notifyObservers();
  }

  public boolean displayNodeOnTree()
  {
    return true;
  }

}
