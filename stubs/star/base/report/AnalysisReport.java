// Stand-in for the host's AnalysisReport: a report on parts.
package star.base.report;

import java.util.Map;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.NamedObject;
import star.common.Parts;
import star.common.Units;

public class AnalysisReport extends Report {

    public AnalysisReport(ClientServerObjectKey key) {
        super(key);
    }

    /** The parts the report is on. */
    public Parts getParts() {
        return (Parts) getClientServerObject("Parts");
    }

    /** The values the server computed for the part, stored in the report under the part's name. */
    public ReportValueType getReportValueType(NamedObject part) {
        return new ReportValueType((Map<String, ?>) getObject(part.getPresentationName()));
    }

    /** The presentation name of the report's units, empty when it has none. */
    public String getUnitsString() {
        Units units = (Units) getClientServerObject("Units");
        return units == null ? "" : units.getPresentationName();
    }
}
