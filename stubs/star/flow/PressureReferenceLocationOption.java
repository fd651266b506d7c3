// Stand-in for the host's PressureReferenceLocationOption: where the pressure reference is (1: at a reference point).
package star.flow;

import star.base.neo.ClientServerObjectKey;
import star.common.EnumeratedOption;

public class PressureReferenceLocationOption extends EnumeratedOption<Object> {

    public PressureReferenceLocationOption(ClientServerObjectKey key) {
        super(key);
    }
}
