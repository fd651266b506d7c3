package star.coupledflow;

import star.base.neo.ClientServerObjectKey;
import star.base.report.SurfaceIntegralReport;
import star.common.ReportCostFunction;

/**
 * Add surface integral report to the adjoint solver.
 *
 * This class is deprecated.
 *
 */
@Deprecated
public class SurfaceIntegralCostFunction extends ReportCostFunction {

    public SurfaceIntegralCostFunction(ClientServerObjectKey key) {
        super(key);
    }

    /**
     * Set the surface integral report that will be used as a goal function.
     *
     * @param report surface integral report that will be used as a goal function.
     */
    public void setSurfaceIntegralReport(SurfaceIntegralReport report) {
        // Stores the report in the shared report slot of the base cost function, replacing any
        // earlier one.
        setReport(report);
    }

    /**
     * Obtain the report used by this cost function
     *
     * @return the surface integral report
     */
    public SurfaceIntegralReport getSurfaceIntegralReport() {
        // The cast assumes the stored report is a SurfaceIntegralReport; a report of another type
        // set through the base class throws ClassCastException.
        return (SurfaceIntegralReport) getReport();
    }
}
