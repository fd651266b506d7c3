// Stand-in for the host's ReportCostFunction: a cost function that a report defines.
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.base.report.Report;

public class ReportCostFunction extends AdjointCostFunction {

    public ReportCostFunction(ClientServerObjectKey key) {
        super(key);
    }

    public void setReport(Report report) {
        set("Report", report);
    }

    public Report getReport() {
        return (Report) getClientServerObject("Report");
    }
}
