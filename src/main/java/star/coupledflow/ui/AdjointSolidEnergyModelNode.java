package star.coupledflow.ui;

import java.beans.IntrospectionException;

import star.common.ui.ModelNode;
import star.coupledflow.AdjointSolidEnergyModel;

/**
 * Node to show an AdjointSolidEnergyModel in the simulation tree.
 */
public class AdjointSolidEnergyModelNode extends ModelNode {
    public AdjointSolidEnergyModelNode(AdjointSolidEnergyModel model) throws IntrospectionException {
        // Passes the model to the generic model node to show it in the tree.
        super(model);
    }
}
