// Stand-in for the host's AreaAverageReport.
package star.base.report;

import star.base.neo.ClientServerObjectKey;

public class AreaAverageReport extends Report {

    public AreaAverageReport(ClientServerObjectKey key) {
        super(key);
    }
}
