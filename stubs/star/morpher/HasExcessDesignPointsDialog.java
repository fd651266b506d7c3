// Stand-in for the host's HasExcessDesignPointsDialog: the modal question asked when a mesh
// deformation has more design points than its limit.
package star.morpher;

import star.base.neo.NeoSystemOut;
import star.coremodule.SimulationProcessObject;

public abstract class HasExcessDesignPointsDialog {

    private final int _count;
    private final int _limit;

    public HasExcessDesignPointsDialog(int count, int limit) {
        _count = count;
        _limit = limit;
    }

    /** Prints the count and limit to the simulation's output and opens the question. */
    public void show(SimulationProcessObject spo) {
        NeoSystemOut.println(spo.getSimulation().getServer().getOutputName(),
            String.format("%d design points exceed the limit of %d.", _count, _limit));
        spo.setOpenDialog(this);
    }

    /** Host side: the user's OK. */
    public void ok() {
        onOk();
    }

    protected abstract void onOk();
}
