// Stand-in for the host's DoubleVector value type.
package star.base.neo;

import java.util.ArrayList;

public class DoubleVector extends ArrayList<Double> {

    public DoubleVector(double... values) {
        for (double v : values) {
            add(v);
        }
    }
}
