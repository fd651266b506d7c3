// Stand-in for the host's part group of a report: the parts the report is on.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class Parts extends ClientServerObjectManager<ClientServerObject> {

    public Parts(ClientServerObjectKey key) {
        super(key);
    }
}
