// Stand-in for the host's PressureDropReport.
package star.energy;

import star.base.neo.ClientServerObjectKey;
import star.base.report.Report;

public class PressureDropReport extends Report {

    public PressureDropReport(ClientServerObjectKey key) {
        super(key);
    }
}
