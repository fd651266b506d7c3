package star.coupledflow;

import star.base.neo.ClientServerObjectKey;
import star.common.ReportCostFunction;
import star.energy.PressureDropReport;

/**
 * Add pressure drop report to the adjoint solver.
 *
 * This class is deprecated.
 *
 */
@Deprecated
public class PressureDropCostFunction extends ReportCostFunction {

    public PressureDropCostFunction(ClientServerObjectKey key) {
        super(key);
    }

    /**
     * Set the pressure drop report that will be used as a goal function.
     *
     * @param report pressure drop report that will be used as a goal function.
     */
    public void setPressureDropReport(PressureDropReport report) {
        // Stores the report in the shared report slot of the base cost function.
        setReport(report);
    }

    /**
     * Obtain the report used by this cost function
     *
     * @return the pressure drop report
     */
    public PressureDropReport getPressureDropReport() {
        // The cast assumes the stored report is a PressureDropReport; a report of another type set
        // through the base class throws ClassCastException.
        return (PressureDropReport) getReport();
    }
}
