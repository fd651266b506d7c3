// Stand-in for the host's MomentReport.
package star.flow;

import star.base.neo.ClientServerObjectKey;
import star.base.report.Report;

public class MomentReport extends Report {

    public MomentReport(ClientServerObjectKey key) {
        super(key);
    }
}
