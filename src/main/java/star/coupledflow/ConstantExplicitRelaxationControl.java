/*
 * Holds a constant explicit under-relaxation factor, stored in a child scalar quantity under the
 * key "URF". The double accessors and the input accessors all route through getUrfQuantity, so
 * they act on one shared value. journalChild maps that child back to a getUrfQuantity() call so
 * that recorded scripts can reach it.
 */
package star.coupledflow;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.ScalarPhysicalQuantity;
import star.common.ScalarPhysicalQuantityInput;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "Constant Relaxation",
          hint = "Relaxation controlled using a constant value")
public class ConstantExplicitRelaxationControl
  extends ExplicitRelaxationControl
{
  public ConstantExplicitRelaxationControl(ClientServerObjectKey key)
  {
    super(key);
  }

  public ScalarPhysicalQuantity getUrfQuantity()
  {
    return (ScalarPhysicalQuantity) getClientServerObject("URF");
  }

  public double getURF()
  {
    // Gives the factor in SI units; setURF writes a raw double through setValue, while
    // setUrfQuantityInput replaces the whole input object.
    return getUrfQuantity().getSIValue();
  }

  @StarBeanProperty(display = " Explicit Relaxation",
                    hint = "Explicit relaxation constant value.")
  public ScalarPhysicalQuantityInput getUrfQuantityInput()
  {
    return getUrfQuantity().getInput();
  }

  public void setUrfQuantityInput(ScalarPhysicalQuantityInput v)
  {
    getUrfQuantity().setInput(v);
  }

  public void setURF(double d)
  {
    getUrfQuantity().setValue(d);
  }

  public boolean displayNodeOnTree()
  {
    return true;
  }

  public String journalChild(ClientServerObject child)
  {
    String j = asJournalSymbol() + ".";
    // Only the URF child is matched by identity; for any other child the prefix is discarded and
    // the superclass's path is used.
    if (child == getUrfQuantity()) {
      j += "getUrfQuantity()";
    } else {
      j = super.journalChild(child);
    }
    return j;
  }

}
