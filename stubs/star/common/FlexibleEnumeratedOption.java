// Stand-in for the host's FlexibleEnumeratedOption.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class FlexibleEnumeratedOption<T> extends EnumeratedOption<T> {

    public FlexibleEnumeratedOption(ClientServerObjectKey key) {
        super(key);
    }
}
