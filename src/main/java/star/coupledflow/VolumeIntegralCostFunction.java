package star.coupledflow;

import star.base.neo.ClientServerObjectKey;
import star.base.report.VolumeIntegralReport;
import star.common.ReportCostFunction;

/**
 * Add volume integral report to the adjoint solver.
 *
 * This class is deprecated.
 *
 */
@Deprecated
public class VolumeIntegralCostFunction extends ReportCostFunction {

    public VolumeIntegralCostFunction(ClientServerObjectKey key) {
        super(key);
    }

    /**
     * Set the volume integral report that will be used as a goal function.
     *
     * @param report volume integral report that will be used as a goal function.
     */
    public void setVolumeIntegralReport(VolumeIntegralReport report) {
        // Stores the report in the shared report slot of the base cost function.
        setReport(report);
    }

    /**
     * Obtain the report used by this cost function
     *
     * @return the volume integral report
     */
    public VolumeIntegralReport getVolumeIntegralReport() {
        // The cast assumes the stored report is a VolumeIntegralReport; a report of another type
        // set through the base class throws ClassCastException.
        return (VolumeIntegralReport) getReport();
    }
}
