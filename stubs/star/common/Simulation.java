// Stand-in for the host's Simulation: the root of the server's objects.
package star.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoProperty;

/**
 * The root object: its managers, the journal of user actions and the log of server commands.
 */
public class Simulation extends ClientServerObject {

    private final List<String> _journal = new ArrayList<>();
    private final List<NeoProperty> _commands = new ArrayList<>();

    public Simulation(ClientServerObjectKey key) {
        super(key);
    }

    public SolverManager getSolverManager() {
        return (SolverManager) getClientServerObject("SolverManager");
    }

    public ContinuumManager getContinuumManager() {
        return (ContinuumManager) getClientServerObject("ContinuumManager");
    }

    public SimulationIterator getSimulationIterator() {
        return (SimulationIterator) getClientServerObject("SimulationIterator");
    }

    public AdjointCostFunctionManager getAdjointCostFunctionManager() {
        return (AdjointCostFunctionManager) getClientServerObject("AdjointCostFunctionManager");
    }

    /** The output the server prints to, named after the simulation. */
    public Server getServer() {
        return new Server(getPresentationName());
    }

    /** Host side: the journal, one line a user action. */
    public List<String> getJournal() {
        return _journal;
    }

    /** Host side: the commands sent to the server, each with its arguments under "Command". */
    public List<NeoProperty> getCommands() {
        return _commands;
    }

    @Override
    public String asJournalSymbol() {
        return "simulation_0";
    }

    @Override
    public Collection<Object> getChildren() {
        return getChildObjects();
    }
}
