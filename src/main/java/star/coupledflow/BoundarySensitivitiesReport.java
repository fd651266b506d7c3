/*
 * Builds a deprecated analysis report of an adjoint cost function's sensitivity to one chosen
 * boundary parameter, for each selected part, and prints it to a console tab of its own.
 * printReport names the tab, makes it visible, and has the inner printer write a warning banner, a
 * title and one block per part of keys, values and units. It then records the call in the journal
 * and posts a notice to the server's output. The cost function is chosen through a
 * single-selection object selector restricted to adjoint cost functions, and the boundary
 * parameter is a child option object.
 */
package star.coupledflow;

import java.util.Collection;
import java.util.Iterator;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NamedObject;
import star.base.neo.NeoJournableArgument;
import star.base.neo.NeoProperty;
import star.base.neo.NeoSystemOut;
import star.base.report.AnalysisReport;
import star.base.report.Report;
import star.common.AdjointCostFunction;
import star.common.EnumeratedOptionInput;
import star.common.FilterModel;
import star.common.Units;
import star.coremodule.objectselector.ObjectSelectorInput;
import star.coremodule.objectselector.SelectorDescriptor;
import star.locale.Localizer;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.locale.annotation.StarField;

@Deprecated
@StarBean(display = "Boundary Parameter Sensitivity",
          hint = "Report of sensitivity of cost function with respect to boundary condition parameters.")
public class BoundarySensitivitiesReport extends AnalysisReport
{
    /**
     * Tab name shared by setTabName and printReport; it is recomputed at the start of each print,
     * so it follows the current presentation name.
     */
    protected String  _tabName;

    @StarField("Boundary Parameter Sensitivity")
    private static final String REPORT_TITLE = Localizer.getField("REPORT_TITLE");

    @StarField("Parts")
    private static final String PARTS = Localizer.getField("PARTS");

    /**
     * Both placeholders refer to argument 1, so with the default text and a report named Sens the
     * notice reads: Sens report written to "Sens Report" console.
     */
    @StarField("%1$s report written to \"%1$s Report\" console.")
    private static final String NOTIFY_FORM = Localizer.getField("NOTIFY_FORM");

    /**
     * With the default text, a report named Sens gets a tab called "Sens Report".
     */
    @StarField("%1$s Report")
    private static final String NAME_FORM = Localizer.getField("NAME_FORM");

    protected void setTabName()
    {
        _tabName = String.format(NAME_FORM, getPresentationName());
    }

    public void printReport()
    {
        // The tab name must be computed before the console tab is shown and the printer's stream
        // is pointed at it.
        setTabName();
        NeoSystemOut.getSingleton().requestVisible(_tabName);
        
        Report.ReportPrinter pr = getReportPrinter();
        pr.setOutputStream(_tabName);
        pr.print();
      
        // The call is recorded in the journal with an empty argument list.
        methodToJournal("printReport", new NeoJournableArgument[] {});

        NeoSystemOut.print(getServer().getOutputName(), "");
        NeoSystemOut.println(getServer().getOutputName(),
                             String.format(NOTIFY_FORM, getPresentationName()));
    }    

    private class BoundarySensitivitiesReportPrinter extends Report.ReportPrinter
    {
        private BoundarySensitivitiesReportPrinter()
        {
            super(BoundarySensitivitiesReport.this);
        }

        @Override
        public void print()
        {
            skip();
            print("************************************************************************\n" +
                  "************************************************************************\n" +
                  "***                                                                  ***\n" +
                  "***  Warning: The Boundary Parameter Sensitivity Report              ***\n" +
                  "***  has been deprecated starting in Simcenter STAR-CCM+ 2022.3 and  ***\n" +
                  "***  is planned to be removed in 2023.3.                             ***\n" +
                  "***  Please contact your Simcenter customer support representative   ***\n" +
                  "***  for further information.                                        ***\n" +
                  "***                                                                  ***\n" +
                  "************************************************************************\n" +
                  "************************************************************************\n");
            skip();

            print("\t\t");
            println(REPORT_TITLE);

            skip();
            skip();

            println(PARTS);
            skip();

            // Parts are visited in the order the selection's collection yields them, and each must
            // be a NamedObject or the cast fails.
            for (Iterator it = getParts().getObjects().iterator(); it.hasNext();)
            {
                NamedObject no = (NamedObject) it.next();

                setFormat("  %-30s");
                printflnLastFormat(no.getPresentationName());
                // The part's sensitivities arrive as a keyed value set, and each key is printed on
                // its own line.
                Report.ReportValueType boundaryProps = getReportValueType(no);

                println(makeString("-", 20));
                Collection<String> parameterKeys = boundaryProps.getKeys();
                for (String key : parameterKeys)
                {
                    // Each line left-aligns the key in 30 characters, then a tab, the value in
                    // scientific notation with six decimals in a 13-wide field, and the unit
                    // string; for example, 0.00125 prints as " 1.250000e-03".
                    printfln("%-30s\t%13.6e %s",
                             key,
                             boundaryProps.getDouble(key),
                             getUnitsString());
                }
                skip();
            }
        }
    }

