// Stand-in for the host's Model.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class Model extends ClientServerObject {

    public Model(ClientServerObjectKey key) {
        super(key);
    }

    /** The nearest ancestor that is a continuum. */
    public Continuum getContinuum() {
        ClientServerObject o = getParent();
        while (o != null && !(o instanceof Continuum)) {
            o = o.getParent();
        }
        return (Continuum) o;
    }
}
