package star.coupledflow;

import star.base.neo.ClientServerObjectKey;
import star.base.report.SurfaceUniformityReport;
import star.common.ReportCostFunction;

/**
 * Add surface uniformity report to the adjoint solver.
 *
 * This class is deprecated.
 *
 */
@Deprecated
public class SurfaceUniformityCostFunction extends ReportCostFunction {
    public SurfaceUniformityCostFunction(ClientServerObjectKey key) {
        super(key);
    }

    /**
     * Set the surface uniformity report that will be used as a goal function.
     *
     * @param report surface uniformity report that will be used as a goal function.
     */
    public void setSurfaceUniformityReport(SurfaceUniformityReport report) {
        // Stores the report in the shared report slot of the base cost function, replacing any
        // earlier one.
        setReport(report);
    }

    /**
     * Obtain the report used by this cost function
     *
     * @return the surface uniformity report
     */
    public SurfaceUniformityReport getSurfaceUniformityReport() {
        // The cast assumes the stored report is a SurfaceUniformityReport; a report of another
        // type set through the base class throws ClassCastException.
        return (SurfaceUniformityReport) getReport();
    }
}
