// Stand-in for the host's MarsSchemeParameters.
package star.flow;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class MarsSchemeParameters extends ClientServerObject {

    public MarsSchemeParameters(ClientServerObjectKey key) {
        super(key);
    }
}
