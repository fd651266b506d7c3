// Stand-in for the host's SumReport.
package star.base.report;

import star.base.neo.ClientServerObjectKey;

public class SumReport extends Report {

    public SumReport(ClientServerObjectKey key) {
        super(key);
    }
}
