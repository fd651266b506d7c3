package star.coupledflow;

import star.base.neo.ClientServerObjectKey;
import star.common.ReportCostFunction;
import star.energy.UniformityDeviationReport;

/**
 * Add uniformity deviation report to the adjoint solver.
 *
 * This class is deprecated.
 *
 */
@Deprecated
public class UniformityCostFunction extends ReportCostFunction {

    public UniformityCostFunction(ClientServerObjectKey key) {
        super(key);
    }

    /**
     * Set the uniformity deviation report that will be used as a goal function.
     *
     * @param report uniformity deviation report that will be used as a goal function.
     */
    public void setUniformityDeviationReport( UniformityDeviationReport report) {
        // Stores the report in the shared report slot of the base cost function.
        setReport(report);
    }

    /**
     * Obtain the report used by this cost function
     */
    public UniformityDeviationReport getUniformityDeviationReport() {
        // The cast assumes the stored report is a UniformityDeviationReport; a report of another
        // type set through the base class throws ClassCastException.
        return (UniformityDeviationReport) getReport();
    }
}
