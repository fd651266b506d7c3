// Stand-in for the host's SimulationLockOperation: work done while holding the simulation.
package star.coremodule.actions;

import star.coremodule.SimulationProcessObject;

public abstract class SimulationLockOperation {

    private final SimulationProcessObject _spo;

    public SimulationLockOperation(SimulationProcessObject spo) {
        _spo = spo;
    }

    protected abstract void performAction();

    /** Runs performAction() on the caller's thread while holding the simulation's lock. */
    public void execute() {
        synchronized (_spo.getSimulation()) {
            performAction();
        }
    }
}
