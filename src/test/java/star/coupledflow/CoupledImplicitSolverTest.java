/*
 * Tests the coupled implicit solver against hand-built server records. solverKey fills a
 * ClientServerObjectKey with every child the solver reads. inSimulation hangs a solver under a
 * SolverManager in a Simulation so its journal symbols carry a full path. The tests check that
 * setters write through to the selected controllers and that the CFL follows whatever controller
 * sits under the shared key. They also check which children appear under which options, how each
 * child is named in the journal, and that controller notifications reach the solver until it
 * disconnects.
 */
package star.coupledflow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static star.example.CoupledFlowCase.courantNumberController;
import static star.example.CoupledFlowCase.explicitRelaxationController;
import static star.example.CoupledFlowCase.make;
import static star.example.CoupledFlowCase.quantity;

import java.util.List;

import org.junit.jupiter.api.Test;

import star.base.neo.ClientServerObjectKey;
import star.common.AMGLinearSolver;
import star.common.EnumeratedOptionInput;
import star.common.ExpertInitManager;
import star.common.HighOrderTemporalDiscretizationOption;
import star.common.RampCalculatorManager;
import star.common.Simulation;
import star.common.SolverManager;
import star.common.Units;
import star.example.CoupledFlowCase;
import star.flow.PressureReferenceLocationOption;
import star.flow.PressureReferencePointManager;

class CoupledImplicitSolverTest {

    /**
     * A conversion factor of 1.0 makes each quantity built with these units report an SI value
     * equal to its stated value, so CFL numbers read back unchanged.
     */
    static final Units ONE = make(Units::new, "Conversion", 1.0);

    /** A solver's record as the server fills it, in a simulation. */
    static ClientServerObjectKey solverKey(int referenceOption, ExplicitRelaxationControl urf, boolean highOrderVisible) {
        ClientServerObjectKey key = new ClientServerObjectKey();
        key.put("PressureReferenceLocationOption", make(PressureReferenceLocationOption::new, "Selected", referenceOption));
        key.put("PressureReferencePointManager", make(PressureReferencePointManager::new));
        // The steady controller is stored twice, under its own key and under
        // CourantNumberController, so the solver's current controller starts as the steady one
        // with CFL 5. The unsteady one has CFL 1, so a switch between them is visible.
        CourantNumberController steady = courantNumberController(ONE, 5);
        ExplicitRelaxationController steadyUrf = explicitRelaxationController(urf);
        key.put("SteadyCourantNumberController", steady);
        key.put("UnsteadyCourantNumberController", courantNumberController(ONE, 1));
        key.put("CourantNumberController", steady);
        key.put("SteadyExplicitRelaxationController", steadyUrf);
        // The unsteady slot gets the None relaxation control whatever urf the caller passes, so
        // only the steady controller carries the caller's choice.
        key.put("UnsteadyExplicitRelaxationController", explicitRelaxationController(make(NoneExplicitRelaxationControl::new)));
        key.put("ExplicitRelaxationController", steadyUrf);
        key.put("VelocityCorrectionLimitingOption", make(VelocityCorrectionLimitingOption::new));
        key.put("AMGLinearSolver", make(AMGLinearSolver::new));
        key.put("ExpertInitManager", make(ExpertInitManager::new));
        key.put("ConvergenceAcceleratorManager", make(ConvergenceAcceleratorManager::new,
            "ConvergenceAccelerator", make(NoConvergenceAccelerator::new)));
        // highOrderVisible sets this option's Visible flag, which decides whether it appears among
        // the solver's children in childrenInTreeOrder.
        key.put("HighOrderTemporalDiscretizationOption",
            make(HighOrderTemporalDiscretizationOption::new, "Visible", highOrderVisible));
        key.put("RampCalculatorManager", make(RampCalculatorManager::new));
        return key;
    }

    /**
     * Registers the solver under a SolverManager inside a new Simulation and returns the same
     * instance; journalNamesEachChildByItsGetter expects the solver's symbol to start at
     * simulation_0 once this is done.
     */
    static CoupledImplicitSolver inSimulation(CoupledImplicitSolver solver) {
        make(Simulation::new, "SolverManager", make(SolverManager::new, "CoupledImplicitSolver", solver));
        return solver;
    }

