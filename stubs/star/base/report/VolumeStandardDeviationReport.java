// Stand-in for the host's VolumeStandardDeviationReport.
package star.base.report;

import star.base.neo.ClientServerObjectKey;

public class VolumeStandardDeviationReport extends Report {

    public VolumeStandardDeviationReport(ClientServerObjectKey key) {
        super(key);
    }
}
