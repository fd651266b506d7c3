package star.coupledflow;

import star.base.neo.ClientServerObjectKey;
import star.base.report.VolumeStandardDeviationReport;
import star.common.ReportCostFunction;

/**
 * Add a volume standard deviation report to the adjoint solver.
 *
 * This class is deprecated.
 *
 */
@Deprecated
public class VolumeStandardDeviationCostFunction extends ReportCostFunction {

    public VolumeStandardDeviationCostFunction(ClientServerObjectKey key) {
        super(key);
    }

    /**
     * Set the volume standard deviation report that will be used as a goal function
     * @param report volume standard deviation report that will be used as a goal function.
     */
    public void setVolumeStandardDeviationReport( VolumeStandardDeviationReport report) {
        // Stores the report in the shared report slot of the base cost function, replacing any
        // earlier one.
        setReport(report);
    }

    /**
     * Obtain the report used by this cost function
     */
    public VolumeStandardDeviationReport getVolumeStandardDeviationReport() {
        // The cast assumes the stored report is a VolumeStandardDeviationReport; a report of
        // another type set through the base class throws ClassCastException.
        return (VolumeStandardDeviationReport) getReport();
    }
}
