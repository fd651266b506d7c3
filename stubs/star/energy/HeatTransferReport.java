// Stand-in for the host's HeatTransferReport.
package star.energy;

import star.base.neo.ClientServerObjectKey;
import star.base.report.Report;

public class HeatTransferReport extends Report {

    public HeatTransferReport(ClientServerObjectKey key) {
        super(key);
    }
}
