// Stand-in for the host's Continuum.
package star.common;

import java.util.Collection;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class Continuum extends ClientServerObject {

    public Continuum(ClientServerObjectKey key) {
        super(key);
    }

    public ModelManager getModelManager() {
        return (ModelManager) getClientServerObject("ModelManager");
    }

    /** This continuum when it is a physics continuum, else null. */
    public PhysicsContinuum getPhysicsContinuum() {
        return this instanceof PhysicsContinuum ? (PhysicsContinuum) this : null;
    }

    @Override
    public Collection<Object> getChildren() {
        return getChildObjects();
    }
}
