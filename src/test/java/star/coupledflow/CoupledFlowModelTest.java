/*
 * Checks the coupled flow model against the example simulation and against small simulations built
 * with make. exampleModel takes the model from the first continuum of CoupledFlowCase.
 * modelWithSolvers places a bare model in one physics continuum next to a chosen solver manager,
 * so the relaxation calls can be tried with no coupled implicit solver, with a constant control or
 * with a line search control. Other tests cover the integration setting, the clamping of the
 * unsteady preconditioning factor, the parameter block each upwind selection shows, the forwarding
 * of upwind changes until disconnect, and the commands and journal lines that the macros record.
 */
package star.coupledflow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static star.example.CoupledFlowCase.make;
import static star.example.CoupledFlowCase.quantity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import star.base.neo.ClientServerObject;
import star.base.neo.NeoProperty;
import star.common.Continuum;
import star.common.ContinuumManager;
import star.common.EnumeratedOptionInput;
import star.common.ImplicitExplicitIntegration;
import star.common.ModelManager;
import star.common.PhysicsContinuum;
import star.common.ScalarPhysicalQuantityInput;
import star.common.Simulation;
import star.common.SolverManager;
import star.common.Units;
import star.example.CoupledFlowCase;
import star.flow.FlowUpwindOption;
import star.flow.MinimumAllowableAbsolutePressure;

public class CoupledFlowModelTest {

    /** The coupled flow model of the example's simulation. */
    public static CoupledFlowModel exampleModel() {
        // The example case has a single continuum, so the first one is the one that holds the flow
        // model.
        Continuum continuum = CoupledFlowCase.createSimulation().getContinuumManager().getObjects().iterator().next();
        return (CoupledFlowModel) continuum.getModelManager().hasModel(CoupledFlowModel.class);
    }

    /** A coupled flow model in a simulation whose solvers are the given ones. */
    static CoupledFlowModel modelWithSolvers(SolverManager solvers) {
        // The model is made before the simulation, so the test keeps a direct handle to it.
        CoupledFlowModel model = make(CoupledFlowModel::new);
        make(Simulation::new, "SolverManager", solvers, "ContinuumManager", make(ContinuumManager::new,
            "Physics", make(PhysicsContinuum::new, "ModelManager", make(ModelManager::new, "CoupledFlowModel", model))));
        return model;
    }

    @Test
    void macroSetsTheModelsSettings() {
        CoupledFlowModel model = exampleModel();
        Simulation simulation = model.getSimulation();
        // EXPLICIT stores false in the boolean form and reads back as EXPLICIT.
        model.setImplicit(ImplicitExplicitIntegration.EXPLICIT);
        assertFalse(model.getImplicit());
        assertEquals(ImplicitExplicitIntegration.EXPLICIT, model.getImplicitEnum());
        model.setPositivityRate(0.2);
        model.setPreconditioningEnabled(true);
        model.setUnsteadyPreconditioningEnabled(true);
        model.setDpScale(3);
        model.setDVsuperfScale(4);
        model.setFlowBoundariesDiffusionEnabled(true);
        model.setSecondaryGradients(new EnumeratedOptionInput(1));
        // Inviscid flux option 2 selects ROE_NO_BLENDING.
        model.setCoupledInviscidFlux(new EnumeratedOptionInput(2));
        assertEquals(0.2, model.getPositivityRate());
        assertTrue(model.getPreconditioningEnabled() && model.getUnsteadyPreconditioningEnabled()
            && model.getFlowBoundariesDiffusionEnabled());
        assertEquals(3, model.getDpScale());
        assertEquals(4, model.getDVsuperfScale());
        assertEquals(1, model.getSecondaryGradients().getValue());
        assertEquals(CoupledInviscidFluxOption.Type.ROE_NO_BLENDING, model.getCoupledInviscidFluxOption().getSelectedElement());

        List<String> changes = new ArrayList<>();
        model.addPropertyChangeListener("MinUref", e -> changes.add("MinUref"));
        model.addPropertyChangeListener("MaxUref", e -> changes.add("MaxUref"));
        Units units = model.getMinUref().getUnits();
        // The inputs keep the units the example gave, m/s. MinUref fires before MaxUref, in the
        // order of the calls.
        model.setMinUrefInput(new ScalarPhysicalQuantityInput(0.5, units));
        model.setMaxUrefInput(new ScalarPhysicalQuantityInput(300, units));
        assertEquals(List.of("MinUref", "MaxUref"), changes);
        assertEquals(0.5, model.getMinUrefInput().getValue());
        assertEquals(300, model.getMaxUrefInput().getValue());

        Continuum continuum = model.getContinuum();
        // The minimum absolute pressure is the same object that the physics continuum's reference
        // values hold.
        assertSame(continuum.getPhysicsContinuum().getReferenceValues().get(MinimumAllowableAbsolutePressure.class),
            model.getMinAbsolutePressure());

        // Each macro records one command naming the continuum and one journal line. The journal
        // holds exactly three lines at the end, so the setters above add none.
        model.addMARSOption();
        NeoProperty command = AdjointSolversTest.lastCommand(simulation);
        assertEquals("AddMARSOptionToFlow", command.get("Command"));
        assertSame(continuum, command.get("Continuum"));
        assertEquals(model.asJournalSymbol() + ".addMARSOption();", simulation.getJournal().get(simulation.getJournal().size() - 1));
        model.addGeneralUpwindOption();
        model.addBoundedCentralOption();
        assertEquals(List.of("AddMARSOptionToFlow", "AddGeneralUpwindOption", "AddBoundedCentralOption"),
            simulation.getCommands().stream().map(c -> c.get("Command")).toList());
        assertEquals(3, simulation.getJournal().size());
    }

