// Stand-in for the host's SurfaceIntegralReport.
package star.base.report;

import star.base.neo.ClientServerObjectKey;

public class SurfaceIntegralReport extends Report {

    public SurfaceIntegralReport(ClientServerObjectKey key) {
        super(key);
    }
}
