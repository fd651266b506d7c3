package star.coupledflow;

import star.base.neo.ClientServerObjectKey;
import star.common.ReportCostFunction;
import star.energy.HeatTransferReport;

/**
 * A HeatTransferCostFunction uses a heat transfer report as a cost function.
 *
 */
@Deprecated
public class HeatTransferCostFunction extends ReportCostFunction {

  public HeatTransferCostFunction(ClientServerObjectKey key) {
    super(key);
  }

  /**
   * Configures a HeatTransferReport to use as a cost function.
   *
   * @param r the heat transfer report
   */
  public void setHeatTransferReport(HeatTransferReport r) {
    setReport(r);
  }

  /**
   * @return the connected heat transfer report
   */
  public HeatTransferReport getHeatTransferReport() {
    // The cast fails with a ClassCastException if a report of another type was set through
    // setReport.
    return (HeatTransferReport) getReport();
  }
}
