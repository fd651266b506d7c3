// Stand-in for the host's MassFlowReport.
package star.flow;

import star.base.neo.ClientServerObjectKey;
import star.base.report.Report;

public class MassFlowReport extends Report {

    public MassFlowReport(ClientServerObjectKey key) {
        super(key);
    }
}
