/*
 * Tests the three adjoint compute actions, the mesh sensitivity action's design-point question,
 * and the adjoint cost function editor. Each action gets its context from a fixed Lookup holding a
 * SimulationProcessObject and optionally a cost function. The test then reads the Command entries
 * that performAction left in the simulation's command log. ACTIONS and COMMANDS are paired by
 * index. A simulation with no adjoint solver, or a context with no process object, must log
 * nothing.
 */
package star.coupledflow.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static star.example.CoupledFlowCase.make;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;
import org.openide.util.lookup.Lookups;

import star.base.neo.NeoProperty;
import star.common.AdjointCostFunction;
import star.common.AdjointCostFunctionManager;
import star.common.AdjointSolver;
import star.common.Simulation;
import star.common.SolverManager;
import star.common.actions.AdjointAction;
import star.coremodule.SimulationProcessObject;
import star.example.CoupledFlowCase;
import star.morpher.HasExcessDesignPointsDialog;
import star.morpher.MeshDeformationSolver;

class AdjointActionsTest {

    /**
     * Paired with COMMANDS by index: the action at i must log the command name at i.
     */
    static List<Supplier<AdjointAction>> ACTIONS = List.of(ComputeAdjointErrorEstimatesAction::new,
        ComputeSurfaceSensitivityAction::new, ComputeMeshSensitivityAction::new);
    static List<String> COMMANDS = List.of("ComputeAdjointErrorEstimates", "ComputeSurfaceSensitivity", "ComputeMeshSensitivity");

    /**
     * The context has to be set before performAction.
     */
    static void perform(AdjointAction action, Object... context) {
        action.setContext(Lookups.fixed(context));
        action.performAction();
    }

    @Test
    void actionsComputeForTheSelectedCostFunctionsOrForAll() {
        Simulation simulation = CoupledFlowCase.createSimulation();
        SimulationProcessObject spo = new SimulationProcessObject(simulation);
        AdjointCostFunction selected = make(AdjointCostFunction::new);
        for (int i = 0; i < ACTIONS.size(); i++) {
            perform(ACTIONS.get(i).get(), spo, selected);
            perform(ACTIONS.get(i).get(), spo);
            // Each loop logs two commands, so entries 2i and 2i+1 belong to action i; for i = 1
            // these are entries 2 and 3. This assumes the log starts empty.
            List<NeoProperty> commands = simulation.getCommands().subList(2 * i, 2 * i + 2);
            assertEquals(List.of(COMMANDS.get(i), COMMANDS.get(i)), commands.stream().map(c -> c.get("Command")).toList());
            // With a cost function in the context, only that one is computed; without one, every
            // cost function in the manager is.
            assertEquals(List.of(selected), new ArrayList<>((Collection<?>) commands.get(0).get("CostFunctions")));
            assertEquals(List.copyOf(simulation.getAdjointCostFunctionManager().getObjects()),
                new ArrayList<>((Collection<?>) commands.get(1).get("CostFunctions")));
        }
    }

    @Test
    void nothingHappensWithoutAProcessObjectOrAnAdjointSolver() {
        // Has a solver manager and cost function manager but no adjoint solver.
        Simulation withoutAdjoint = make(Simulation::new, "SolverManager", make(SolverManager::new),
            "AdjointCostFunctionManager", make(AdjointCostFunctionManager::new));
        for (Supplier<AdjointAction> action : ACTIONS) {
            perform(action.get(), make(AdjointCostFunction::new));
            perform(action.get(), new SimulationProcessObject(withoutAdjoint));
        }
        assertEquals(List.of(), withoutAdjoint.getCommands());
    }

    /**
     * Builds a simulation with an adjoint solver and mesh deformation settings, and runs the mesh
     * sensitivity action. The result lists the logged command names, then "asked" if a dialog is
     * open.
     */
    static List<Object> meshSensitivityCommands(boolean autoThinning, int count, int limit, boolean answerOk) {
        Simulation simulation = make(Simulation::new, "SolverManager", make(SolverManager::new,
            "Adjoint", make(AdjointSolver::new), "MeshDeformationSolver", make(MeshDeformationSolver::new,
                "IsAutoThinningOn", autoThinning, "DesignPointCount", count, "DesignPointCountLimit", limit)),
            "AdjointCostFunctionManager", make(AdjointCostFunctionManager::new));
        SimulationProcessObject spo = new SimulationProcessObject(simulation);
        perform(new ComputeMeshSensitivityAction(), spo);
        // Pressing OK on the open dialog is what lets the command through; the dialog is still
        // reported afterwards.
        if (answerOk) {
            ((HasExcessDesignPointsDialog) spo.getOpenDialog()).ok();
        }
        List<Object> result = new ArrayList<>(simulation.getCommands().stream().map(c -> c.get("Command")).toList());
        result.add(spo.getOpenDialog() == null ? "no question" : "asked");
        return result;
    }

    @Test
    void meshSensitivityAsksFirstOnlyForExcessDesignPoints() {
        // 120 points over a limit of 100 with auto-thinning off asks first and logs nothing until
        // OK. A count equal to the limit does not ask, and auto-thinning on skips the question.
        assertEquals(List.of("asked"), meshSensitivityCommands(false, 120, 100, false));
        assertEquals(List.of("ComputeMeshSensitivity", "asked"), meshSensitivityCommands(false, 120, 100, true));
        assertEquals(List.of("ComputeMeshSensitivity", "no question"), meshSensitivityCommands(false, 100, 100, false));
        assertEquals(List.of("ComputeMeshSensitivity", "no question"), meshSensitivityCommands(true, 120, 100, false));
    }

    @Test
    void costFunctionEditorOffersNoneThenTheSimulationsCostFunctions() {
        Simulation simulation = CoupledFlowCase.createSimulation();
        AdjointCostFunctionEditor editor = new AdjointCostFunctionEditor();
        editor.setSource(simulation.getAdjointCostFunctionManager());
        // The first option is null, standing for no cost function, and the simulation's cost
        // functions follow in manager order.
        List<Object> options = new ArrayList<>(editor.getOptions(null));
        assertNull(options.get(0));
        assertEquals(List.copyOf(simulation.getAdjointCostFunctionManager().getObjects()), options.subList(1, options.size()));
        // A size of two means the example simulation holds one cost function.
        assertEquals(2, options.size());
        assertEquals(AdjointCostFunction.class, editor.getEditedClass());
    }
}
