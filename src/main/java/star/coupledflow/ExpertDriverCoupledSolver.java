package star.coupledflow;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

/**
 * Coupled solver expert driver.
 */
@StarBean(display = "Expert Driver", hint = "Expert solution driver for Coupled Implicit solver (steady-state computations)")
public class ExpertDriverCoupledSolver extends ClientServerObject {
  public ExpertDriverCoupledSolver(ClientServerObjectKey key) {
    super(key);
  }

  /**
   * Enable corrections control for the Coupled Flow model
   */
  @StarBeanProperty(display = "Corrections Control", hint = "Enable corrections control for Coupled Flow model")
  public boolean getCorrectionsControlEnabled() {
    // The corrections control settings below are stored as named properties on the client-server
    // object; the getters read the stored value as is unless a clamp is shown.
    return getBoolean("CorrectionsControlEnabled");
  }

  /**
   * Specifies wether to enable the corrections control feature.
   *
   * @param newValue true to enable the feature,
   *                 false to disable it.
   */
  public void setCorrectionsControlEnabled(boolean newValue) {
    set("CorrectionsControlEnabled", newValue);
  }

  /**
   * @return the update frequency used by controls operating within the expert driver
   */
  @StarBeanProperty(display = "Corrections Control: Update Frequency",
      hint = "Update frequency for corrections control")
  public int getControlUpdateFreq() {
    return getInt("ControlUpdateFreq");
  }

  /**
   * Specifies the update frequency to be used by controls operating within the expert driver.
   *
   * @param i the update frequency to be used
   */
  public void setControlUpdateFreq(int i) {
    set("ControlUpdateFreq", i);
  }

  /**
   * @return the explicit-URF rate of increase factor (at least 1.01),
   *         after a solver controled reduction
   */
  @StarBeanProperty(display = "Corrections Control: URF Recovery Rate",
      hint = "Explicit-URF rate of increase, after a solver controled reduction")
  public double getUrfRecoveryRate() {
    // The lower bound is applied on read as well as on write, so a stored value below 1.01 (e.g.
    // 0.9) still reads as 1.01 and the rate always increases the relaxation.
    return Math.max(getDouble("UrfRecoveryRate"), 1.01);
  }

  /**
   * Sets the rate of increase (at least 1.01) applied to explicit relaxation
   * after a solver controled reduction.
   *
   * @param v rate of increase
   */
  public void setUrfRecoveryRate(double v) {
    set("UrfRecoveryRate", Math.max(v, 1.01));
  }

  /**
   * @return the minimum value for the explicit relaxation computed by corrections control
   */
  @StarBeanProperty(expert = true,
      display = "Corrections Control: Minimum Explicit Relaxation",
      hint = "Minimum allowed explicit relaxation computed by corrections control")
  public double getMinCorrectionScale() {
    return getDouble("MinCorrectionScale");
  }

  /**
   * Specifies the minimum value for the explicit relaxation scaling computed by corrections control.
   *
   * @param v minimum explicit relaxation scaling value.
   */
  public void setMinCorrectionScale(double v) {
    set("MinCorrectionScale", v);

  }

  /**
   * @return the maximum value for the explicit relaxation scaling computed by corrections control
   */
  @StarBeanProperty(expert = true,
      display = "Corrections Control: Maximum Explicit Relaxation",
      hint = "Maximum allowed explicit relaxation computed by corrections control")
  public double getMaxCorrectionScale() {
    return getDouble("MaxCorrectionScale");
  }

  /**
   * Specifies the maximum value for the explicit relaxation scaling computed by corrections control.
   *
   * @param v maximum explicit relaxation scaling value.
   */
  public void setMaxCorrectionScale(double v) {
    set("MaxCorrectionScale", v);
  }

  /**
   * @return the relative residual cutoff value for disabling the corrections control feature,
   * clamped to [1E-10, 0.1]
   */
  @StarBeanProperty(expert = true,
      display = "Corrections Control: Relative Residual Cutoff",
      hint = "Disable Corrections Control when the relative Continuity residual goes below the cutoff limit")
  public double getRelativeResidualCutoff() {
    // Clamps to [1E-10, 0.1] on read too, e.g. a stored 0.5 reads as 0.1 and 0 reads as 1E-10, so
    // values set by other paths still obey the range.
    return Math.min(Math.max(getDouble("RelativeResidualCutoff"), 1E-10), 0.1);
  }

