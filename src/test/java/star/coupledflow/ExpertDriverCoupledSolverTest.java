/*
 * Tests the expert driver of the coupled solver. It checks the driver's flags and correction
 * scales and the enhanced-dissipation transitions it shares with its solver. It also checks the
 * bounds on its tuning values, applied on both write and read, and that its start iteration stays
 * at or below its cutoff.
 */
package star.coupledflow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static star.example.CoupledFlowCase.make;

import org.junit.jupiter.api.Test;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

class ExpertDriverCoupledSolverTest {

    @Test
    void driverUnderACoupledImplicitSolver() {
        ClientServerObjectKey key = new ClientServerObjectKey();
        ExpertDriverCoupledSolver driver = new ExpertDriverCoupledSolver(key);
        ClientServerObjectKey solverKey = CoupledImplicitSolverTest.solverKey(0, make(NoneExplicitRelaxationControl::new), false);
        // The driver goes in a plain container under the ExpertDriver entry of the solver's key
        // before the solver is built.
        solverKey.put("ExpertDriver", make(ClientServerObject::new, "ExpertDriverCoupledSolver", driver));
        CoupledImplicitSolver solver = new CoupledImplicitSolver(solverKey);

        driver.setCorrectionsControlEnabled(true);
        driver.setControlUpdateFreq(5);
        driver.setMinCorrectionScale(0.1);
        driver.setMaxCorrectionScale(0.9);
        driver.setVerbose(true);
        assertTrue(driver.getCorrectionsControlEnabled() && driver.getVerbose());
        assertEquals(5, driver.getControlUpdateFreq());
        assertEquals(0.1, driver.getMinCorrectionScale());
        assertEquals(0.9, driver.getMaxCorrectionScale());

        // Transitions set on the driver read back from the solver, so both refer to one setting.
        driver.setEnhancedDissipationStartTransition(30);
        driver.setEnhancedDissipationEndTransition(80);
        assertEquals(30, solver.getEnhancedDissipationStartTransition());
        assertEquals(80, driver.getEnhancedDissipationEndTransition());
    }

    @Test
    void boundsHoldOnWriteAndRead() {
        ClientServerObjectKey key = new ClientServerObjectKey();
        ExpertDriverCoupledSolver driver = new ExpertDriverCoupledSolver(key);
        // Write bounds: URF recovery rate at least 1.01, with 1.2 passing; relative residual
        // cutoff in 1E-10..0.1; sufficient convergence tolerance in 0.01..1.
        driver.setUrfRecoveryRate(1.0);
        assertEquals(1.01, driver.getUrfRecoveryRate());
        driver.setUrfRecoveryRate(1.2);
        assertEquals(1.2, driver.getUrfRecoveryRate());
        driver.setRelativeResidualCutoff(0);
        assertEquals(1E-10, driver.getRelativeResidualCutoff());
        driver.setRelativeResidualCutoff(0.5);
        assertEquals(0.1, driver.getRelativeResidualCutoff());
        driver.setSufficientConvergenceTolerance(0.001);
        assertEquals(0.01, driver.getSufficientConvergenceTolerance());
        driver.setSufficientConvergenceTolerance(5);
        assertEquals(1, driver.getSufficientConvergenceTolerance());

        // Raw values put straight into the key are clamped the same way when read.
        key.put("UrfRecoveryRate", 0.9);
        key.put("RelativeResidualCutoff", 0.5);
        key.put("SufficientConvergenceTolerance", 0.001);
        assertEquals(1.01, driver.getUrfRecoveryRate());
        assertEquals(0.1, driver.getRelativeResidualCutoff());
        assertEquals(0.01, driver.getSufficientConvergenceTolerance());
        key.put("RelativeResidualCutoff", 0.0);
        key.put("SufficientConvergenceTolerance", 5.0);
        assertEquals(1E-10, driver.getRelativeResidualCutoff());
        assertEquals(1, driver.getSufficientConvergenceTolerance());
    }

    @Test
    void startNeverAboveCutoff() {
        ExpertDriverCoupledSolver driver = new ExpertDriverCoupledSolver(new ClientServerObjectKey());
        driver.setExpertDriverCutoffIteration(100);
        // A start of 150 above the cutoff of 100 is lowered to 100.
        driver.setExpertDriverStartIteration(150);
        assertEquals(100, driver.getExpertDriverStartIteration());
        driver.setExpertDriverStartIteration(50);
        // Lowering the cutoff to 20, below the start of 50, raises the cutoff to 50 and leaves the
        // start alone; raising it to 200 is kept.
        driver.setExpertDriverCutoffIteration(20);
        assertEquals(50, driver.getExpertDriverCutoffIteration());
        driver.setExpertDriverCutoffIteration(200);
        assertEquals(200, driver.getExpertDriverCutoffIteration());
    }
}
