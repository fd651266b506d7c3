package star.coupledflow;

import star.base.neo.ClientServerObjectKey;
import star.base.report.ExpressionReport;
import star.common.ReportCostFunction;

/**
 * ExpressionCostFunction uses an ExpressionReport as a cost function.
 *
 */
@Deprecated
public class ExpressionCostFunction extends ReportCostFunction {

  public ExpressionCostFunction(ClientServerObjectKey key) {
    super(key);
  }

  /**
   * Configures an ExpressionReport to use as a cost function.
   *
   * @param r the expression report
   */
  public void setExpressionReport(ExpressionReport r) {
    setReport(r);
  }

  /**
   * @return the connected expression report
   */
  public ExpressionReport getExpressionReport() {
    // The cast fails with a ClassCastException if the report was set through setReport with a
    // different report type.
    return (ExpressionReport) getReport();
  }
}
