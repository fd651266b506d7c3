// Stand-in for the host's MinimumAllowableAbsolutePressure: a reference value of a physics continuum.
package star.flow;

import star.base.neo.ClientServerObjectKey;
import star.common.ScalarPhysicalQuantity;

public class MinimumAllowableAbsolutePressure extends ScalarPhysicalQuantity {

    public MinimumAllowableAbsolutePressure(ClientServerObjectKey key) {
        super(key);
    }
}
