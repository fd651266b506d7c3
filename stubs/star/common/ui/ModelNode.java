// Stand-in for the host's ModelNode: the tree node of a model.
package star.common.ui;

import java.beans.IntrospectionException;

import star.base.neo.ui.ClientServerObjectNode;
import star.common.Model;

public class ModelNode extends ClientServerObjectNode {

    public ModelNode(Model model) throws IntrospectionException {
        super(model);
    }

    public ModelNode(Model model, Model bean) throws IntrospectionException {
        super(model, bean);
    }
}
