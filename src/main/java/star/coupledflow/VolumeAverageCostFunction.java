package star.coupledflow;

import star.base.neo.ClientServerObjectKey;
import star.base.report.VolumeAverageReport;
import star.common.ReportCostFunction;

/**
 * Add volume average report to the adjoint solver.
 *
 * This class is deprecated.
 *
 */
@Deprecated
public class VolumeAverageCostFunction extends ReportCostFunction {

    public VolumeAverageCostFunction(ClientServerObjectKey key) {
        super(key);
    }

    /**
     * Set the volume average report that will be used as a goal function.
     *
     * @param report volume average report that will be used as a goal function.
     */
    public void setVolumeAverageReport(VolumeAverageReport report) {
        // Stores the report in the shared report slot of the base cost function.
        setReport(report);
    }

    /**
     * Obtain the report used by this cost function
     *
     * @return the volume average report
     */
    public VolumeAverageReport getVolumeAverageReport() {
        // The cast assumes the stored report is a VolumeAverageReport; a report of another type
        // set through the base class throws ClassCastException.
        return (VolumeAverageReport) getReport();
    }
}
