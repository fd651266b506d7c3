// Stand-in for the host's SurfaceStandardDeviationReport.
package star.base.report;

import star.base.neo.ClientServerObjectKey;

public class SurfaceStandardDeviationReport extends Report {

    public SurfaceStandardDeviationReport(ClientServerObjectKey key) {
        super(key);
    }
}
