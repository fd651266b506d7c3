package star.coupledflow;

import star.base.neo.ClientServerObjectKey;
import star.base.report.VolumeUniformityReport;
import star.common.ReportCostFunction;

/**
 * Add a volume uniformity report to the adjoint solver.
 *
 * This class is deprecated.
 *
 */
@Deprecated
public class VolumeUniformityCostFunction extends ReportCostFunction {

    public VolumeUniformityCostFunction(ClientServerObjectKey key) {
        super(key);
    }

    /**
     * Set the volume uniformity report that will be used as a goal function
     *
     * @param report volume uniformity report that will be used as a goal function.
     */
    public void setVolumeUniformityReport(VolumeUniformityReport report) {
        // Stores the report in the shared report slot of the base cost function.
        setReport(report);
    }

    /**
     * Obtain the report used by this cost function
     */
    public VolumeUniformityReport getVolumeUniformityReport() {
        // The cast assumes the stored report is a VolumeUniformityReport; a report of another type
        // set through the base class throws ClassCastException.
        return (VolumeUniformityReport) getReport();
    }
}
