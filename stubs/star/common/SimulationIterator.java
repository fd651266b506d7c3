// Stand-in for the host's SimulationIterator: its steps and runs are server commands.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoProperty;

public class SimulationIterator extends ClientServerObject {

    public SimulationIterator(ClientServerObjectKey key) {
        super(key);
    }

    public void step(AdjointRunnableSolver solver, int steps) {
        NeoProperty args = new NeoProperty();
        args.put("Solver", solver);
        args.put("Steps", steps);
        execute("Step", args);
    }

    public void run(AdjointRunnableSolver solver) {
        NeoProperty args = new NeoProperty();
        args.put("Solver", solver);
        execute("Run", args);
    }
}
