// Stand-in for the host's BoundedScalarInput: a value with units and a lower bound.
package star.common;

import star.base.neo.ScalarRange;

public class BoundedScalarInput {

    private final ScalarRange _range;
    private final Units _units;
    private double _value;

    public BoundedScalarInput(ScalarRange range, ScalarPhysicalQuantity quantity) {
        _range = range;
        _units = quantity.getUnits();
        _value = quantity.getValue();
    }

    /** Host side: the value the user typed, in the input's units. */
    public void setValue(double value) {
        _value = value;
    }

    /** Writes the value and units into the quantity; a value below the bound is refused. */
    public void applyTo(ScalarPhysicalQuantity quantity) {
        if (_value < _range.getMinimum()) {
            throw new IllegalArgumentException(_value + " is below " + _range.getMinimum());
        }
        quantity.setInput(new ScalarPhysicalQuantityInput(_value, _units));
    }
}
