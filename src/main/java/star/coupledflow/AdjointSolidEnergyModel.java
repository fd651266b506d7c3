/*
 * Declares the Adjoint Solid Energy model bean, which adds no behavior beyond a base Model built
 * from a key.
 */
package star.coupledflow;

import star.base.neo.ClientServerObjectKey;
import star.common.Model;
import star.locale.annotation.StarBean;

@StarBean(display = "Adjoint Solid Energy",
          hint = "Adjoint Solid Energy Model")

public class AdjointSolidEnergyModel extends Model
{
    public AdjointSolidEnergyModel(ClientServerObjectKey key)
    {
        super(key);
    }
}
