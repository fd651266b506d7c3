// Stand-in for the host's HighOrderTemporalDiscretizationOption.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class HighOrderTemporalDiscretizationOption extends ClientServerObject {

    public HighOrderTemporalDiscretizationOption(ClientServerObjectKey key) {
        super(key);
    }

    /** Whether the server shows the option, as its "Visible" value says. */
    public boolean isVisible() {
        return getBoolean("Visible");
    }
}
