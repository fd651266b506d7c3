package star.coupledflow;

import java.util.Collection;
import java.util.Vector;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.EnumeratedOptionInput;

/**
 * The ExplicitRelaxationController manages the explicit relaxation
 * control to be used by the Coupled Flow solver.
 * @see LineSearchExplicitRelaxationControl
 *
 */
public class ExplicitRelaxationController extends ClientServerObject {
  private static final String RELAXATION_OPTION_TAG = "ExplicitRelaxationControlOption";
  private static final String RELAXATION_CONTROL_TAG = "ExplicitRelaxationControl";

  public ExplicitRelaxationController(ClientServerObjectKey key) {
    super(key);
  }

/**
 * @return the relaxation control used by the coupled flow solver
 */
  public ExplicitRelaxationControl getExplicitRelaxationControl() {
    // The control object is looked up by tag on every call rather than held in a field.
    return (ExplicitRelaxationControl) getClientServerObject(RELAXATION_CONTROL_TAG);
  }

  /**
   * @return the explicit relaxation control option
   */
  public ExplicitRelaxationControlOption getExplicitRelaxationControlOption() {
    return (ExplicitRelaxationControlOption) getClientServerObject(RELAXATION_OPTION_TAG);
  }

  /**
   * @return the selected input for the control type
   */
  public EnumeratedOptionInput getSelectedRelaxationOption() {
    return getExplicitRelaxationControlOption().getSelectedInput();
  }

  /**
   * Sets the option used to select the explicit relaxation control
   * to be used
   * @param newValue the selected option input
   */
  public void setSelectedRelaxationOption(EnumeratedOptionInput newValue) {
    getExplicitRelaxationControlOption().setSelectedInput(newValue);
  }

  @Override
  public String journalChild(ClientServerObject child) {
    String j = asJournalSymbol() + ".";

    // The control is journaled with a type cast because the getter returns the abstract base type
    // and scripts need the concrete subclass.
    if (child == getExplicitRelaxationControl())
      j = child.getTypeCast(j + "getExplicitRelaxationControl()");
    else if (child == getExplicitRelaxationControlOption())
      j += "getExplicitRelaxationControlOption()";
    else
      j = super.journalChild(child);

    return j;
  }

  /**
   * Always reports itself as non-empty, so the node is kept even if it has no other content.
   */
  public boolean isEmpty() {
    return false;
  }

  /**
   * Only the relaxation control is listed as a child; the option object is left out of the list.
   */
  public Collection<Object> getChildren() {
    Vector<Object> objects = new Vector<> ();
    objects.add(getExplicitRelaxationControl());
    return objects;
  }

  /**
   * Also notifies the changed observable when a property changes
   */
  @Override
  protected void firePropertyChange(String property) {
    // Observers of the changed observable are notified after the normal property listeners.
    super.firePropertyChange(property);
    getChangedObservable().notifyObservers();
  }
}
