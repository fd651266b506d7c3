package star.coupledflow;

import star.base.neo.ClientServerObjectKey;
import star.common.ReportCostFunction;
import star.flow.MomentReport;

/**
 * Add moment report to the adjoint solver.
 *
 * This class is deprecated.
 *
 */
@Deprecated
public class MomentCostFunction extends ReportCostFunction {

    public MomentCostFunction(ClientServerObjectKey key) {
        super(key);
    }

    /**
     * Set the moment report that will be used as a goal function.
     *
     * @param report moment report that will be used as a goal function.
     */
    public void setMomentReport(MomentReport report) {
        // Stores the report in the shared report slot of the base cost function.
        setReport(report);
    }

    /**
     * Obtain the report used by this cost function
     */
    public MomentReport getMomentReport() {
        // The cast assumes the stored report is a MomentReport; any other type throws
        // ClassCastException.
        return (MomentReport) getReport();
    }
}
