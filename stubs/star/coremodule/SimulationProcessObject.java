// Stand-in for the host's SimulationProcessObject: the client's handle on a running simulation.
package star.coremodule;

import star.common.Simulation;

public class SimulationProcessObject {

    private final Simulation _simulation;
    private Object _openDialog;

    public SimulationProcessObject(Simulation simulation) {
        _simulation = simulation;
    }

    public Simulation getSimulation() {
        return _simulation;
    }

    /** Host side: the dialog open on this simulation, or null. */
    public Object getOpenDialog() {
        return _openDialog;
    }

    public void setOpenDialog(Object dialog) {
        _openDialog = dialog;
    }
}
