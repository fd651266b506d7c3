// Stand-in for the host's TumbleAndSwirlReport.
package star.energy;

import star.base.neo.ClientServerObjectKey;
import star.base.report.Report;

public class TumbleAndSwirlReport extends Report {

    public TumbleAndSwirlReport(ClientServerObjectKey key) {
        super(key);
    }
}
