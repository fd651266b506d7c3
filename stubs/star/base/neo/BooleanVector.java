// Stand-in for the host's BooleanVector value type.
package star.base.neo;

import java.util.ArrayList;

public class BooleanVector extends ArrayList<Boolean> {

    public BooleanVector(boolean... values) {
        for (boolean v : values) {
            add(v);
        }
    }
}
