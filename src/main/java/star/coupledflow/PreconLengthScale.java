package star.coupledflow;

import star.base.neo.ClientServerObjectKey;
import star.common.ScalarPhysicalQuantity;
import star.locale.annotation.StarBean;

/**
 * A characteristic length scale of the continuum for use with preconditioning.
 */
@StarBean(display="Characteristic Length",
          hint="A characteristic length scale of the continuum for use with preconditioning",
          visualId="BoundaryConditionNodeIcon")
public class PreconLengthScale extends ScalarPhysicalQuantity {

    /**
     * Holds one scalar length value with its units; the value is kept by the base quantity.
     */
    public PreconLengthScale(ClientServerObjectKey key) {
        super(key);
    }

}