    @Test
    void integrationAsIntStoresExplicitForAnyOtherValue() {
        CoupledFlowModel model = exampleModel();
        // Only the IMPLICIT value maps to implicit. Any other value, such as 99, stores explicit,
        // and so does a null enum.
        model.setImplicitAsInt(ImplicitExplicitIntegration.IMPLICIT.getValue());
        assertTrue(model.getImplicit());
        assertEquals(ImplicitExplicitIntegration.IMPLICIT.getValue(), model.getImplicitAsInt());
        model.setImplicitAsInt(99);
        assertFalse(model.getImplicit());
        model.setImplicit(true);
        model.setImplicit((ImplicitExplicitIntegration) null);
        assertEquals(ImplicitExplicitIntegration.EXPLICIT.getValue(), model.getImplicitAsInt());
    }

    @Test
    void unsteadyPreconditioningFactorKeptInZeroToOne() {
        CoupledFlowModel model = exampleModel();
        // Each pair is an input and its expected value: -1 clamps to 0, 0.3 is kept and 2 clamps
        // to 1.
        double[][] cases = {{-1, 0}, {0.3, 0.3}, {2, 1}};
        for (double[] c : cases) {
            model.setUnsteadyPreconditioningMaximumFactor(c[0]);
            assertEquals(c[1], model.getUnsteadyPreconditioningMaximumFactor());
        }
    }

    @Test
    void upwindSelectionDecidesTheParameterChildren() {
        CoupledFlowModel model = exampleModel();
        FlowUpwindOption upwind = model.getUpwindOption();
        for (int selected = 0; selected <= 8; selected++) {
            model.setUpwind(new EnumeratedOptionInput(selected));
            // Selection 4 shows the general upwind block and 5 to 7 the bounded central block. A
            // selection that the option reports as MARS shows the MARS block, and any other
            // selection shows none; isEmpty is true exactly when no block shows.
            List<Object> expected = selected == 4 ? List.of(model.getGeneralUpwindParameters())
                : selected >= 5 && selected <= 7 ? List.of(model.getBoundedCentralParameters())
                : upwind.getSelectedElement() == FlowUpwindOption.Type.MARS ? List.of(model.getMarsSchemeParameters())
                : List.of();
            assertEquals(expected, List.copyOf(model.getChildren()), "selection " + selected);
            assertEquals(expected.isEmpty(), model.isEmpty());
        }
    }

    @Test
    void upwindChangesReachTheModelsObserversUntilDisconnect() {
        CoupledFlowModel model = exampleModel();
        FlowUpwindOption upwind = model.getUpwindOption();
        Counter counter = new Counter();
        model.getChangedObservable().addObserver(counter);
        // The model passes a change of its upwind option on to its own observers once. After
        // disconnect, a new observer hears nothing.
        upwind.setSelected(4);
        assertEquals(1, counter.count);
        model.disconnect();
        Counter after = new Counter();
        model.getChangedObservable().addObserver(after);
        upwind.setSelected(5);
        assertEquals(0, after.count);
    }

    @Test
    void deprecatedExplicitRelaxationGoesToTheCoupledImplicitSolver() {
        // With no coupled implicit solver the set is ignored and the getter returns 1.
        CoupledFlowModel model = modelWithSolvers(make(SolverManager::new));
        model.setExplicitRelaxation(0.3);
        assertEquals(1, model.getExplicitRelaxation());

        ConstantExplicitRelaxationControl constant = make(ConstantExplicitRelaxationControl::new,
            "URF", quantity(0.7, CoupledImplicitSolverTest.ONE));
        model = modelWithSolvers(make(SolverManager::new, "CoupledImplicitSolver",
            new CoupledImplicitSolver(CoupledImplicitSolverTest.solverKey(0, constant, false))));
        // With a constant control the getter reads its URF, 0.7, and the set writes 0.4 into the
        // control.
        assertEquals(0.7, model.getActiveExplicitRelaxation());
        model.setExplicitRelaxation(0.4);
        assertEquals(0.4, constant.getURF());

        // With a line search control the set is ignored and the getter returns the control's
        // LastURF, 0.6.
        LineSearchExplicitRelaxationControl lineSearch = make(LineSearchExplicitRelaxationControl::new, "LastURF", 0.6);
        model = modelWithSolvers(make(SolverManager::new, "CoupledImplicitSolver",
            new CoupledImplicitSolver(CoupledImplicitSolverTest.solverKey(0, lineSearch, false))));
        model.setExplicitRelaxation(0.2);
        assertEquals(0.6, model.getExplicitRelaxation());
    }

    @Test
    void journalNamesEachChildByItsGetter() {
        CoupledFlowModel m = exampleModel();
        String s = m.asJournalSymbol();
        Map<String, ClientServerObject> children = Map.of("UpwindOption", m.getUpwindOption(),
            "SecondaryGradientOption", m.getSecondaryGradientOption(), "MinAbsolutePressure", m.getMinAbsolutePressure(),
            "MinUref", m.getMinUref(), "MaxUref", m.getMaxUref(), "GeneralUpwindParameters", m.getGeneralUpwindParameters(),
            "BoundedCentralParameters", m.getBoundedCentralParameters(), "MarsSchemeParameters", m.getMarsSchemeParameters(),
            "CoupledInviscidFluxOption", m.getCoupledInviscidFluxOption());
        // Every child journals as the model's symbol followed by .get, the getter's name and ().
        children.forEach((getter, child) -> assertEquals(s + ".get" + getter + "()", m.journalChild(child)));
    }
}
