/*
 * Checks a coupled explicit solver, built as the harmonic subclass, for its multi-stage and
 * residual smoothing settings, its children and their journal paths.
 */
package star.coupledflow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static star.example.CoupledFlowCase.make;

import java.util.List;

import org.junit.jupiter.api.Test;

import star.base.neo.BooleanVector;
import star.base.neo.DoubleVector;
import star.common.RampCalculatorManager;
import star.common.Simulation;
import star.flow.PressureReferenceLocationOption;
import star.flow.PressureReferencePointManager;

class CoupledExplicitSolverTest {

    @Test
    void explicitSolverSettingsAndRamp() {
        // Location option selected 1 makes the pressure reference point manager a child, and it
        // comes before the ramp.
        CoupledExplicitSolver solver = make(CoupledExplicitHarmonicSolver::new,
            "PressureReferenceLocationOption", make(PressureReferenceLocationOption::new, "Selected", 1),
            "PressureReferencePointManager", make(PressureReferencePointManager::new),
            "RampCalculatorManager", make(RampCalculatorManager::new));
        make(Simulation::new, "CoupledExplicitSolver", solver);

        // Three stage coefficients and three dissipation flags, one of each per stage, read back
        // equal.
        solver.setMultiStageCoefficients(new DoubleVector(0.25, 0.5, 1.0));
        solver.setDissipationStageFlags(new BooleanVector(true, false, true));
        solver.setResidSmoothing(true);
        solver.setResidSmoothIter(2);
        solver.setResidSmoothRelax(0.6);
        assertEquals(new DoubleVector(0.25, 0.5, 1.0), solver.getMultiStageCoefficients());
        assertEquals(new BooleanVector(true, false, true), solver.getDissipationStageFlags());
        assertTrue(solver.getResidSmoothing());
        assertEquals(2, solver.getResidSmoothIter());
        assertEquals(0.6, solver.getResidSmoothRelax());

        RampCalculatorManager ramp = solver.getRampCalculatorManager();
        // The explicit solver's ramp is named for the Courant number, unlike the accelerator's
        // under-relaxation ramp.
        assertEquals("Courant Number Ramp", ramp.getPresentationName());
        assertEquals(List.of(solver.getPressureReferencePointManager(), ramp), List.copyOf(solver.getChildren()));
        assertEquals(solver.asJournalSymbol() + ".getRampCalculatorManager()", ramp.asJournalSymbol());
        assertEquals(solver.asJournalSymbol() + ".getPressureReferencePointManager()",
            solver.getPressureReferencePointManager().asJournalSymbol());
    }
}
