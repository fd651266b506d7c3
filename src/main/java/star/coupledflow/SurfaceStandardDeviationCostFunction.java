package star.coupledflow;

import star.base.neo.ClientServerObjectKey;
import star.base.report.SurfaceStandardDeviationReport;
import star.common.ReportCostFunction;

/**
 * Add surface standard deviation report to the adjoint solver.
 *
 * This class is deprecated.
 *
 */
@Deprecated
public class SurfaceStandardDeviationCostFunction extends ReportCostFunction {
    public SurfaceStandardDeviationCostFunction(ClientServerObjectKey key) {
        super(key);
    }

    /**
     * Set the surface standard deviation report that will be used as a goal function.
     *
     * @param report surface standard deviation report that will be used as a goal function.
     */
    public void setSurfaceStandardDeviationReport(SurfaceStandardDeviationReport report) {
        // Stores the report in the shared report slot of the base cost function, replacing any
        // report held before.
        setReport(report);
    }

    /**
     * Obtain the report used by this cost function
     *
     * @return the surface standard deviation report
     */
    public SurfaceStandardDeviationReport getSurfaceStandardDeviationReport() {
        // The cast assumes the stored report is a SurfaceStandardDeviationReport; a report of
        // another type set through the base class throws ClassCastException.
        return (SurfaceStandardDeviationReport) getReport();
    }
}
