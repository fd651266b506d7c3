package star.coupledflow;

import star.base.neo.ClientServerObjectKey;
import star.base.report.SumReport;
import star.common.ReportCostFunction;

/**
 * Add sum report to the adjoint solver.
 *
 * This class is deprecated.
 *
 */
@Deprecated
public class SumCostFunction extends ReportCostFunction {

    public SumCostFunction(ClientServerObjectKey key) {
        super(key);
    }

    /**
     * Set the sum report that will be used as a goal function.
     *
     * @param report sum report that will be used as a goal function.
     */
    public void setSumReport(SumReport report) {
        // Stores the report in the shared report slot of the base cost function.
        setReport(report);
    }

    /**
     * Obtain the report used by this cost function
     *
     * @return the sum report
     */
    public SumReport getSumReport() {
        // The cast assumes the stored report is a SumReport; a report of another type set through
        // the base class throws ClassCastException.
        return (SumReport) getReport();
    }
}
