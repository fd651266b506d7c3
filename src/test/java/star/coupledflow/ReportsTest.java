/*
 * Tests the coupled-flow reports. Solver reports must print a "name = value" line, and the
 * boundary sensitivity report must print its per-part table to a separate output and journal the
 * call once. The test also covers that report's input setters and the typed report fields of the
 * cost functions. printed captures only the text a Runnable appends to a named NeoSystemOut
 * output. boundaryReport builds a report with two parts and places it under a Simulation, so that
 * the journal and the outputs it writes to can be reached.
 */
package star.coupledflow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static star.example.CoupledFlowCase.make;

import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoProperty;
import star.base.neo.NeoSystemOut;
import star.base.report.Report;
import star.common.AdjointCostFunction;
import star.common.EnumeratedOptionInput;
import star.common.FilterModel;
import star.common.Parts;
import star.common.Simulation;
import star.common.Units;
import star.coremodule.objectselector.ObjectSelectorInput;
import star.coremodule.objectselector.SelectorDescriptor;

class ReportsTest {

    /**
     * The reflection test walks the declared set methods of these classes, and their count across
     * the whole list must come to 17.
     */
    static final List<Class<?>> COST_FUNCTIONS = List.of(AreaAverageCostFunction.class, ExpressionCostFunction.class,
        ForceCostFunction.class, HeatTransferCostFunction.class, MassFlowCostFunction.class, MomentCostFunction.class,
        PressureDropCostFunction.class, SumCostFunction.class, SurfaceIntegralCostFunction.class,
        SurfaceStandardDeviationCostFunction.class, SurfaceUniformityCostFunction.class,
        TumbleAndSwirlCostFunction.class, UniformityCostFunction.class, VolumeAverageCostFunction.class,
        VolumeIntegralCostFunction.class, VolumeStandardDeviationCostFunction.class, VolumeUniformityCostFunction.class);

    /**
     * One shared units object, so tests can compare getUnits by identity and expect the "kg/s"
     * label in printed tables.
     */
    static final Units KG = make(Units::new, "PresentationName", "kg/s", "Conversion", 1.0);

    static String printed(String output, Runnable print) {
        String before = NeoSystemOut.getSingleton().getText(output);
        print.run();
        // Cuts off the text already present so only the new output remains; for example, "abc"
        // before and "abc\nX" after gives "\nX". A null before means the output was empty, so the
        // cut starts at 0.
        return NeoSystemOut.getSingleton().getText(output).substring(before == null ? 0 : before.length());
    }

    @Test
    void solverReportsPrintTheirNameAndMonitorValue() {
        for (Function<ClientServerObjectKey, Report> type : List.<Function<ClientServerObjectKey, Report>>of(
                AMGCyclesReport::new, CourantNumberReport::new, ExplicitRelaxationReport::new)) {
            Report report = make(type, "ReportMonitorValue", 12.5, "Units", KG);
            // The simulation's name is also the output name that printed reads below.
            make(Simulation::new, "PresentationName", "SolverReports", "Report", report);
            String name = report.getPresentationName();
            // 12.5 is printed with three decimals after padding spaces, and the line starts with a
            // newline.
            assertEquals("\n" + name + " =    12.500\n", printed("SolverReports", report::printReport));
            // After the rename the new name appears, so the name is read at print time.
            report.setPresentationName("Renamed");
            assertEquals("\nRenamed =    12.500\n", printed("SolverReports", report::printReport));
        }
        CourantNumberReport cfl = make(CourantNumberReport::new, "ReportMonitorValue", 3.25, "Units", KG);
        assertEquals(3.25, cfl.getValue());
        assertSame(KG, cfl.getUnits());
        assertFalse(cfl.allowsMultipleInstances());
        // No PresentationName is stored for this report, so getPresentationName falls back to the
        // class default, "CFL Number".
        assertEquals("CFL Number", cfl.getPresentationName());
        AMGCyclesReport amg = make(AMGCyclesReport::new, "ReportMonitorValue", 4.0, "Units", KG);
        assertEquals(4.0, amg.getValue());
        assertSame(KG, amg.getUnits());
        assertFalse(amg.allowsMultipleInstances() || make(ExplicitRelaxationReport::new).allowsMultipleInstances());
    }

    /**
     * The Parts object holds two named parts, and the report stores each part's parameter values
     * under the part's name. The simulation parent named "Boundary" gives the main output its
     * name.
     */
    static BoundarySensitivitiesReport boundaryReport() {
        NeoProperty inlet = new NeoProperty();
        inlet.put("Inlet: Velocity", 0.00125);
        inlet.put("Inlet: Pressure", -2.5E3);
        NeoProperty outlet = new NeoProperty();
        outlet.put("Outlet: Pressure", 1.0);
        BoundarySensitivitiesReport report = make(BoundarySensitivitiesReport::new,
            "PresentationName", "Sensitivity",
            "Parts", make(Parts::new,
                "Inlet", make(ClientServerObject::new, "PresentationName", "Inlet"),
                "Outlet", make(ClientServerObject::new, "PresentationName", "Outlet")),
            "Inlet", inlet, "Outlet", outlet, "Units", KG, "Smooth", true,
            "BoundaryParameterOption", make(BoundaryParameterOption::new));
        make(Simulation::new, "PresentationName", "Boundary", "Report", report);
        return report;
    }

