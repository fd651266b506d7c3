// Stand-in for the host's PhysicsContinuum.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class PhysicsContinuum extends Continuum {

    public PhysicsContinuum(ClientServerObjectKey key) {
        super(key);
    }

    public ReferenceValues getReferenceValues() {
        return (ReferenceValues) getClientServerObject("ReferenceValues");
    }
}
