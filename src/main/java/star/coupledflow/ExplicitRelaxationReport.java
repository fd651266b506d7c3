/*
 * Reports the explicit relaxation of a coupled solver as one value taken from the report monitor,
 * with the presentation name as its title. A private printer writes that title and value, and only
 * one instance of the report is allowed.
 */
package star.coupledflow;

import star.base.neo.ClientServerObjectKey;
import star.base.report.Report;
import star.common.Units;
import star.locale.annotation.StarBean;

/**
 * The explicit relaxation report associated with a coupled solver
 *
 */
@StarBean(display = "Explicit Relaxation", hint = "Explicit relaxation for coupled solver")
public class ExplicitRelaxationReport extends Report {
  public ExplicitRelaxationReport(ClientServerObjectKey key) {
    super(key);
  }

  public double getValue() {
    return getReportMonitorValue();
  }

  private class ExplicitRelaxationReportPrinter extends ReportPrinter {
    private ExplicitRelaxationReportPrinter() {
      super(ExplicitRelaxationReport.this);
    }

    @Override
    public void print() {
      skip();
      // Pads the value to nine characters with three decimals, so a relaxation of 0.85 prints as "
      // 0.850".
      printfln("%s = %9.3f",
          ExplicitRelaxationReport.this.getReportTitle(),
          ExplicitRelaxationReport.this.getValue());
    }
  }

  protected ReportPrinter getReportPrinter() {
    return new ExplicitRelaxationReportPrinter();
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