    @Test
    void macroSetsTheSolversSettings() {
        // The solver is found in the case's solver manager by class; the cast narrows the result
        // to the coupled solver's setters and getters.
        CoupledImplicitSolver solver = (CoupledImplicitSolver) CoupledFlowCase.createSimulation()
            .getSolverManager().hasSolver(CoupledImplicitSolver.class);

        // setCFL writes into the ConstantCourantNumberControl now selected, so both that control's
        // quantity and getCFL read back 12.
        solver.setCFL(12);
        assertEquals(12, ((ConstantCourantNumberControl) solver.getCourantNumberControl()).getCFLQuantity().getValue());
        assertEquals(12, solver.getCFL());

        // Option values map to enum entries: 3 selects AUTOMATIC_CONTROL for the Courant
        // controller and 1 selects LINE_SEARCH_URF for relaxation, while the raw value reads back
        // unchanged.
        solver.setSelectedCourantOption(new EnumeratedOptionInput(3));
        assertEquals(CourantNumberControlOption.Type.AUTOMATIC_CONTROL,
            solver.getCourantNumberController().getCourantNumberControlOption().getSelectedElement());
        assertEquals(3, solver.getSelectedCourantOption().getValue());
        solver.setSelectedExplicitRelaxationOption(new EnumeratedOptionInput(1));
        assertEquals(ExplicitRelaxationControlOption.Type.LINE_SEARCH_URF,
            solver.getExplicitRelaxationController().getExplicitRelaxationControlOption().getSelectedElement());
        assertEquals(1, solver.getSelectedExplicitRelaxationOption().getValue());

        solver.setUseEnhancedDissipation(true);
        solver.setEnhancedDissipationStartTransition(10);
        solver.setEnhancedDissipationEndTransition(50);
        // Velocity correction value 2 maps to ON_VERBOSE.
        solver.setVelocityCorrectionLimitingOption(new EnumeratedOptionInput(2));
        solver.enableGridSequencing(true);
        solver.setMinimalRelativeContinuityResidualReduction(0.5);
        solver.setFrozen(true);
        solver.setReconFreeze(true);
        solver.setReconZero(true);
        solver.setLeaveTemporaryStorage(true);
        assertTrue(solver.getUseEnhancedDissipation());
        assertEquals(10, solver.getEnhancedDissipationStartTransition());
        assertEquals(50, solver.getEnhancedDissipationEndTransition());
        assertEquals(VelocityCorrectionLimitingOption.Type.ON_VERBOSE,
            solver.getSelectedVelocityCorrectionLimitingOption().getSelectedElement());
        assertEquals(2, solver.getVelocityCorrectionLimitingOption().getValue());
        // Grid sequencing is read back through the generic boolean property GridSequencing.
        assertTrue(solver.getBoolean("GridSequencing"));
        assertEquals(0.5, solver.getMinimalRelativeContinuityResidualReduction());
        // setFrozen and setFreezeFlow share one flag: freezing through one reads true through the
        // other, and clearing through setFreezeFlow reads false through getFrozen.
        assertTrue(solver.getFreezeFlow());
        solver.setFreezeFlow(false);
        assertFalse(solver.getFrozen());
        assertTrue(solver.getReconFreeze() && solver.getReconZero() && solver.getLeaveTemporaryStorage());
    }

    @Test
    void cflFollowsTheControllerStoredAsCourantNumberController() {
        // Reference option 0, no relaxation and a hidden high-order option give the smallest
        // record; the current controller is the steady one, CFL 5.
        ClientServerObjectKey key = solverKey(0, make(NoneExplicitRelaxationControl::new), false);
        CoupledImplicitSolver solver = new CoupledImplicitSolver(key);
        assertEquals(5, solver.getCFL());
        // Replacing the CourantNumberController entry with the unsteady controller turns getCFL
        // from 5 into 1 without touching the solver, so the solver reads the key at each call.
        key.put("CourantNumberController", solver.getClientServerObject("UnsteadyCourantNumberController"));
        assertEquals(1, solver.getCFL());
        // setCFL writes only to the controller now in the shared slot; the steady controller keeps
        // its CFL of 5.
        solver.setCFL(2);
        assertEquals(2, solver.getCourantNumberControl().getCFL());
        assertEquals(5, ((CourantNumberController) solver.getClientServerObject("SteadyCourantNumberController")).getCFL());
    }

