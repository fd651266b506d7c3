/*
 * Publishes one report value, read from the report monitor, and prints it as the report's
 * presentation name followed by that value in a fixed-width, three-decimal format.
 */
package star.coupledflow;

import star.base.neo.ClientServerObjectKey;
import star.base.report.Report;
import star.common.Units;
import star.locale.annotation.StarBean;

@StarBean(display = "AMG Cycles",
          hint = "AMG cycles per iteration for coupled solver")
public class AMGCyclesReport extends Report
{
    public AMGCyclesReport(ClientServerObjectKey key)
    {
        super(key);
    }
    
    public double getValue()
    {
        return getReportMonitorValue();
    }
    
    private class AMGCyclesReportPrinter extends Report.ReportPrinter
    {
        private AMGCyclesReportPrinter()
        {
            super(AMGCyclesReport.this);
        }
        
        @Override
        public void print()
        {
            skip();
            // For a value of 2.5 this prints the title, " = ", then "    2.500", padded to nine
            // characters with three decimals.
            printfln("%s = %9.3f",
                     getReportTitle(),
                     getValue());
        }
    }
    
    protected Report.ReportPrinter getReportPrinter()
    {
        return new AMGCyclesReportPrinter();
    }
    
    protected String getReportTitle()
    {
        return getPresentationName();
    }
    
    public Units getUnits()
    {
        return (Units) getClientServerObject("Units");
    }
    
    /**
     * Returns false, telling the base class that more than one instance of this report is not
     * allowed.
     */
    public boolean allowsMultipleInstances()
    {
        return false;
    }
}
