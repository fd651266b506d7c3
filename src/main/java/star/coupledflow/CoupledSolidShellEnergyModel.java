package star.coupledflow;

import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;

//--- CLASS IMPLEMENTATION -------------------------------------------
/**
 * The coupled solid shell energy model is used to model thermal energy
 * in a thin coupled solid region
 */
@StarBean(display="Coupled Solid Energy",
          hint="Coupled energy model for thin solid materials")
public class CoupledSolidShellEnergyModel extends CoupledSolidEnergyModel
{
    //--- Constructor --------------------------------------------------

	/**
	 * Creation constructor  - DO NOT USE, appearance is subject to change
	 * without notice.
	 * @param key the object key
	 * @exclude 
	 */
	public CoupledSolidShellEnergyModel(ClientServerObjectKey key) {
        // Adds no behaviour; it reuses every setting of the parent model for thin solid regions.
        super(key);
    }
}
