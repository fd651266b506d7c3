/*
 * Gives the generic report cost function accessors typed for area average reports; the getter
 * casts whatever report is stored, so a report of another type throws ClassCastException.
 */
package star.coupledflow;

import star.base.neo.ClientServerObjectKey;
import star.base.report.AreaAverageReport;
import star.common.ReportCostFunction;

@Deprecated
public class AreaAverageCostFunction extends ReportCostFunction
{

  public AreaAverageCostFunction(ClientServerObjectKey key)
  {
    super(key);
  }

  public void setAreaAverageReport(AreaAverageReport r)
  {
    setReport(r);
  }

  public AreaAverageReport getAreaAverageReport()
  {
    return (AreaAverageReport)getReport();
  }
}
