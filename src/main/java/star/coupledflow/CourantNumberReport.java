/*
 * Reports the CFL number of a coupled solver as one value taken from the report monitor, and
 * prints it as the report title followed by that value. Only one instance of the report is
 * allowed.
 */
package star.coupledflow;

import star.base.neo.ClientServerObjectKey;
import star.base.report.Report;
import star.common.Units;
import star.locale.annotation.StarBean;

/**
 * The CFL number report associated with a coupled solver
 *
 */
@StarBean(display = "CFL Number", hint = "CFL number for coupled solver")
public class CourantNumberReport extends Report {
  public CourantNumberReport(ClientServerObjectKey key) {
    super(key);
  }

  public double getValue() {
    return getReportMonitorValue();
  }

  private class CFLReportPrinter extends ReportPrinter {
    private CFLReportPrinter() {
      super(CourantNumberReport.this);
    }

    @Override
    public void print() {
      skip();
      // Prints the title, then the value right-aligned in nine characters with three decimals, so
      // 12.5 appears as "   12.500".
      printfln("%s = %9.3f",
          CourantNumberReport.this.getReportTitle(), CourantNumberReport.this.getValue());
    }
  }

  protected ReportPrinter getReportPrinter() {
    return new CFLReportPrinter();
  }

  protected String getReportTitle() {
    return getPresentationName();
  }

  public Units getUnits() {
    return (Units) getClientServerObject("Units");
  }

  public boolean allowsMultipleInstances() {
    return false;
  }
}
