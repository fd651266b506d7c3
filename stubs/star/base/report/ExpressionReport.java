// Stand-in for the host's ExpressionReport.
package star.base.report;

import star.base.neo.ClientServerObjectKey;

public class ExpressionReport extends Report {

    public ExpressionReport(ClientServerObjectKey key) {
        super(key);
    }
}
