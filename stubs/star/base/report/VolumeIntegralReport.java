// Stand-in for the host's VolumeIntegralReport.
package star.base.report;

import star.base.neo.ClientServerObjectKey;

public class VolumeIntegralReport extends Report {

    public VolumeIntegralReport(ClientServerObjectKey key) {
        super(key);
    }
}
