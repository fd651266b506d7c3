// Stand-in for the host's ForceReport.
package star.flow;

import star.base.neo.ClientServerObjectKey;
import star.base.report.Report;

public class ForceReport extends Report {

    public ForceReport(ClientServerObjectKey key) {
        super(key);
    }
}
