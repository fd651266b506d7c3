package star.coupledflow.ui;

import java.beans.IntrospectionException;

import star.common.ui.ModelNode;
import star.coupledflow.CoupledFlowModel;

/**
 * Node to show an CoupledFlowModel in the simulation tree.
 */
public class CoupledFlowModelNode extends ModelNode {
    public CoupledFlowModelNode(CoupledFlowModel model) throws IntrospectionException {
        // The model is passed in both argument positions of the base node.
        super(model, model);
    }
}
