// Stand-in for the host's FlexGMRESDriver: the settings of the adjoint solver's driver.
package star.common;

public class FlexGMRESDriver {

    private final AdjointSolver _solver;

    public FlexGMRESDriver(AdjointSolver solver) {
        _solver = solver;
    }

    /** Host side: the adjoint solver the driver sets. */
    public AdjointSolver getAdjointSolver() {
        return _solver;
    }
}
