package star.coupledflow;

import star.base.neo.ClientServerObjectKey;
import star.common.ReportCostFunction;
import star.flow.MassFlowReport;

/**
 * Add mass flow report to the adjoint solver.
 *
 * This class is deprecated.
 *
 */
@Deprecated
public class MassFlowCostFunction extends ReportCostFunction {

    public MassFlowCostFunction(ClientServerObjectKey key) {
        super(key);
    }

    /**
     * Set the mass flow report that will be used as a goal function.
     *
     * @param report mass flow report that will be used as a goal function.
     */
    public void setMassFlowReport(MassFlowReport report) {
        // Stores the report in the shared report slot of the base cost function.
        setReport(report);
    }

    /**
     * Obtain the report used by this cost function
     */
    public MassFlowReport getMassFlowReport() {
        // The cast assumes only a MassFlowReport was set; a report of another type set through the
        // base class fails here with ClassCastException.
        return (MassFlowReport) getReport();
    }
}
