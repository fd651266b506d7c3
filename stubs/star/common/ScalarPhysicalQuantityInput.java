// Stand-in for the host's ScalarPhysicalQuantityInput: a value with its units.
package star.common;

public class ScalarPhysicalQuantityInput {

    private final double _value;
    private final Units _units;

    public ScalarPhysicalQuantityInput(double value, Units units) {
        _value = value;
        _units = units;
    }

    public double getValue() {
        return _value;
    }

    public Units getUnits() {
        return _units;
    }
}
