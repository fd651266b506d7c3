// Stand-in for the host's VolumeAverageReport.
package star.base.report;

import star.base.neo.ClientServerObjectKey;

public class VolumeAverageReport extends Report {

    public VolumeAverageReport(ClientServerObjectKey key) {
        super(key);
    }
}
