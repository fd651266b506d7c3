// Stand-in for the host's GeneralUpwindParameters.
package star.flow;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class GeneralUpwindParameters extends ClientServerObject {

    public GeneralUpwindParameters(ClientServerObjectKey key) {
        super(key);
    }
}