  /**
   * Sets the relative residual cutoff value for disabling the corrections control feature.
   *
   * @param v the cutoff value, clamped to [1E-10, 0.1]
   */
  public void setRelativeResidualCutoff(double v) {
    set("RelativeResidualCutoff", Math.min(Math.max(v, 1E-10), 0.1));
  }

  /**
   * @return the number of iterations after which enhanced dissipation terms ramping
   *         is started
   */
  @Deprecated
  public int getEnhancedDissipationStartTransition() {
    // Delegates to the CoupledImplicitSolver two levels up the parent chain; the cast fails with a
    // ClassCastException if this driver is placed elsewhere.
    return ((CoupledImplicitSolver) getParent().getParent()).getEnhancedDissipationStartTransition();
  }

  /**
   * Specifies the number of iterations after which enhanced dissipation terms ramping
   * is started
   *
   * @param v the number of iterations
   */
  @Deprecated
  public void setEnhancedDissipationStartTransition(int v) {
    ((CoupledImplicitSolver) getParent().getParent()).setEnhancedDissipationStartTransition(v);
  }

  /**
   * @return the number of iterations by which ramping of the enhanced dissipation terms
   *         is completed
   */
  @Deprecated
  public int getEnhancedDissipationEndTransition() {
    // Same delegation as the start transition; the value lives on the grandparent solver, not on
    // this object.
    return ((CoupledImplicitSolver) getParent().getParent()).getEnhancedDissipationEndTransition();
  }

  /**
   * Specifies the number of iterations by which ramping of the enhanced dissipation terms
   * shall be completed
   *
   * @param v the number of iterations
   */
  @Deprecated
  public void setEnhancedDissipationEndTransition(int v) {
    ((CoupledImplicitSolver) getParent().getParent()).setEnhancedDissipationEndTransition(v);
  }

  /**
   * @return the tolerance used for determining if convergence is sufficiently achieved,
   * clamped to [0.01, 1]
   */
  public double getSufficientConvergenceTolerance() {
    // Clamps to [0.01, 1] on read, e.g. a stored 5 reads as 1 and 0.001 reads as 0.01.
    return Math.max(Math.min(getDouble("SufficientConvergenceTolerance"), 1d), 0.01d);
  }

  /**
   * Specifies the tolerance for determining sufficient convergence, used by the expert driver
   *
   * @param d tolerance value
   */
  public void setSufficientConvergenceTolerance(double d) {
    set("SufficientConvergenceTolerance", Math.min(Math.max(d, 0.01d), 1d));
  }

  /**
   * @return the iteration number after which the expert driver is enabled
   */
  @StarBeanProperty(display = "Expert-Driver Start Iteration",
      hint = "Enable Expert-Driver when iteration number is larger than the specified value")
  public int getExpertDriverStartIteration() {
    // The start iteration is kept at or below the cutoff iteration by the setters below.
    return getInt("ExpertDriverStartIteration");
  }

  /**
   * Specifies the iteration number after which the expert driver is enabled;
   * it is limited to the cutoff iteration.
   * @param v the iteration number
   */
  public void setExpertDriverStartIteration(int v) {
    set("ExpertDriverStartIteration", Math.min(v, getExpertDriverCutoffIteration()));
  }

  /**
   * @return the iteration number after which the expert driver is disabled
   */
  @StarBeanProperty(display = "Expert-Driver Cutoff Iteration",
      hint = "Disable Expert-Driver when iteration number is larger than the specified value")
  public int getExpertDriverCutoffIteration() {
    // The cutoff iteration is kept at or above the start iteration by the setters below.
    return getInt("ExpertDriverCutoffIteration");
  }

  /**
   * Specifies the iteration number after which the expert driver is disabled;
   * it is at least the start iteration.
   * @param v the iteration number
   */
  public void setExpertDriverCutoffIteration(int v) {
    set("ExpertDriverCutoffIteration", Math.max(v, getExpertDriverStartIteration()));
  }

  /**
   * @return the verbosity mode of the Expert Driver
   */
  @StarBeanProperty(expert = false, display = "Verbose", hint = "Enable Expert Driver verbosity")
  public boolean getVerbose() {
    return getBoolean("Verbose");
  }

  /**
   * Specifies an Expert Driver verbosity.
   *
   * @param newValue true to enable Expert Driver verbosity,
   *                 false to disable it.
   */
  public void setVerbose(boolean newValue) {
    set("Verbose", newValue);
  }

  /**
   * Always shown as a node in the tree.
   */
  public boolean displayNodeOnTree() {
    return true;
  }
}
