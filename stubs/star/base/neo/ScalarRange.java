// Stand-in for the host's ScalarRange: an inclusive lower bound.
package star.base.neo;

import star.common.Units;

public class ScalarRange {

    public static final ScalarRange GREATER_THAN_OR_EQUAL_TO_ZERO = new ScalarRange(0);

    private final double _minimum;

    public ScalarRange(double minimum) {
        _minimum = minimum;
    }

    public double getMinimum() {
        return _minimum;
    }

    /** The same range expressed in the given units. */
    public ScalarRange convertOutput(Units units) {
        return new ScalarRange(_minimum / units.getConversion());
    }
}