    @Test
    void childrenInTreeOrder() {
        // Constant relaxation with URF 0.7, reference option 1 and a visible high-order option
        // give the fullest tree.
        ConstantExplicitRelaxationControl urf = make(ConstantExplicitRelaxationControl::new, "URF", quantity(0.7, ONE));
        CoupledImplicitSolver solver = new CoupledImplicitSolver(solverKey(1, urf, true));
        // Children follow a fixed order. The pressure reference point manager appears with
        // reference option 1, the relaxation control only when it is not None, and the high-order
        // option only when Visible. The ramp calculator manager is listed in neither case.
        assertEquals(List.of(solver.getPressureReferencePointManager(), solver.getCourantNumberControl(), urf,
            solver.getAMGLinearSolver(), solver.getExpertInitManager(), solver.getConvergenceAcceleratorManager(),
            solver.getHighOrderTemporalDiscretizationOption()), List.copyOf(solver.getChildren()));
        assertEquals("Expert Initialization", solver.getExpertInitManager().getPresentationName());
        assertEquals("Convergence Accelerators", solver.getConvergenceAcceleratorManager().getPresentationName());

        // With option 0, None relaxation and a hidden high-order option, four children remain, and
        // the solver still reports itself non-empty.
        solver = new CoupledImplicitSolver(solverKey(0, make(NoneExplicitRelaxationControl::new), false));
        assertEquals(List.of(solver.getCourantNumberControl(), solver.getAMGLinearSolver(),
            solver.getExpertInitManager(), solver.getConvergenceAcceleratorManager()), List.copyOf(solver.getChildren()));
        assertFalse(solver.isEmpty());
    }

    @Test
    void journalNamesEachChildByItsGetter() {
        ConstantExplicitRelaxationControl urf = make(ConstantExplicitRelaxationControl::new, "URF", quantity(0.7, ONE));
        CoupledImplicitSolver solver = inSimulation(new CoupledImplicitSolver(solverKey(1, urf, true)));
        String s = solver.asJournalSymbol();
        assertEquals("((CoupledImplicitSolver) ((SolverManager) simulation_0.getClientServerObject(\"SolverManager\"))"
            + ".getClientServerObject(\"CoupledImplicitSolver\"))", s);
        // Controllers are named by their getters on the solver; each selected control adds a cast
        // to its concrete class around the controller's control getter.
        assertEquals(s + ".getCourantNumberController()", solver.getCourantNumberController().asJournalSymbol());
        assertEquals("((ConstantCourantNumberControl) " + s + ".getCourantNumberController().getCourantNumberControl())",
            solver.getCourantNumberControl().asJournalSymbol());
        assertEquals("((ConstantExplicitRelaxationControl) " + s
            + ".getExplicitRelaxationController().getExplicitRelaxationControl())", urf.asJournalSymbol());
        assertEquals(s + ".getExplicitRelaxationController().getExplicitRelaxationControlOption()",
            solver.getExplicitRelaxationController().getExplicitRelaxationControlOption().asJournalSymbol());
        assertEquals(s + ".getCourantNumberController().getCourantNumberControlOption()",
            solver.getCourantNumberController().getCourantNumberControlOption().asJournalSymbol());
        // Getters with Selected map to keys without it: stripping Selected turns
        // SelectedPressureReferenceLocationOption into the key PressureReferenceLocationOption,
        // while the journal keeps the getter name.
        for (String getter : List.of("SelectedPressureReferenceLocationOption", "PressureReferencePointManager",
                "SelectedVelocityCorrectionLimitingOption", "AMGLinearSolver", "ExpertInitManager",
                "ConvergenceAcceleratorManager", "HighOrderTemporalDiscretizationOption", "RampCalculatorManager")) {
            assertEquals(s + ".get" + getter + "()", solver.getClientServerObject(
                getter.replace("Selected", "")).asJournalSymbol());
        }
    }

    @Test
    void controllerChangesReachTheSolversObserversUntilDisconnect() {
        ClientServerObjectKey key = solverKey(0, make(NoneExplicitRelaxationControl::new), false);
        CoupledImplicitSolver solver = new CoupledImplicitSolver(key);
        Counter counter = new Counter();
        solver.getChangedObservable().addObserver(counter);
        // Each of the four controllers, steady and unsteady for Courant number and relaxation, is
        // expected to pass one notification on to the solver's own observable, giving a count of
        // 4.
        for (String controller : List.of("SteadyCourantNumberController", "UnsteadyCourantNumberController",
                "SteadyExplicitRelaxationController", "UnsteadyExplicitRelaxationController")) {
            solver.getClientServerObject(controller).getChangedObservable().notifyObservers();
        }
        assertEquals(4, counter.count);
        // A solver setter also notifies once, raising the count from 4 to 5.
        solver.setUseEnhancedDissipation(true);
        assertEquals(5, counter.count);

        // After disconnect, controller notifications no longer reach the solver's observable, so a
        // fresh observer counts nothing.
        solver.disconnect();
        Counter after = new Counter();
        solver.getChangedObservable().addObserver(after);
        solver.getClientServerObject("SteadyCourantNumberController").getChangedObservable().notifyObservers();
        assertEquals(0, after.count);
    }
}
