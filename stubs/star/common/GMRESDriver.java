// Stand-in for the host's GMRESDriver: the settings of the adjoint solver's driver.
package star.common;

public class GMRESDriver {

    private final AdjointSolver _solver;

    public GMRESDriver(AdjointSolver solver) {
        _solver = solver;
    }

    /** Host side: the adjoint solver the driver sets. */
    public AdjointSolver getAdjointSolver() {
        return _solver;
    }
}
