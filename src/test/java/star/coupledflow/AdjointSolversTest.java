/*
 * Checks how the adjoint's three sub-solvers behave once they sit inside a simulation built by
 * CoupledFlowCase or by make. adjointSolver takes the adjoint from the example case, solver picks
 * a sub-solver out of its children by type, and lastCommand reads the newest entry of the
 * simulation's command list, to which step, run and the compute methods append. Counter observers
 * measure how many change notifications each setter sends, and property listeners record the order
 * in which the radius quantities and their owners announce changes.
 */
package star.coupledflow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static star.example.CoupledFlowCase.make;
import static star.example.CoupledFlowCase.quantity;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import star.base.neo.NeoProperty;
import star.common.AdjointCostFunctionManager;
import star.common.AdjointSolver;
import star.common.BoundedScalarInput;
import star.common.Continuum;
import star.common.ContinuumManager;
import star.common.ModelManager;
import star.common.PhysicsContinuum;
import star.common.ScalarPhysicalQuantity;
import star.common.Simulation;
import star.common.Units;
import star.example.CoupledFlowCase;

class AdjointSolversTest {

    /**
     * Each call builds a fresh example simulation, so no test sees another test's changes.
     */
    static AdjointSolver adjointSolver() {
        return (AdjointSolver) CoupledFlowCase.createSimulation().getSolverManager().hasSolver(AdjointSolver.class);
    }

    /**
     * Takes the first child of the requested type. orElseThrow makes the test fail at once with
     * NoSuchElementException when no such child exists.
     */
    static <T> T solver(AdjointSolver adjoint, Class<T> type) {
        return type.cast(adjoint.getChildren().stream().filter(type::isInstance).findFirst().orElseThrow());
    }

    /**
     * Throws when no command has been recorded, so call it only after a command method.
     */
    static NeoProperty lastCommand(Simulation simulation) {
        return simulation.getCommands().get(simulation.getCommands().size() - 1);
    }

    @Test
    void adjointFlowSolverForwardsToTheAdjointSolver() {
        AdjointSolver adjoint = adjointSolver();
        Simulation simulation = adjoint.getSimulation();
        AdjointFlowSolver flow = solver(adjoint, AdjointFlowSolver.class);

        // The implicit URF starts at 0.8. The adjoint CFL reads 1.0 even though the example puts
        // 4.0 under the flow solver's AdjointCFL entry.
        assertEquals(0.8, flow.getImplicitUrf(), 1e-12);
        flow.setImplicitUrf(0.5);
        assertEquals(1.0, flow.getAdjointCFL(), 1e-12);
        flow.setAdjointCFL(4);
        // After setImplicitUrf(0.5) and then setAdjointCFL(4), the URF reads 0.8 again. Setting
        // the URF back to 0.8 leaves the CFL at 4.
        assertEquals(0.8, flow.getImplicitUrf(), 1e-12);
        flow.setImplicitUrf(0.8);
        assertEquals(4, flow.getAdjointCFL(), 1e-12);

        // The driver selection carries over to the acceleration option, read here through either
        // the adjoint or the flow solver. RESTARTED_GMRES gives 1, a selection of 7 leaves it at
        // 1, and DEFECT_CORRECTION gives 0.
        flow.getDriverOption().setSelected(AdjointDriverOption.RESTARTED_GMRES);
        assertEquals(1, adjoint.getAccelerationOption().getSelected());
        flow.getDriverOption().setSelected(7);
        assertEquals(1, flow.getAccelerationOption().getSelected());
        flow.getDriverOption().setSelected(AdjointDriverOption.DEFECT_CORRECTION);
        assertEquals(0, adjoint.getAccelerationOption().getSelected());
        // Both GMRES drivers point back at the same adjoint.
        assertSame(adjoint, flow.getGMRESDriver().getAdjointSolver());
        assertSame(adjoint, flow.getFlexGMRESDriver().getAdjointSolver());

        // The flag set on the flow solver reads the same from the adjoint.
        flow.setLeaveTemporaryStorage(true);
        assertTrue(adjoint.getLeaveTemporaryStorage() && flow.getLeaveTemporaryStorage());

        // Each command is a property record whose Command entry names the action. Step also
        // carries the step count, and both Step and Run name the adjoint's runnable solver rather
        // than the flow solver.
        flow.step(3);
        assertEquals("Step", lastCommand(simulation).get("Command"));
        assertEquals(3, lastCommand(simulation).get("Steps"));
        assertSame(adjoint.getAdjointRunnableSolver(), lastCommand(simulation).get("Solver"));
        flow.run();
        assertEquals("Run", lastCommand(simulation).get("Command"));
        assertSame(flow.getAdjointRunnableSolver(), lastCommand(simulation).get("Solver"));
        // The error estimate command carries every cost function of the simulation in iteration
        // order; here that is the single Drag function.
        flow.computeAdjointErrorEstimates();
        assertEquals("ComputeAdjointErrorEstimates", lastCommand(simulation).get("Command"));
        assertEquals(List.copyOf(simulation.getAdjointCostFunctionManager().getObjects()),
            List.copyOf((java.util.Collection<?>) lastCommand(simulation).get("CostFunctions")));

        // One setter call must raise exactly one change notification.
        Counter counter = new Counter();
        flow.getChangedObservable().addObserver(counter);
        flow.setAdjointCFL(2);
        assertEquals(1, counter.count);
    }

