// Stand-in for the host's NodeComboPropertyEditor: a property editor that offers objects in a
// combo box.
package star.coremodule.beaninfo;

import java.beans.PropertyEditorSupport;
import java.util.Collection;

import org.openide.nodes.Node;

import star.base.neo.ClientServerObject;
import star.common.Simulation;

public abstract class NodeComboPropertyEditor extends PropertyEditorSupport {

    public NodeComboPropertyEditor() {
    }

    /** The objects the combo box offers. */
    public abstract Collection getOptions(Node node);

    /** The class of the objects the property takes. */
    protected abstract Class getEditedClass();

    /** The simulation of the bean being edited. */
    protected Simulation getSimulation() {
        return ((ClientServerObject) getSource()).getSimulation();
    }
}
