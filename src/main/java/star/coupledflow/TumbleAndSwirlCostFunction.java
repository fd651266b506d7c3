package star.coupledflow;

import star.base.neo.ClientServerObjectKey;
import star.common.ReportCostFunction;
import star.energy.TumbleAndSwirlReport;

/**
 * Add tumble and swirl report to the adjoint solver.
 *
 * This class is deprecated.
 *
 */
@Deprecated
public class TumbleAndSwirlCostFunction extends ReportCostFunction {

    public TumbleAndSwirlCostFunction(ClientServerObjectKey key) {
        super(key);
    }

    /**
     * Set the tumble and swirl report that will be used as a goal function.
     *
     * @param report tumble and swirl report that will be used as a goal function.
     */
    public void setTumbleAndSwirlReport(TumbleAndSwirlReport report) {
        // Stores the report in the shared report slot of the base cost function.
        setReport(report);
    }

    /**
     * Obtain the report used by this cost function
     */
    public TumbleAndSwirlReport getTumbleAndSwirlReport() {
        // The cast assumes the stored report is a TumbleAndSwirlReport; a report of another type
        // set through the base class throws ClassCastException.
        return (TumbleAndSwirlReport) getReport();
    }
}
