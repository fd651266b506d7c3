/*
 * Keeps the adjoint model's discretization choice in a FlowUpwindOption child object and exposes
 * it as an enumerated property whose setter fires an "Upwind" change. In the journal, that child
 * is written as getUpwindOption() on this model's journal symbol, and other children are left to
 * the base class.
 */
package star.coupledflow;

import java.util.Collection;
import java.util.Vector;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoProperty;
import star.common.EnumeratedOptionInput;
import star.common.Model;
import star.flow.FlowUpwindOption;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "Adjoint Flow",
          hint = "Adjoint Flow Model")

public class AdjointFlowModel extends Model
{
    public AdjointFlowModel(ClientServerObjectKey key)
    {
        super(key);
    }
    
    @StarBeanProperty(display = "Adjoint Discretization",
                      hint = "Set Adjoint model discretization scheme",
                      link = "FlowUpwindOption")
    public EnumeratedOptionInput getUpwind()
    {
        return getUpwindOption().getSelectedInput();
    }
    
    public void setUpwind(EnumeratedOptionInput value)
    {
        getUpwindOption().setSelectedInput(value);
        
        firePropertyChange("Upwind");
    }
    
    public FlowUpwindOption getUpwindOption()
    {
        return (FlowUpwindOption)getClientServerObject("FlowUpwindOption");
    }
        
    public void ChildrenChanged(NeoProperty property)
    {
        // Observers of this model are notified each time this callback runs, so edits among its
        // children surface as changes to the model itself.
        this.getChangedObservable().notifyObservers();
    }
    
    public boolean isEmpty()
    {
        return false;
    }
    
    public Collection<Object> getChildren()
    {
        // The returned collection is a new copy of the base class's children; the option lookup
        // below adds nothing to it.
        Vector<Object> keys = new Vector<Object>(super.getChildren());
        
        if (!this.isEmpty())
        {
            getUpwindOption();
        }
        
        return keys;
    }
    
    public String journalChild(ClientServerObject child)
    {
        String j = (this.asJournalSymbol() + ".");
        
        if (child == getUpwindOption())
        {
            j += "getUpwindOption()";
        }
        else
        {
            // For any other child, the base class's journal string replaces the prefix built above
            // rather than extending it.
            j = super.journalChild(child);
        }
        return j;
    }
}
