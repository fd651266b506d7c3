/*
 * Declares a model type that only passes its client-server key to the base Model constructor.
 */
package star.coupledflow;

import star.base.neo.ClientServerObjectKey;
import star.common.Model;
import star.locale.annotation.StarBean;

@StarBean(display = "Adjoint Mesh", hint = "Adjoint Mesh Model")
public class AdjointMeshModel extends Model {

    public AdjointMeshModel(ClientServerObjectKey key) {
        super(key);
    }
}