    @Test
    void loadingTheAdjointFlowSolverRegistersTheCostFunctions() {
        // The order matters: the i-th name must map to the i-th class of
        // ReportsTest.COST_FUNCTIONS, so the two lists must change together.
        List<String> names = List.of("Surface Average", "Expression", "Force", "Heat Transfer", "MassFlow", "Moment",
            "PressureDrop", "Sum", "Surface Integral", "Surface Standard Deviation", "Surface Uniformity",
            "Tumble And Swirl", "Uniformity", "Volume Average", "Volume Integral", "Volume Standard Deviation",
            "Volume Uniformity");
        // Only creating the solver happens here; the solver itself is discarded and only the
        // registration is checked afterwards.
        make(AdjointFlowSolver::new);
        for (int i = 0; i < names.size(); i++) {
            assertSame(ReportsTest.COST_FUNCTIONS.get(i),
                AdjointCostFunctionManager.getCompatibilityCreator(names.get(i)).getCostFunctionClass());
        }
    }

    @Test
    void meshAndSurfaceSensitivitySolversReachTheAdjointSolversCommands() {
        AdjointSolver adjoint = adjointSolver();
        Simulation simulation = adjoint.getSimulation();
        AdjointMeshSolver mesh = solver(adjoint, AdjointMeshSolver.class);
        // computeMeshAdjoint records the same ComputeMeshSensitivity command as
        // computeMeshSensitivity, hence that name twice in the expected list.
        mesh.computeMeshSensitivity();
        mesh.computeMeshAdjoint();
        SurfaceSensitivitySolver surface = solver(adjoint, SurfaceSensitivitySolver.class);
        surface.computeSurfaceSensitivity();
        assertEquals(List.of("ComputeMeshSensitivity", "ComputeMeshSensitivity", "ComputeSurfaceSensitivity"),
            simulation.getCommands().stream().map(c -> c.get("Command")).toList());

        mesh.setLeaveTemporaryStorage(true);
        assertTrue(mesh.getLeaveTemporaryStorage());
        // Neither solver starts frozen in the example.
        assertEquals(false, mesh.getFrozen() || surface.getFrozen());

        // Two setters give two notifications. The surface solver's AMG solver is its only child
        // and journals under its getter.
        Counter counter = new Counter();
        surface.getChangedObservable().addObserver(counter);
        surface.setMaxFilterQueryListSize(500);
        surface.setLeaveTemporaryStorage(true);
        assertEquals(500, surface.getMaxFilterQueryListSize());
        assertTrue(surface.getLeaveTemporaryStorage());
        assertEquals(2, counter.count);
        assertEquals(List.of(surface.getAMGLinearSolver()), List.copyOf(surface.getChildren()));
        assertEquals(surface.asJournalSymbol() + ".getAMGLinearSolver()", surface.getAMGLinearSolver().asJournalSymbol());
    }

    @Test
    void epsilonIsTheFilteringOfAnyContinuum() {
        SurfaceSensitivityModel first = make(SurfaceSensitivityModel::new);
        SurfaceSensitivityModel second = make(SurfaceSensitivityModel::new);
        SurfaceSensitivitySolver surface = make(SurfaceSensitivitySolver::new);
        // Three continua: A and C carry a sensitivity model, while B is a plain continuum with an
        // empty model manager, so epsilon has to pass over continua that lack the model.
        make(Simulation::new, "SurfaceSensitivitySolver", surface, "ContinuumManager", make(ContinuumManager::new,
            "A", continuumWith(first), "B", make(Continuum::new, "ModelManager", make(ModelManager::new)), "C", continuumWith(second)));

        // Epsilon reads 0.0 while no model filters and 1.0 once any one does. Setting 0 turns
        // filtering off in every model, a positive value turns it on in all, and a negative value
        // such as -1 leaves it off.
        assertEquals(0.0, surface.getEpsilon());
        second.setSurfaceSensitivityFilteringEnabled(true);
        assertEquals(1.0, surface.getEpsilon());
        surface.setEpsilon(0);
        assertEquals(false, first.getSurfaceSensitivityFilteringEnabled() || second.getSurfaceSensitivityFilteringEnabled());
        surface.setEpsilon(1e-6);
        assertTrue(first.getSurfaceSensitivityFilteringEnabled() && second.getSurfaceSensitivityFilteringEnabled());
        surface.setEpsilon(-1);
        assertEquals(0.0, surface.getEpsilon());
    }

