// Stand-in for the host's PhysicsParameter: a parameter whose values are of type T.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class PhysicsParameter<T> extends ClientServerObject {

    public PhysicsParameter(ClientServerObjectKey key) {
        super(key);
    }
}
