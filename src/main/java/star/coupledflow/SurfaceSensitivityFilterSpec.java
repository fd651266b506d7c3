/*
 * Declares a physics parameter whose values are SurfaceSensitivityFilterSpecLeaf objects and adds
 * nothing beyond passing its key to the base constructor.
 */
package star.coupledflow;

import star.base.neo.ClientServerObjectKey;
import star.common.PhysicsParameter;
import star.locale.annotation.StarBean;

@StarBean(display = "Surface Sensitivity Filter Parameters", hint = "Filtering parameters")
public class SurfaceSensitivityFilterSpec extends PhysicsParameter<SurfaceSensitivityFilterSpecLeaf> {
	
    public SurfaceSensitivityFilterSpec(ClientServerObjectKey key) {
		super(key);
	}
}
