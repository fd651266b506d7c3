/*
 * Tests the explicit relaxation controls and their controller: the URF each control gives, with
 * unit scaling, and how the controller maps a raw option value to a control type and lists its
 * children.
 */
package star.coupledflow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static star.example.CoupledFlowCase.make;
import static star.example.CoupledFlowCase.quantity;

import java.util.List;

import org.junit.jupiter.api.Test;

import star.base.neo.ClientServerObjectKey;
import star.common.EnumeratedOptionInput;
import star.common.ScalarPhysicalQuantityInput;
import star.common.Units;
import star.example.CoupledFlowCase;

class ExplicitRelaxationControlTest {

    static final Units HALF = make(Units::new, "Conversion", 0.5);

    @Test
    void eachControlGivesItsUrf() {
        ConstantExplicitRelaxationControl constant = make(ConstantExplicitRelaxationControl::new, "URF", quantity(1, HALF));
        // setURF keeps the HALF units, so input 1.6 gives SI 0.8.
        constant.setURF(1.6);
        assertEquals(0.8, constant.getURF());
        assertEquals(1.6, constant.getUrfQuantityInput().getValue());

        ClientServerObjectKey key = new ClientServerObjectKey();
        key.put("MinURF", quantity(0, HALF));
        key.put("MaxURF", quantity(0, HALF));
        key.put("LastURF", 0.35);
        LineSearchExplicitRelaxationControl lineSearch = new LineSearchExplicitRelaxationControl(key);
        lineSearch.setMinUrfQuantityInput(new ScalarPhysicalQuantityInput(0.1, HALF));
        lineSearch.setMaxUrfQuantityInput(new ScalarPhysicalQuantityInput(0.9, HALF));
        // The line-search URF is the last value, 0.35, not one of the bounds; the minimum of 0.1
        // in HALF units is 0.05 in SI.
        assertEquals(0.35, lineSearch.getURF());
        assertEquals(0.05, lineSearch.getMinUrfQuantity().getSIValue());
        assertEquals(0.9, lineSearch.getMaxUrfQuantityInput().getValue());

        NoneExplicitRelaxationControl none = make(NoneExplicitRelaxationControl::new);
        // The None control gives 1.0 after setURF(0.5) and is hidden from the tree.
        none.setURF(0.5);
        assertEquals(1.0, none.getURF());
        assertFalse(none.displayNodeOnTree());
    }

    @Test
    void controllerSelectsThroughItsRawOptionAndShowsOnlyTheControl() {
        ConstantExplicitRelaxationControl control = make(ConstantExplicitRelaxationControl::new);
        ExplicitRelaxationController controller = CoupledFlowCase.explicitRelaxationController(control);
        // The controller lists only its control as a child.
        assertEquals(List.of(control), List.copyOf(controller.getChildren()));
        assertFalse(controller.isEmpty());

        // Raw value 2 maps to NONE; value 9 matches no entry, so the selected element is null.
        controller.setSelectedRelaxationOption(new EnumeratedOptionInput(2));
        assertEquals(2, controller.getSelectedRelaxationOption().getValue());
        assertEquals(ExplicitRelaxationControlOption.Type.NONE,
            controller.getExplicitRelaxationControlOption().getSelectedElement());
        controller.setSelectedRelaxationOption(new EnumeratedOptionInput(9));
        assertNull(controller.getExplicitRelaxationControlOption().getSelectedElement());
    }
}
