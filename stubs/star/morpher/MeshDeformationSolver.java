// Stand-in for the host's MeshDeformationSolver, as far as its design points are concerned.
package star.morpher;

import star.base.neo.ClientServerObjectKey;
import star.common.Solver;

public class MeshDeformationSolver extends Solver {

    public MeshDeformationSolver(ClientServerObjectKey key) {
        super(key);
    }

    public boolean getIsAutoThinningOn() {
        return getBoolean("IsAutoThinningOn");
    }

    public int getDesignPointCount() {
        return getInt("DesignPointCount");
    }

    public int getDesignPointCountLimit() {
        return getInt("DesignPointCountLimit");
    }
}
