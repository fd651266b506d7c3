package star.coupledflow.ui;

import java.beans.IntrospectionException;

import star.common.ui.ModelNode;
import star.coupledflow.AdjointFlowModel;

/**
 * Node to show an AdjointFlowModel in the simulation tree.
 */
public class AdjointFlowModelNode extends ModelNode {
    public AdjointFlowModelNode(AdjointFlowModel model) throws IntrospectionException {
        // Passes the model to the generic model node for display.
        super(model);
    }
}
