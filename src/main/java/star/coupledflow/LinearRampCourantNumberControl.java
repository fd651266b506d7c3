package star.coupledflow;

import star.annotation.Internal;
import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.FieldFunctionTypeOption;
import star.common.IntegerValue;
import star.common.ScalarPhysicalQuantity;
import star.common.ScalarPhysicalQuantityInput;
import star.common.expression.ExpressionEditableType;
import star.common.expression.ExpressionPropertyEditor;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

/**
 * A solver runtime control that linearly ramps the CFL number that is used
 * by the solver.
 *
 */
@StarBean(display = "Linear Ramp CFL", hint = "CFL controlled using a linear ramp")
public class LinearRampCourantNumberControl
    extends CourantNumberControl
    implements ExpressionEditableType {

  /**
   * These tags name both the child objects and the linked bean properties, so they must match the
   * child names the objects are stored under.
   */
  private static final String START_ITERATION = "StartIteration";
  private static final String END_ITERATION = "EndIteration";
  private static final String INITIAL_RAMP_VALUE = "InitialRampValue";

  public LinearRampCourantNumberControl(ClientServerObjectKey key) {
    super(key);
  }

  public ScalarPhysicalQuantity getCFLQuantity() {
    return (ScalarPhysicalQuantity) getClientServerObject("TargetCFLValue");
  }

  /**
   * @return the CFL value currently used by the solver
   */
  @StarBeanProperty(display = "Current CFL", hint = "Current CFL value", readOnly = true, index = 0)
  public double getCFLCurrentValue() {
    // Read-only value written by the solver during the ramp; it is not the target.
    return getDouble("CFLCurrentValue");
  }

  /**
   * @return the scalar value to define the CFL number
   */
  @StarBeanProperty(display = "Target CFL", hint = "Target CFL value", index = 1)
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
    // Returns the current ramped value, so a getCFL read after setCFL can differ from the value
    // just set.
    return getCFLCurrentValue();
  }

  /**
   * Sets the target CFL value to be used by the solver.
   * If this control is active, this target CFL will be approached
   * according to linear ramp.
   * <p>
   * Note: Calling this method does not automatically enable the control.
   * </p>
   * @param newValue the target CFL value to set
   */
  @Override
  public void setCFL(double newValue) {
    // Changes only the target; the ramp approaches it from the current value once the control is
    // active.
    getCFLQuantity().setValue(newValue);
  }

  public IntegerValue getStartIterationValue() {
    // The iteration bounds are IntegerValue children so they can be given as expressions.
    return (IntegerValue) getClientServerObject(START_ITERATION);
  }

  /**
   * @return the definition as specified by the user
   */
  @StarBeanProperty(display = "Start Iteration",
      hint = "Iteration on which to begin ramping",
      editor = ExpressionPropertyEditor.class,
      link = START_ITERATION)
  public String getStartIterationDefinition() {
    // Returns the text the user entered, which may be an expression rather than a number.
    return getStartIterationValue().getDefinition();
  }

  /**
   * Sets the definition of a scalar expression.
   *
   * @param value a definition as a scalar expression
   */
  public void setStartIterationDefinition(String value) {
    getStartIterationValue().setDefinition(value);
  }

  /**
   * @return the iteration number at which this control begins setting CFL values
   */
  public int getStartIteration() {
    // Returns the evaluated integer, which may differ from the definition text when an expression
    // is used.
    return getStartIterationValue().getValue();
  }

  /**
   * Specifies the iteration number at which the value of this
   * control begins to apply.
   *
   * @param i the iteration number
   */
  public void setStartIteration(int i) {
    // Sets a plain number and replaces any expression definition.
    getStartIterationValue().setValue(i);
  }

  public IntegerValue getEndIterationValue() {
    return (IntegerValue) getClientServerObject(END_ITERATION);
  }

  /**
   * @return the definition as specified by the user
   */
  @StarBeanProperty(display = "End Iteration",
      hint = "Iteration on which to end ramping",
      editor = ExpressionPropertyEditor.class,
      link = END_ITERATION)
  public String getEndIterationDefinition() {
    return getEndIterationValue().getDefinition();
  }

  /**
   * Sets the definition of a scalar expression.
   *
   * @param value a definition as a scalar expression
   */
  public void setEndIterationDefinition(String value) {
    getEndIterationValue().setDefinition(value);
  }

  /**
   * @return the iteration number at which this control would be completed
   */
  public int getEndIteration() {
    // Returns the evaluated integer of the end definition; nothing here keeps it at or after the
    // start iteration.
    return getEndIterationValue().getValue();
  }

  /**
   * Specifies the iteration number at which ramping of the CFL value
   * should be completed
   *
   * @param i the iteration number
   */
  public void setEndIteration(int i) {
    getEndIterationValue().setValue(i);
  }

  public FieldFunctionTypeOption.Type getExpressionType() {
    // Iteration expressions are evaluated as scalars.
    return FieldFunctionTypeOption.Type.SCALAR;
  }

  @Internal
  public ClientServerObject getExpressionOwner(String propertyKey) {
    // Resolves the quantity that owns the expression for a property key, so the key must name an
    // IntegerValue child, such as START_ITERATION or END_ITERATION; any other key fails the cast.
    return ((IntegerValue) getClientServerObject(propertyKey)).getQuantity();
  }

  public ScalarPhysicalQuantity getInitialRampValueQuantity() {
    return (ScalarPhysicalQuantity) getClientServerObject(INITIAL_RAMP_VALUE);
  }

  /**
   * @return the scalar value to be used as the initial
   * CFL value, i.e before ramping
   */
  @StarBeanProperty(display = "Initial CFL",
      hint = "Value before ramping begins",
      link = INITIAL_RAMP_VALUE)
  public ScalarPhysicalQuantityInput getInitialRampValueQuantityInput() {
    return getInitialRampValueQuantity().getInput();
  }

  /**
   * Specifies the scalar value that is set before ramping begins.
   *
   * @param v the scalar value
   */
  public void setInitialRampValueQuantityInput(ScalarPhysicalQuantityInput v) {
    getInitialRampValueQuantity().setInput(v);
    // Fires a change for the initial value explicitly, since replacing the input on the child
    // quantity does not by itself notify listeners of this control.
    firePropertyChange(INITIAL_RAMP_VALUE);
  }

  /**
   * @return the value set before ramping begins
   */
  public double getInitialRampValue() {
    return getInitialRampValueQuantity().getValue();
  }

  /**
   * Specifies the constant value to be set before ramping begins.
   *
   * @param d the value
   */
  public void setInitialRampValue(double d) {
    // Unlike the input setter, this sets the value directly and fires no property change of its
    // own.
    getInitialRampValueQuantity().setValue(d);
  }

  /**
   * Displays a node on the tree for this class.
   *
   * @return true, always display node on the tree.
   */
  public boolean displayNodeOnTree(){
    return true;
  }

  @Override
  public String journalChild(ClientServerObject child) {
    // Each child quantity or value is journaled by its own getter; other children fall back to the
    // parent class, which discards the prefix built here.
    String j = asJournalSymbol() + ".";

    if (child == getCFLQuantity())
      j += "getCFLQuantity()";
    else if (child == getStartIterationValue())
      j += "getStartIterationValue()";
    else if (child == getEndIterationValue())
      j += "getEndIterationValue()";
    else if (child == getInitialRampValueQuantity())
      j += "getInitialRampValueQuantity()";
    else
      j = super.journalChild(child);
    return j;
  }
}
