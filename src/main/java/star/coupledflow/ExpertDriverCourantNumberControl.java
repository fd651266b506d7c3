package star.coupledflow;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.ScalarPhysicalQuantity;
import star.common.ScalarPhysicalQuantityInput;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

/**
 * A solver runtime control that sets a target CFL value that is used by the expert driver.
 */
@StarBean(display = "Expert Driver CFL", hint = "CFL controlled using an expert driver")
public class ExpertDriverCourantNumberControl extends CourantNumberControl {
  public ExpertDriverCourantNumberControl(ClientServerObjectKey key) {
    super(key);
  }

  public boolean displayNodeOnTree() {
    return true;
  }

  public ScalarPhysicalQuantity getCFLQuantity() {
    // The target CFL is a physical quantity child, so its input can hold a value or a definition
    // rather than a plain double.
    return (ScalarPhysicalQuantity) getClientServerObject("TargetCFLValue");
  }

  /**
   * @return the CFL value currently used by the solver
   */
  @StarBeanProperty(display = "Current CFL", hint = "Current CFL value", readOnly = true)
  public double getCFLCurrentValue() {
    // Read-only value written by the solver; it can differ from the target while ramping or after
    // a reduction.
    return getDouble("CFLCurrentValue");
  }

  /**
   * @return the scalar value to define the CFL number
   */
  @StarBeanProperty(display = "Target CFL", hint = "Target CFL value")
  public ScalarPhysicalQuantityInput getCFLQuantityInput() {
    return getCFLQuantity().getInput();
  }

  /**
   * @param v the scalar value to define the CFL number
   */
  public void setCFLQuantityInput(ScalarPhysicalQuantityInput v) {
    getCFLQuantity().setInput(v);
  }

  /**
   * @return the CFL value currently used by the solver
   */
  @Override
  public double getCFL() {
    // Returns the current value, not the target, so getCFL and setCFL do not round-trip.
    return getCFLCurrentValue();
  }

  /**
   * Sets the target CFL value to be used by the solver.
   * <p>
   * Note: Calling this method does not automatically enable the control.
   * </p>
   * @param newValue the target CFL value to set
   */
  @Override
  public void setCFL(double newValue) {
    // Writes only the target quantity; the current value stays as the solver last set it.
    getCFLQuantity().setValue(newValue);
  }

  /**
   * @return the constant value that is set before ramping begins
   */
  @StarBeanProperty(display = "Initial CFL", hint = "Value before ramping begins")
  public double getInitialRampValue() {
    // The ramp settings here are plain stored properties, unlike the linear ramp control which
    // keeps them as expression values.
    return getDouble("InitialRampValue");
  }

  /**
   * Specifies the constant value to be set before ramping begins.
   *
   * @param d the value
   */
  public void setInitialRampValue(double d) {
    set("InitialRampValue", d);

  }

  /**
   * @return the iteration number at which CFL ramping begins
   */
   @StarBeanProperty(display = "Ramp: Start Iteration", hint = "Iteration on which to begin CFL ramping")
  public int getStartIteration() {
    return getInt("StartIteration");
  }

  /**
   * Specifies the iteration number at which CFL ramping begins.
   *
   * @param i the iteration number
   */
  public void setStartIteration(int i) {
    set("StartIteration", i);
  }

  /**
   * @return the iteration number at which ramping of the CFL value would be completed
   * by this control
   */
  @StarBeanProperty(display = "Ramp: End Iteration", hint = "Iteration on which to end CFL ramping")
  public int getEndIteration() {
    return getInt("EndIteration");
  }

  /**
   * Specifies the iteration number at which CFL ramping ends.
   *
   * @param i the iteration number
   */
  public void setEndIteration(int i) {
    set("EndIteration", i);
  }

  /**
   * Kept only for compatibility; verbosity is controlled on the expert driver.
   */
  @Deprecated
  public boolean getVerbose() {
    return getBoolean("Verbose");
  }

  @Deprecated
  public void setVerbose(boolean newValue) {
    set("Verbose", newValue);
  }

  /**
   * @return the CFL value rate of increase factor, clamped to [1.01, 1.5],
   *         applied after a solver controlled reduction
   */
  @StarBeanProperty(expert = true,
      display = "CFL Recovery Rate", hint = "CFL rate of increase after a solver controlled reduction")
  public double getCflRecoveryRate() {
    // Clamped to [1.01, 1.5] on read as well as on write, e.g. a stored 2.0 reads as 1.5.
    return Math.min(Math.max(getDouble("CflRecoveryRate"), 1.01), 1.5);
  }

  /**
   * Sets the rate of increase, clamped to [1.01, 1.5], applied to the CFL value
   * after a solver controlled reduction
   *
   * @param v rate of increase
   */
  public void setCflRecoveryRate(double v) {
    set("CflRecoveryRate", Math.min(Math.max(v, 1.01), 1.5));
  }

  /**
   * @return the target / optimal number of AMG cycles, clamped to [2, 15], that is used
   *         by the CFL limiting algorithm
   */
  @StarBeanProperty(expert = true,
      display = "Target AMG Cycles", hint = "Target (optimal) AMG number of cycles, used by the CFL limiting algorithm")
  public int getAmgNrCyclesForCflLimiting() {
    // Clamped to [2, 15] on read as well as on write, e.g. a stored 1 reads as 2 and 20 reads as
    // 15.
    return Math.min(Math.max(getInt("AmgNrCyclesForCflLimiting"), 2), 15);
  }

  /**
   * Specifies the target / optimal number of AMG cycles, clamped to [2, 15], that is used
   * by the CFL limiting algorithm
   *
   * @param v the target number AMG of cycles
   */
  public void setAmgNrCyclesForCflLimiting(int v) {
    set("AmgNrCyclesForCflLimiting", Math.min(Math.max(v, 2), 15));
  }

  @Override
  public String journalChild(ClientServerObject child) {
    // The target CFL quantity is journaled by its getter; every other child falls back to the
    // parent class, which discards the prefix built here.
    String j = asJournalSymbol() + ".";
    if (child == getCFLQuantity())
      j += "getCFLQuantity()";
    else
      j = super.journalChild(child);
    return j;
  }
}