    /**
     * Wraps the model in a physics continuum, so that each continuum in the epsilon test owns its
     * own model.
     */
    private static Continuum continuumWith(SurfaceSensitivityModel model) {
        return make(PhysicsContinuum::new, "ModelManager", make(ModelManager::new, "SurfaceSensitivityModel", model));
    }

    @Test
    void filterRadiiAreBoundedAtZeroAndWrittenInPlace() {
        // A millimetre has Conversion 0.001, so an input of 5 is stored as Value 5 with an SI
        // value of 5 × 0.001 = 0.005.
        Units mm = make(Units::new, "Conversion", 0.001);
        ScalarPhysicalQuantity global = quantity(2, mm);
        SurfaceSensitivityModel model = make(SurfaceSensitivityModel::new, SurfaceSensitivityModel.GLOBAL_RADIUS_TAG, global);
        ScalarPhysicalQuantity local = quantity(1, mm);
        SurfaceSensitivityFilterSpecLeaf leaf = make(SurfaceSensitivityFilterSpecLeaf::new,
            SurfaceSensitivityFilterSpecLeaf.LOCAL_RADIUS_TAG, local);
        SurfaceSensitivityFilterSpec spec = make(SurfaceSensitivityFilterSpec::new, "Value", leaf);
        make(Simulation::new, "Model", model, "Spec", spec);

        // Listeners on each quantity and on its owner show that a change fires first on the
        // quantity and then on the owner.
        List<String> changes = new ArrayList<>();
        global.addPropertyChangeListener("Value", e -> changes.add("global"));
        model.addPropertyChangeListener(SurfaceSensitivityModel.GLOBAL_RADIUS_TAG, e -> changes.add("model"));
        local.addPropertyChangeListener("Value", e -> changes.add("local"));
        leaf.addPropertyChangeListener(SurfaceSensitivityFilterSpecLeaf.LOCAL_RADIUS_TAG, e -> changes.add("leaf"));

        BoundedScalarInput input = model.getSurfaceSensitivityGlobalFilterRadiusInput();
        // An input is read, changed and written back. The setter writes into the existing
        // quantity, so the getter still returns the same object.
        input.setValue(5);
        model.setSurfaceSensitivityGlobalFilterRadiusInput(input);
        assertSame(global, model.getSurfaceSensitivityGlobalFilterRadius());
        assertEquals(0.005, global.getSIValue(), 1e-15);
        input = leaf.getSurfaceSensitivityLocalFilterRadiusInput();
        // Zero is accepted and the units stay millimetres, so the lower bound includes zero.
        input.setValue(0);
        leaf.setSurfaceSensitivityLocalFilterRadiusInput(input);
        assertEquals(0, local.getValue());
        assertSame(mm, local.getUnits());
        assertEquals(List.of("global", "model", "local", "leaf"), changes);

        // A negative radius, local or global, throws IllegalArgumentException and leaves the
        // stored value, still 5, unchanged.
        BoundedScalarInput negative = leaf.getSurfaceSensitivityLocalFilterRadiusInput();
        negative.setValue(-1);
        assertThrows(IllegalArgumentException.class, () -> leaf.setSurfaceSensitivityLocalFilterRadiusInput(negative));
        BoundedScalarInput negativeGlobal = model.getSurfaceSensitivityGlobalFilterRadiusInput();
        negativeGlobal.setValue(-0.5);
        assertThrows(IllegalArgumentException.class, () -> model.setSurfaceSensitivityGlobalFilterRadiusInput(negativeGlobal));
        assertEquals(5, global.getValue());

        model.setSurfaceSensitivityFilteringEnabled(true);
        assertTrue(model.getSurfaceSensitivityFilteringEnabled());
        leaf.setSurfaceSensitivityFilterOption(SurfaceSensitivityFilterOption.FIXED_SURFACE);
        assertEquals(SurfaceSensitivityFilterOption.FIXED_SURFACE, leaf.getSurfaceSensitivityFilterOption());
        // Each radius journals under its owner's getter.
        assertEquals(model.asJournalSymbol() + ".getSurfaceSensitivityGlobalFilterRadius()", global.asJournalSymbol());
        assertEquals(leaf.asJournalSymbol() + ".getSurfaceSensitivityLocalFilterRadius()", local.asJournalSymbol());
    }
}
