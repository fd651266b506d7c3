package star.coupledflow;

import star.base.neo.ClientServerObjectKey;
import star.common.ReportCostFunction;
import star.flow.ForceReport;

/**
 * A ForceCostFunction uses a force report as a cost function.
 *
 */
@Deprecated
public class ForceCostFunction extends ReportCostFunction {

  public ForceCostFunction(ClientServerObjectKey key) {
    super(key);
  }

  /**
   * Configures a ForceReport to use as a cost function.
   *
   * @param r the force report
   */
  public void setForceReport(ForceReport r) {
    setReport(r);
  }

  /**
   * @return the connected force report
   */
  public ForceReport getForceReport() {
    // The cast fails with a ClassCastException if a non-force report was set through setReport.
    return (ForceReport) getReport();
  }
}
