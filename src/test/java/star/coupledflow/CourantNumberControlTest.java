/*
 * Tests the Courant number controls, built either from a key or from make. The constant control's
 * CFL is its quantity in SI. The linear ramp and automatic controls report a CFL taken from a
 * current-value entry rather than from setCFL, and the expert-driver control clamps its settings.
 * Two unit sets, with conversion 0.5 and 1.0, show where values are scaled.
 */
package star.coupledflow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static star.example.CoupledFlowCase.make;
import static star.example.CoupledFlowCase.quantity;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import star.base.neo.ClientServerObjectKey;
import star.common.IntegerValue;
import star.common.ScalarPhysicalQuantity;
import star.common.ScalarPhysicalQuantityInput;
import star.common.Units;

class CourantNumberControlTest {

    static final Units HALF = make(Units::new, "PresentationName", "half", "Conversion", 0.5);
    static final Units ONE = make(Units::new, "PresentationName", "one", "Conversion", 1.0);

    @Test
    void constantCflIsTheSiValueOfItsQuantity() {
        ConstantCourantNumberControl control = make(ConstantCourantNumberControl::new, "CFL", quantity(10, ONE));
        // Input 8 in HALF units gives SI 4; setCFL then keeps HALF as the units, so 20 becomes SI
        // 10.
        control.setCFLQuantityInput(new ScalarPhysicalQuantityInput(8, HALF));
        assertEquals(4, control.getCFL());
        control.setCFL(20);
        assertEquals(10, control.getCFL());
        assertSame(HALF, control.getCFLQuantityInput().getUnits());
    }

    @Test
    void linearRampReadsTheCurrentValueAndSetsTheTarget() {
        ScalarPhysicalQuantity startQuantity = quantity(0, ONE);
        ClientServerObjectKey key = new ClientServerObjectKey();
        key.put("TargetCFLValue", quantity(1, ONE));
        key.put("StartIteration", make(IntegerValue::new, "Definition", "0", "Quantity", startQuantity));
        key.put("EndIteration", make(IntegerValue::new, "Definition", "100"));
        key.put("InitialRampValue", quantity(1, ONE));
        // getCFL returns this current value, 3, while setCFL writes the target quantity, so
        // setting 50 leaves getCFL at 3.
        key.put("CFLCurrentValue", 3.0);
        LinearRampCourantNumberControl control = new LinearRampCourantNumberControl(key);

        control.setCFL(50);
        assertEquals(3, control.getCFL());
        assertEquals(50, control.getCFLQuantityInput().getValue());

        control.setStartIteration(20);
        // A definition with a leading space still evaluates to 300.
        control.setEndIterationDefinition(" 300");
        assertEquals("20", control.getStartIterationDefinition());
        assertEquals(20, control.getStartIteration());
        assertEquals(300, control.getEndIteration());
        // The expression owner of StartIteration is the quantity inside its IntegerValue, the same
        // instance put in the key.
        assertSame(startQuantity, control.getExpressionOwner("StartIteration"));

        List<String> changes = new ArrayList<>();
        control.addPropertyChangeListener("InitialRampValue", e -> changes.add(e.getPropertyName()));
        // Setting the quantity input fires one InitialRampValue change; setInitialRampValue then
        // sets 4 without firing another, leaving one event.
        control.setInitialRampValueQuantityInput(new ScalarPhysicalQuantityInput(2, ONE));
        assertEquals(List.of("InitialRampValue"), changes);
        control.setInitialRampValue(4);
        assertEquals(4, control.getInitialRampValue());
        assertEquals(1, changes.size());
    }

    @Test
    void automaticControlKeepsAmgCyclesInRangeAndOwnsTheCfl() {
        ClientServerObjectKey key = new ClientServerObjectKey();
        key.put("CFLCurrentValue", 7.0);
        AutomaticCourantNumberControl control = new AutomaticCourantNumberControl(key);
        // As with the ramp, the CFL comes from CFLCurrentValue 7 and setCFL leaves it there.
        control.setCFL(100);
        assertEquals(7, control.getCFL());
        // Target AMG cycles are clamped to 1..15: 0 becomes 1 and 20 becomes 15, while values
        // inside pass through.
        int[][] cases = {{0, 1}, {1, 1}, {8, 8}, {15, 15}, {20, 15}};
        for (int[] c : cases) {
            control.setTargetAmgCycles(c[0]);
            assertEquals(c[1], control.getTargetAmgCycles());
        }
    }

    @Test
    void expertDriverCflBoundsOnWriteAndRead() {
        ClientServerObjectKey key = new ClientServerObjectKey();
        ExpertDriverCourantNumberControl control = new ExpertDriverCourantNumberControl(key);
        // On write, the recovery rate is held in 1.01..1.5 and the AMG cycle count in 2..15.
        control.setCflRecoveryRate(1.0);
        assertEquals(1.01, control.getCflRecoveryRate());
        control.setCflRecoveryRate(2.0);
        assertEquals(1.5, control.getCflRecoveryRate());
        control.setAmgNrCyclesForCflLimiting(1);
        assertEquals(2, control.getAmgNrCyclesForCflLimiting());
        control.setAmgNrCyclesForCflLimiting(30);
        assertEquals(15, control.getAmgNrCyclesForCflLimiting());

        // The getters clamp too: raw key entries outside the range, put past the setters, read
        // back at the nearest bound.
        key.put("CflRecoveryRate", 3.0);
        key.put("AmgNrCyclesForCflLimiting", 0);
        assertEquals(1.5, control.getCflRecoveryRate());
        assertEquals(2, control.getAmgNrCyclesForCflLimiting());
        key.put("CflRecoveryRate", 0.5);
        key.put("AmgNrCyclesForCflLimiting", 40);
        assertEquals(1.01, control.getCflRecoveryRate());
        assertEquals(15, control.getAmgNrCyclesForCflLimiting());
    }
}
