// Stand-in for the host's Solver.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class Solver extends ClientServerObject {

    public Solver(ClientServerObjectKey key) {
        super(key);
    }

    /** The solver's ramp calculator manager, given the name. */
    protected RampCalculatorManager getNamedRampCalculatorManager(String name) {
        RampCalculatorManager ramp = (RampCalculatorManager) getClientServerObject("RampCalculatorManager");
        ramp.setPresentationName(name);
        return ramp;
    }
}
