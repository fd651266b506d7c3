package star.coupledflow.ui;

import java.util.Collection;
import java.util.Vector;

import org.openide.nodes.Node;

import star.common.AdjointCostFunction;
import star.coremodule.beaninfo.NodeComboPropertyEditor;

/**
 * The AdjointCostFunctionEditor is a derived class of NodeComboPropertyEditor in
 * order to change the list of objects for this property to contain only
 * AdjointCostFunction objects.
 */
public class AdjointCostFunctionEditor extends NodeComboPropertyEditor
{
    /**
     * Returns the desired combo values.
     * @return       Collection of objects possible for the list.
     */
    @Override
    public java.util.Collection getOptions(Node node)
    {
        Vector<AdjointCostFunction> costFunctions = new Vector<>();
        // Slot 0 is always null, so the combo offers "no cost function" ahead of the real ones;
        // removing it would leave no way to clear the property.
        costFunctions.add(0, null);
        Collection<AdjointCostFunction> adjCosts =
                getSimulation().getAdjointCostFunctionManager().getObjects();

        // Cost functions follow the null entry in the order the manager returns them; an empty
        // manager yields a list holding only null.
        for (AdjointCostFunction f : adjCosts)
        {
            costFunctions.add(f);
        }
        return costFunctions;
    }

    /**
     * Returns the desired class to this property.
     * @return             Class to restrict the available nodes to.
     */
    @Override
    protected Class getEditedClass()
    {
        // Restricts selectable nodes to AdjointCostFunction objects.
        return AdjointCostFunction.class;
    }
}
