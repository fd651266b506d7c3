// Stand-in for the host's ModelManager of a continuum.
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class ModelManager extends ClientServerObjectManager<Model> {

    public ModelManager(ClientServerObjectKey key) {
        super(key);
    }

    /** The first model that is an instance of the class, or null. */
    public Model hasModel(Class<?> type) {
        return getObjects().stream().filter(type::isInstance).findFirst().orElse(null);
    }
}