    protected String getReportTitle()
    {
        return REPORT_TITLE;
    }

    protected Report.ReportPrinter getReportPrinter()
    {
        return new BoundarySensitivitiesReportPrinter();
    }

    public BoundarySensitivitiesReport(ClientServerObjectKey key)
    {
        super(key);
    }

    /**
     * This filter limits the selector built below to adjoint cost functions.
     */
    public FilterModel getFilterModel()
    {
        return FilterModel.AdjointCostFunctionFilterModel;
    }

    @StarBeanProperty(display = "Adjoint Cost Function",
            hint = "Adjoint Cost Function")
    public ObjectSelectorInput getAdjointCostFunctionInput()
    {
        // Add a selector for getting a Cost Function
        NeoProperty context = new NeoProperty();
        context.put("AdjointCostFunctionClassName", AdjointCostFunction.class.getName());

        // The selector preselects the current cost function and allows only one choice at a time.
        SelectorDescriptor descriptor = new SelectorDescriptor.Builder(getSimulation(), getFilterModel())
                .selected(getAdjointCostFunction())
                .multiSelect(false)
                .contextMap(context)
                .build();

        return new ObjectSelectorInput(descriptor);
    }

    public void setAdjointCostFunctionInput(ObjectSelectorInput v)
    {
        // An empty selection stores null, clearing the cost function; if several are selected,
        // only the first one the iterator returns is kept.
        Collection<AdjointCostFunction> c = v.getSelectedInstances();
        AdjointCostFunction r = null;
        if (!c.isEmpty())
        {
            r = c.iterator().next();
        }
        setAdjointCostFunction(r);
    }

    public AdjointCostFunction getAdjointCostFunction()
    {
        return (AdjointCostFunction) getClientServerObject("AdjointCostFunction");
    }

    public void setAdjointCostFunction(AdjointCostFunction r)
    {
        set("AdjointCostFunction", r);
    }

    public BoundaryParameterOption getBoundaryParameterOption()
    {
        return (BoundaryParameterOption) getClientServerObject("BoundaryParameterOption");
    }

    @StarBeanProperty(
        display = "Boundary Parameter",
        hint = "Cost Function sensitivity w.r.t. selected parameter")
    public EnumeratedOptionInput getBoundaryParameterOptionInput()
    {
        return getBoundaryParameterOption().getSelectedInput();
    }

    /**
     * The change is fired only after the option has been updated, so listeners read the new
     * selection.
     */
    public void setBoundaryParameterOptionInput(EnumeratedOptionInput Value)
    {
        getBoundaryParameterOption().setSelectedInput(Value);
        this.firePropertyChange("BoundaryParameterOptionInput");
    }

    @StarBeanProperty(display = "Units",
            hint = "Units the quantity is specified in",
            readOnly = true)
    public Units getUnits()
    {
        return (Units) getClientServerObject("Units");
    }

    /**
     * Hidden expert flag that is read-only here, since this class has no setter for Smooth.
     */
    @StarBeanProperty(display = "Smooth Values",
                      hint = "Use node (interpolated) values",
                      index = 12, expert = true, hidden = true)
    public boolean getSmooth()
    {
        return getBoolean("Smooth");
    }
    
    @Override
    public String journalChild(ClientServerObject child)
    {
        String j = (this.asJournalSymbol() + ".");

        // Only the boundary parameter option gets a custom journal path; the cost function and
        // every other child are handled by the base class, whose result replaces the prefix.
        if (child == getBoundaryParameterOption())
        {
            j += "getBoundaryParameterOption()";
        }
        else
        {
            j = super.journalChild(child);
        }
        return j;
    }
}