    @Test
    void boundaryReportPrintsEachPartToItsOwnOutput() {
        BoundarySensitivitiesReport report = boundaryReport();
        String[] tab = new String[1];
        // The nested capture collects the table written to the "Sensitivity Report" output and the
        // notice written to the main output during the same printReport call.
        String main = printed("Boundary", () -> tab[0] = printed("Sensitivity Report", report::printReport));

        assertTrue(tab[0].startsWith("\n************"), tab[0]);
        assertTrue(tab[0].contains("***  Warning: The Boundary Parameter Sensitivity Report"));
        // Each part gets a header line padded to 30 characters after two spaces and 20 dashes.
        // Each value then follows as %-30s, a tab and %13.6e plus units; 0.00125 becomes "
        // 1.250000e-03 kg/s".
        assertTrue(tab[0].endsWith("*\n\n\t\tBoundary Parameter Sensitivity\n\n\nParts\n\n"
            + "  Inlet                         \n" + "-".repeat(20) + "\n"
            + String.format("%-30s\t%13.6e kg/s\n%-30s\t%13.6e kg/s\n\n", "Inlet: Velocity", 0.00125, "Inlet: Pressure", -2.5E3)
            + "  Outlet                        \n" + "-".repeat(20) + "\n"
            + String.format("%-30s\t%13.6e kg/s\n\n", "Outlet: Pressure", 1.0)), tab[0]);
        assertEquals("Sensitivity report written to \"Sensitivity Report\" console.\n", main);
        // Although two outputs are written, the journal gains exactly one printReport line.
        assertEquals(List.of(report.asJournalSymbol() + ".printReport();"), report.getSimulation().getJournal());
    }

    @Test
    void boundaryReportInputs() {
        BoundarySensitivitiesReport report = boundaryReport();
        AdjointCostFunction first = make(AdjointCostFunction::new);
        AdjointCostFunction second = make(AdjointCostFunction::new);
        // Two cost functions are selected, second first, and both the getter and the input keep
        // only the earlier selection, second.
        report.setAdjointCostFunctionInput(new ObjectSelectorInput(new SelectorDescriptor.Builder(
            report.getSimulation(), FilterModel.AdjointCostFunctionFilterModel).selected(second).selected(first).build()));
        assertSame(second, report.getAdjointCostFunction());
        assertEquals(List.of(second), List.copyOf(report.getAdjointCostFunctionInput().getSelectedInstances()));
        // Selecting null clears the input: the getter returns null and no instances remain
        // selected.
        report.setAdjointCostFunctionInput(new ObjectSelectorInput(new SelectorDescriptor.Builder(
            report.getSimulation(), report.getFilterModel()).selected(null).build()));
        assertNull(report.getAdjointCostFunction());
        assertTrue(report.getAdjointCostFunctionInput().getSelectedInstances().isEmpty());

        // The int constant MASS_FLUX is passed as input and must yield the MASS_FLUX element and
        // the stored value 16.
        report.setBoundaryParameterOptionInput(new EnumeratedOptionInput(BoundaryParameterOption.MASS_FLUX));
        assertEquals(BoundaryParameterOption.Type.MASS_FLUX, report.getBoundaryParameterOption().getSelectedElement());
        assertEquals(16, report.getBoundaryParameterOptionInput().getValue());
        // The option's journal symbol is built through the report's own getter expression.
        assertEquals(report.asJournalSymbol() + ".getBoundaryParameterOption()",
            report.getBoundaryParameterOption().asJournalSymbol());
        assertSame(KG, report.getUnits());
        assertTrue(report.getSmooth());
    }

    @Test
    void eachReportCostFunctionKeepsItsReportTyped() throws Exception {
        int checked = 0;
        for (Class<?> type : COST_FUNCTIONS) {
            Object costFunction = type.getConstructor(ClientServerObjectKey.class).newInstance(new ClientServerObjectKey());
            // Only methods declared on the class itself are walked; each set method is treated as
            // a one-argument setter whose parameter type is a report class built from a key.
            for (Method setter : type.getDeclaredMethods()) {
                if (setter.getName().startsWith("set")) {
                    Class<?> reportType = setter.getParameterTypes()[0];
                    Object report = reportType.getConstructor(ClientServerObjectKey.class).newInstance(new ClientServerObjectKey());
                    setter.invoke(costFunction, report);
                    Method getter = type.getMethod(setter.getName().replaceFirst("set", "get"));
                    assertEquals(reportType, getter.getReturnType());
                    assertSame(report, getter.invoke(costFunction));
                    checked++;
                }
            }
        }
        // The total across all listed classes, so adding or removing any report setter changes
        // this count.
        assertEquals(17, checked);
    }
}
