// Stand-in for the host's VolumeUniformityReport.
package star.base.report;

import star.base.neo.ClientServerObjectKey;

public class VolumeUniformityReport extends Report {

    public VolumeUniformityReport(ClientServerObjectKey key) {
        super(key);
    }
}
