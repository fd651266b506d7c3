// Stand-in for the host's SolverManager.
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class SolverManager extends ClientServerObjectManager<Solver> {

    public SolverManager(ClientServerObjectKey key) {
        super(key);
    }

    /** The first solver that is an instance of the class, or null. */
    public Solver hasSolver(Class<?> type) {
        return getObjects().stream().filter(type::isInstance).findFirst().orElse(null);
    }

    /** The first solver whose class has that name, or null. */
    public Solver hasObjectOfClass(String className) {
        return getObjects().stream().filter(s -> s.getClass().getName().equals(className)).findFirst().orElse(null);
    }
}
