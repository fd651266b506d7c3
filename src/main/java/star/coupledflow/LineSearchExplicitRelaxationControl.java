package star.coupledflow;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.ScalarPhysicalQuantity;
import star.common.ScalarPhysicalQuantityInput;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

/**
 * Explicit Relaxation Control that can be used with the Coupled Flow Solver
 *
 */
@StarBean(display = "Line Search", hint = "Explicit relaxation automatically controlled using a line search")
public class LineSearchExplicitRelaxationControl extends ExplicitRelaxationControl {
  public LineSearchExplicitRelaxationControl(ClientServerObjectKey key) {
    super(key);
  }

  /**
   * @return the minimum URF to use for this control
   */
  public ScalarPhysicalQuantity getMinUrfQuantity() {
    // The minimum and maximum URF are physical quantity children, so each input can hold a value
    // or a definition; nothing here checks that minimum is at most maximum.
    return (ScalarPhysicalQuantity) getClientServerObject("MinURF");
  }

  /**
   * @return the maximum URF to use for this control
   */
  public ScalarPhysicalQuantity getMaxUrfQuantity() {
    return (ScalarPhysicalQuantity) getClientServerObject("MaxURF");
  }

  /**
   * @return the last update URF by the control
   */
  @StarBeanProperty(display = "Current Relaxation", hint = "Current relaxation value", readOnly = true)
  public double getLastURF() {
    // Read-only value written by the line search; it is what the solver uses as the URF.
    return getDouble("LastURF");
  }

  /**
   * @return the URF to use with this control
   */
  @Override
  public double getURF() {
    // Returns the last URF computed by the line search rather than a user setting.
    return getLastURF();
  }

  /**
   * @return the update frequency to be used by the line search algorithm
   */
  @StarBeanProperty(display = "Update Frequency",
      hint = "Update frequency for corrections control")
  public int getControlUpdateFreq() {
    // This update frequency is stored on the control itself and is separate from the expert
    // driver's setting of the same name.
    return getInt("ControlUpdateFreq");
  }

  /**
   * Specifies the update frequency to be used by the line search algorithm.
   *
   * @param i the update frequency to be used
   */
  public void setControlUpdateFreq(int i) {
    set("ControlUpdateFreq", i);
  }

  /**
   * @return the minimum allowed value of explicit relaxation for the line search algorithm.
   */
  @StarBeanProperty(display = "Minimum Explicit Relaxation",
      hint = "Minimum allowed explicit relaxation computed by line search")
  public ScalarPhysicalQuantityInput getMinUrfQuantityInput() {
    return getMinUrfQuantity().getInput();
  }

  /**
   * Specifies the minimum allowed value of explicit relaxation for the line search algorithm.
   *
   * @param v minimum explicit relaxation value.
   */
  public void setMinUrfQuantityInput(ScalarPhysicalQuantityInput v) {
    getMinUrfQuantity().setInput(v);
  }

  /**
   * @return the maximum allowed value of explicit relaxation for the line search algorithm.
   */
  @StarBeanProperty(display = "Maximum Explicit Relaxation",
      hint = "Maximum allowed explicit relaxation computed by line search")
  public ScalarPhysicalQuantityInput getMaxUrfQuantityInput() {
    return getMaxUrfQuantity().getInput();
  }

  /**
   * Specifies the maximum allowed value of explicit relaxation for the line search algorithm.
   *
   * @param v maximum explicit relaxation value.
   */
  public void setMaxUrfQuantityInput(ScalarPhysicalQuantityInput v) {
    getMaxUrfQuantity().setInput(v);
  }

  /**
   * @return the verbosity mode of the line search algorithm
   */
  @StarBeanProperty(display = "Verbose", hint = "Enable verbosity during explicit relaxation line search")
  public boolean getVerbose() {
    return getBoolean("Verbose");
  }

  /**
   * Specifies the verbosity flag for the line search algorithm.
   *
   * @param newValue true to enable line search verbosity,
   *                 false to disable it.
   */
  public void setVerbose(boolean newValue) {
    set("Verbose", newValue);
  }

  @Override
  public String journalChild(ClientServerObject child) {
    String j = asJournalSymbol() + ".";
    // Each URF quantity is journaled by its getter; other children fall back to the parent class,
    // which discards the prefix built here.
    if (child == getMinUrfQuantity())
      j += "getMinUrfQuantity()";
    else if (child == getMaxUrfQuantity())
      j += "getMaxUrfQuantity()";
    else
      j = super.journalChild(child);
    return j;
  }
}
