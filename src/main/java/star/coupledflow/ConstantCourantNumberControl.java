/*
 * Exposes a constant Courant (CFL) number setting as a tree node whose value lives in a child
 * scalar quantity registered under the key "CFL". Every getter and setter goes through
 * getCFLQuantity, so the raw double accessors and the input-object accessors read and write the
 * same stored value. journalChild tells the journal how to reach that child from this object.
 */
package star.coupledflow;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.ScalarPhysicalQuantity;
import star.common.ScalarPhysicalQuantityInput;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "Constant CFL",
          hint = "CFL controlled using a constant value")
public class ConstantCourantNumberControl
  extends CourantNumberControl
{
  public ConstantCourantNumberControl(ClientServerObjectKey key)
  {
    super(key);
  }

  public ScalarPhysicalQuantity getCFLQuantity()
  {
    // The quantity is looked up by key on each call, so every accessor acts on the current child
    // object.
    return (ScalarPhysicalQuantity) getClientServerObject("CFL");
  }

  public double getCFL()
  {
    // Returns the value in SI units, whatever units its input was given in.
    return getCFLQuantity().getSIValue();
  }

  @StarBeanProperty(display = "Constant CFL",
                    hint = "CFL controlled using a constant value")
  public ScalarPhysicalQuantityInput getCFLQuantityInput()
  {
    return getCFLQuantity().getInput();
  }

  public void setCFLQuantityInput(ScalarPhysicalQuantityInput v)
  {
    getCFLQuantity().setInput(v);
  }

  public void setCFL(double d)
  {
    // Writes a bare number, while setCFLQuantityInput replaces the whole input object on the same
    // quantity.
    getCFLQuantity().setValue(d);
  }

  public boolean displayNodeOnTree()
  {
    return true;
  }

  public String journalChild(ClientServerObject child)
  {
    String j = asJournalSymbol() + ".";

    // Identity comparison against the live child; any other child falls back to the superclass,
    // which replaces the prefix built above.
    if (child == getCFLQuantity()) {
      j += "getCFLQuantity()";
    } else {
      j = super.journalChild(child);
    }

    return j;
  }
}
