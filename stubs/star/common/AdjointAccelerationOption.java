// Stand-in for the host's AdjointAccelerationOption.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class AdjointAccelerationOption extends EnumeratedOption<Object> {

    public AdjointAccelerationOption(ClientServerObjectKey key) {
        super(key);
    }
}
