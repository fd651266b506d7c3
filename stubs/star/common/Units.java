// Stand-in for the host's Units: a presentation name and a factor to SI.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class Units extends ClientServerObject {

    public Units(ClientServerObjectKey key) {
        super(key);
    }

    /** The factor that turns a value in these units into SI. */
    public double getConversion() {
        return getDouble("Conversion");
    }
}
