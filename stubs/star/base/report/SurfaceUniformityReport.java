// Stand-in for the host's SurfaceUniformityReport.
package star.base.report;

import star.base.neo.ClientServerObjectKey;

public class SurfaceUniformityReport extends Report {

    public SurfaceUniformityReport(ClientServerObjectKey key) {
        super(key);
    }
}
