/*
 * Checks the convergence accelerator manager and the continuity accelerator: which children each
 * shows, how many notifications the setters send, how the start and cutoff iterations bound each
 * other, and the journal paths of the children. The manager is built from a key that the test
 * keeps, so the accelerator entry can be swapped after construction, and the manager's children
 * follow that swap.
 */
package star.coupledflow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static star.example.CoupledFlowCase.continuityConvergenceAccelerator;
import static star.example.CoupledFlowCase.make;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import star.base.neo.ClientServerObjectKey;
import star.common.EnumeratedOptionInput;
import star.common.Simulation;

class ConvergenceAcceleratorTest {

    @Test
    void managerShowsTheSelectedAcceleratorWhenItWantsANode() {
        // The key is built by hand rather than by make, because the test later replaces its
        // ConvergenceAccelerator entry.
        ClientServerObjectKey key = new ClientServerObjectKey();
        key.put("ConvergenceAcceleratorOption", make(ConvergenceAcceleratorOption::new));
        key.put("ConvergenceAccelerator", make(NoConvergenceAccelerator::new));
        ConvergenceAcceleratorManager manager = new ConvergenceAcceleratorManager(key);
        make(Simulation::new, "ConvergenceAcceleratorManager", manager);
        assertEquals("Convergence Accelerators", manager.getPresentationName());
        // With NoConvergenceAccelerator in place the manager is empty and shows no child.
        assertTrue(manager.isEmpty());
        assertEquals(List.of(), List.copyOf(manager.getChildren()));

        Counter counter = new Counter();
        manager.getChangedObservable().addObserver(counter);
        List<String> heard = new ArrayList<>();
        manager.addPropertyChangeListener("ConvergenceAcceleratorOption", e -> heard.add(e.getPropertyName()));
        // Selecting option 1 raises one property change under ConvergenceAcceleratorOption and one
        // change notification, and makes the continuity accelerator the selected type.
        manager.setConvergenceAcceleratorOptionInput(new EnumeratedOptionInput(1));
        assertEquals(List.of("ConvergenceAcceleratorOption"), heard);
        assertEquals(ConvergenceAcceleratorOption.Type.CONTINUITY_CONVERGENCE_ACCELERATOR,
            manager.getConvergenceAcceleratorOption().getSelectedElement());
        assertEquals(1, manager.getConvergenceAcceleratorOptionInput().getValue());
        assertEquals(1, counter.count);

        ContinuityConvergenceAccelerator continuity = continuityConvergenceAccelerator();
        // Only the key changes, yet the manager now shows the continuity accelerator, so it reads
        // its child from the key whenever it is asked.
        key.put("ConvergenceAccelerator", continuity);
        assertFalse(manager.isEmpty());
        assertEquals(List.of(continuity), List.copyOf(manager.getChildren()));
        String m = manager.asJournalSymbol();
        // The journal path casts the getter's result to the concrete accelerator type.
        assertEquals("((ContinuityConvergenceAccelerator) " + m + ".getConvergenceAccelerator())", continuity.asJournalSymbol());
        assertEquals(m + ".getConvergenceAcceleratorOption()", manager.getConvergenceAcceleratorOption().asJournalSymbol());
    }

    @Test
    void continuityAcceleratorSettingsChildrenAndJournal() {
        ContinuityConvergenceAccelerator cca = continuityConvergenceAccelerator();
        make(Simulation::new, "ContinuityConvergenceAccelerator", cca);
        Counter counter = new Counter();
        cca.getChangedObservable().addObserver(counter);
        // Eight setters, each sending exactly one notification.
        cca.setEnhancedStabilityTreatment(true);
        cca.setVerbose(true);
        cca.setConvergenceAcceleratorUpdateFreq(3);
        cca.setUrf(0.4);
        cca.setBoundedVelocityCorrections(true);
        cca.setEnhancedMassImbalanceCalc(true);
        cca.setMinimumPPrimeRotationalScaling(0.2);
        cca.setFrozen(true);
        assertEquals(8, counter.count);
        assertTrue(cca.getEnhancedStabilityTreatment() && cca.getVerbose() && cca.getBoundedVelocityCorrections()
            && cca.getEnhancedMassImbalanceCalc() && cca.getFrozen());
        assertEquals(3, cca.getConvergenceAcceleratorUpdateFreq());
        assertEquals(0.4, cca.getUrf());
        assertEquals(0.2, cca.getMinimumPPrimeRotationalScaling());

        assertEquals(List.of(cca.getRampCalculatorManager(), cca.getAMGLinearSolver()), List.copyOf(cca.getChildren()));
        assertEquals("Under-Relaxation Factor Ramp", cca.getRampCalculatorManager().getPresentationName());
        // The pressure reference point manager joins the children only after location option 1 is
        // chosen; before that only the ramp and the AMG solver show.
        cca.setPressureReferenceLocationOption(new EnumeratedOptionInput(1));
        assertEquals(List.of(cca.getRampCalculatorManager(), cca.getAMGLinearSolver(),
            cca.getPressureReferencePointManager()), List.copyOf(cca.getChildren()));
        assertEquals(1, cca.getPressureReferenceLocationOption().getValue());

        String s = cca.asJournalSymbol();
        assertEquals(s + ".getRampCalculatorManager()", cca.getRampCalculatorManager().asJournalSymbol());
        assertEquals(s + ".getAMGLinearSolver()", cca.getAMGLinearSolver().asJournalSymbol());
        assertEquals(s + ".getSelectedPressureReferenceLocationOption()",
            cca.getSelectedPressureReferenceLocationOption().asJournalSymbol());
        assertEquals(s + ".getPressureReferencePointManager()", cca.getPressureReferencePointManager().asJournalSymbol());
    }

    @Test
    void ccaStartNeverAboveCutoff() {
        // The start is clamped to the cutoff, so 150 becomes 100. A cutoff below the start is
        // raised to it, so 20 becomes 50, and a cutoff above the start, such as 70, is kept.
        ContinuityConvergenceAccelerator cca = continuityConvergenceAccelerator();
        cca.setCCACutoffIteration(100);
        cca.setCCAStartIteration(150);
        assertEquals(100, cca.getCCAStartIteration());
        cca.setCCAStartIteration(50);
        cca.setCCACutoffIteration(20);
        assertEquals(50, cca.getCCACutoffIteration());
        cca.setCCACutoffIteration(70);
        assertEquals(70, cca.getCCACutoffIteration());
    }
}
