// Stand-in for the host's Report.
package star.base.report;

import java.util.Collection;
import java.util.Map;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoSystemOut;
import star.common.Server;

/**
 * A report: its value is the one its monitor wrote; printing it runs its printer.
 */
public class Report extends ClientServerObject {

    public Report(ClientServerObjectKey key) {
        super(key);
    }

    public double getReportMonitorValue() {
        return getDouble("ReportMonitorValue");
    }

    public Server getServer() {
        return getSimulation().getServer();
    }

    /** Prints the report's printer to the main output. */
    public void printReport() {
        getReportPrinter().print();
    }

    protected ReportPrinter getReportPrinter() {
        return new ReportPrinter(this);
    }

    /**
     * Writes a report to a named output, by default the server's main output.
     */
    public static class ReportPrinter {

        private final Report _report;
        private String _output;
        private String _format;

        public ReportPrinter(Report report) {
            _report = report;
        }

        /** Prints the report; a report without a printer of its own prints nothing. */
        public void print() {
        }

        public void setOutputStream(String output) {
            _output = output;
        }

        public void print(String text) {
            NeoSystemOut.print(_output == null ? _report.getServer().getOutputName() : _output, text);
        }

        public void println(String text) {
            print(text + "\n");
        }

        public void skip() {
            println("");
        }

        public void printfln(String format, Object... args) {
            println(String.format(format, args));
        }

        public void setFormat(String format) {
            _format = format;
        }

        public void printflnLastFormat(String text) {
            printfln(_format, text);
        }

        public String makeString(String text, int count) {
            return text.repeat(count);
        }
    }

    /**
     * The values the server computed for one part, by key, in order.
     */
    public static class ReportValueType {

        private final Map<String, ?> _values;

        public ReportValueType(Map<String, ?> values) {
            _values = values;
        }

        public Collection<String> getKeys() {
            return _values.keySet();
        }

        public double getDouble(String key) {
            return ((Number) _values.get(key)).doubleValue();
        }
    }
}
