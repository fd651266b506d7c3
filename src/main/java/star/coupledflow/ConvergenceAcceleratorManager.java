/*
 * Holds the single active convergence accelerator, together with an option that selects which kind
 * is used. The tree shows the accelerator as the only child, and only when its displayNodeOnTree
 * returns true; otherwise the manager reports itself empty. Changing the selected option fires a
 * property change and notifies observers. journalChild maps the option and the accelerator to
 * their getters, casting the accelerator to its concrete type.
 */
package star.coupledflow;

import java.util.Collection;
import java.util.Vector;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;
import star.common.EnumeratedOptionInput;
import star.locale.Localizer;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.locale.annotation.StarField;

@StarBean(display = "Convergence Accelerator Options",
          hint = "Coupled-implicit solver convergence accelerator options")
public class ConvergenceAcceleratorManager
  extends ClientServerObjectManager<ConvergenceAccelerator>
{
  public ConvergenceAcceleratorManager(ClientServerObjectKey key)
  {
    super(key);
  }

  @StarField("Convergence Accelerators")
  private static final String SS_NAME = Localizer.getField("SS_NAME");
  /**
   * The label is kept per instance and starts from the localized default; setPresentationName
   * changes only this object's copy.
   */
  private String _presentationName = SS_NAME;

  public String getPresentationName()
  {
    return _presentationName;
  }

  public void setPresentationName(String presentationName)
  {
    _presentationName = presentationName;
  }

  public ConvergenceAcceleratorOption getConvergenceAcceleratorOption()
  {
    return (ConvergenceAcceleratorOption) getClientServerObject("ConvergenceAcceleratorOption");
  }

  @StarBeanProperty(display = "Convergence Accelerators",
                    hint = "Select a convergence accelerator")
  public EnumeratedOptionInput getConvergenceAcceleratorOptionInput()
  {
    return getConvergenceAcceleratorOption().getSelectedInput();
  }

  public void setConvergenceAcceleratorOptionInput(EnumeratedOptionInput value)
  {
    getConvergenceAcceleratorOption().setSelectedInput(value);
    // Fired after the new selection is stored, so listeners read the updated option.
    firePropertyChange("ConvergenceAcceleratorOption");
  }

  public ConvergenceAccelerator getConvergenceAccelerator()
  {
    return (ConvergenceAccelerator) getClientServerObject("ConvergenceAccelerator");
  }

  public boolean isEmpty()
  {
    // Empty exactly when the accelerator hides its node, so isEmpty and getChildren agree.
    return !getConvergenceAccelerator().displayNodeOnTree();
  }

  public Collection<Object> getChildren()
  {
    // The option child is never listed here; it is reached through the option input property
    // instead.
    Vector<Object> keys = new Vector<Object>();
    if (getConvergenceAccelerator().displayNodeOnTree()) {
      keys.add(getConvergenceAccelerator());
    }
    return keys;
  }

  protected void firePropertyChange(String property)
  {
    super.firePropertyChange(property);
    getChangedObservable().notifyObservers();
  }

  public String journalChild(ClientServerObject child)
  {
    String j = asJournalSymbol() + ".";

    if (child == getConvergenceAcceleratorOption()) {
      j += "getConvergenceAcceleratorOption()";
    } else if (child == getConvergenceAccelerator()) {
      // The accelerator is held under the abstract type, so the path is wrapped in the child's own
      // type cast for scripts to reach subclass methods.
      j = child.getTypeCast(j + "getConvergenceAccelerator()");
    } else {
      j = super.journalChild(child);
    }

    return j;
  }

  /**
   * Tells the generic manager that its items are convergence accelerators.
   */
  public Class<? extends ClientServerObject> getManagedType()
  {
    return ConvergenceAccelerator.class;
  }
}
