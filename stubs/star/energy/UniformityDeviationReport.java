// Stand-in for the host's UniformityDeviationReport.
package star.energy;

import star.base.neo.ClientServerObjectKey;
import star.base.report.Report;

public class UniformityDeviationReport extends Report {

    public UniformityDeviationReport(ClientServerObjectKey key) {
        super(key);
    }
}
