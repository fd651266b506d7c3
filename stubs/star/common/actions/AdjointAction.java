// Stand-in for the host's AdjointAction: a menu action on the adjoint solver.
package star.common.actions;

import java.util.ArrayList;
import java.util.Collection;

import org.openide.util.Lookup;
import org.openide.util.Utilities;

import star.coremodule.SimulationProcessObject;

/**
 * Reads the simulation's process object and the selected objects from the context that the host
 * gives it, by default the global action context.
 */
public abstract class AdjointAction {

    private Lookup _context = Utilities.actionsGlobalContext();

    public AdjointAction() {
    }

    /** Host side: the context the action runs in. */
    public void setContext(Lookup context) {
        _context = context;
    }

    public abstract void performAction();

    protected SimulationProcessObject getSimulationProcessObject() {
        return _context.lookup(SimulationProcessObject.class);
    }

    protected <T> Collection<T> lookupObjects(Class<T> type) {
        return new ArrayList<>(_context.lookupAll(type));
    }
}
