// The host's part: the server objects of a case with coupled implicit flow and the adjoint, as
// the host creates their proxies, and the tree it shows of them.
package star.example;

import java.util.function.Function;

import org.openide.nodes.Node;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;
import star.base.neo.ui.ClientServerObjectNode;
import star.common.AMGLinearSolver;
import star.common.AdjointAccelerationOption;
import star.common.AdjointCostFunctionManager;
import star.common.AdjointRunnableSolver;
import star.common.AdjointSolver;
import star.common.AdjointSolverManager;
import star.common.ContinuumManager;
import star.common.ExpertInitManager;
import star.common.HighOrderTemporalDiscretizationOption;
import star.common.ModelManager;
import star.common.PhysicsContinuum;
import star.common.RampCalculatorManager;
import star.common.ReferenceValues;
import star.common.ScalarPhysicalQuantity;
import star.common.Simulation;
import star.common.SimulationIterator;
import star.common.SolverManager;
import star.common.Units;
import star.coupledflow.AMGCyclesReport;
import star.coupledflow.AdjointFlowModel;
import star.coupledflow.AdjointFlowSolver;
import star.coupledflow.AdjointMeshSolver;
import star.coupledflow.ConstantCourantNumberControl;
import star.coupledflow.ConstantExplicitRelaxationControl;
import star.coupledflow.ContinuityConvergenceAccelerator;
import star.coupledflow.ConvergenceAcceleratorManager;
import star.coupledflow.ConvergenceAcceleratorOption;
import star.coupledflow.CoupledEnergyModel;
import star.coupledflow.CoupledFlowModel;
import star.coupledflow.CoupledImplicitSolver;
import star.coupledflow.CoupledInviscidFluxOption;
import star.coupledflow.CourantNumberControlOption;
import star.coupledflow.CourantNumberController;
import star.coupledflow.CourantNumberReport;
import star.coupledflow.ExplicitRelaxationControl;
import star.coupledflow.ExplicitRelaxationControlOption;
import star.coupledflow.ExplicitRelaxationController;
import star.coupledflow.ExplicitRelaxationReport;
import star.coupledflow.ForceCostFunction;
import star.coupledflow.SurfaceSensitivityModel;
import star.coupledflow.SurfaceSensitivitySolver;
import star.coupledflow.VelocityCorrectionLimitingOption;
import star.flow.BoundedCentralParameters;
import star.flow.FlowUpwindOption;
import star.flow.ForceReport;
import star.flow.GeneralUpwindParameters;
import star.flow.MarsSchemeParameters;
import star.flow.MinimumAllowableAbsolutePressure;
import star.flow.PressureReferenceLocationOption;
import star.flow.PressureReferencePointManager;
import star.metrics.SecondaryGradientOption;

/**
 * Builds every server object through make, so each proxy receives a key already filled with the
 * entries its getters read. The tests in star.coupledflow reuse make, quantity and the factory
 * methods below to assemble their own small simulations.
 */
public class CoupledFlowCase {

    /**
     * A new record holding the given name and value pairs, shown by the proxy that it makes.
     */
    public static <T extends ClientServerObject> T make(Function<ClientServerObjectKey, T> proxy, Object... entries) {
        // A fresh key for each call, so proxies built by separate calls share an entry only when
        // the same object is passed as a value.
        ClientServerObjectKey key = new ClientServerObjectKey();
        // Entries alternate name and value. For make(Units::new, "PresentationName", "m",
        // "Conversion", 1.0) the loop runs at i = 0 and i = 2 and puts two pairs. An odd count
        // makes entries[i + 1] throw ArrayIndexOutOfBoundsException on the last name, a name that
        // is not a String throws ClassCastException, and no entries gives an empty key.
        for (int i = 0; i < entries.length; i += 2) {
            key.put((String) entries[i], entries[i + 1]);
        }
        // The proxy constructor runs only after the key is complete, so every entry is already in
        // place when the proxy receives it.
        return proxy.apply(key);
    }

    /** A quantity of the value in the units. */
    public static ScalarPhysicalQuantity quantity(double value, Units units) {
        // Value and Units are the entries the tests read back through getValue, getUnits and
        // getSIValue. With a unit of Conversion 0.001, quantity(2, mm) has an SI value of 2 ×
        // 0.001 = 0.002.
        return make(ScalarPhysicalQuantity::new, "Value", value, "Units", units);
    }

    /** The simulation as the host's server holds it for the case. */
    public static Simulation createSimulation() {
        // All four units have Conversion 1.0, so SI values in this case equal the stored values.
        // Each unit is stored under the same name as its presentation name, and that name is what
        // the lookups below use.
        ClientServerObjectManager<Units> unitsManager = make(ClientServerObjectManager::new,
            "PresentationName", "Units",
            "none", make(Units::new, "PresentationName", "none", "Conversion", 1.0),
            "Pa", make(Units::new, "PresentationName", "Pa", "Conversion", 1.0),
            "m/s", make(Units::new, "PresentationName", "m/s", "Conversion", 1.0),
            "m", make(Units::new, "PresentationName", "m", "Conversion", 1.0));
        // The manager returns a broader type, hence the casts. The quantities below use these
        // looked-up objects, so they refer to units that the simulation's UnitsManager lists.
        Units one = (Units) unitsManager.getClientServerObject("none");
        Units pa = (Units) unitsManager.getClientServerObject("Pa");
        Units mps = (Units) unitsManager.getClientServerObject("m/s");
        Units m = (Units) unitsManager.getClientServerObject("m");

        // Upwind option selected 1. All three parameter blocks are present even though at most one
        // is shown, because CoupledFlowModelTest shows that the selection alone decides which
        // block becomes a child. The reference velocity range runs from 0.001 to 1.0E30 m/s.
        CoupledFlowModel flow = make(CoupledFlowModel::new,
            "Implicit", true,
            "FlowUpwindOption", make(FlowUpwindOption::new, "Selected", 1),
            "GeneralUpwindParameters", make(GeneralUpwindParameters::new),
            "BoundedCentralParameters", make(BoundedCentralParameters::new),
            "MarsSchemeParameters", make(MarsSchemeParameters::new),
            "SecondaryGradientOption", make(SecondaryGradientOption::new),
            "CoupledInviscidFluxOption", make(CoupledInviscidFluxOption::new),
            "MinUref", quantity(0.001, mps),
            "MaxUref", quantity(1.0E30, mps));
        // The only continuum, which CoupledFlowModelTest.exampleModel reaches as the first object
        // of the continuum manager. The minimum absolute pressure gets Value and Units directly
        // rather than through quantity, giving 1000 Pa.
        PhysicsContinuum continuum = make(PhysicsContinuum::new,
            "PresentationName", "Physics 1",
            "ModelManager", make(ModelManager::new, "PresentationName", "Models",
                "CoupledFlowModel", flow,
                "CoupledEnergyModel", make(CoupledEnergyModel::new),
                "AdjointFlowModel", make(AdjointFlowModel::new, "FlowUpwindOption", make(FlowUpwindOption::new)),
                "SurfaceSensitivityModel", make(SurfaceSensitivityModel::new,
                    SurfaceSensitivityModel.GLOBAL_RADIUS_TAG, quantity(0.0, m))),
            "ReferenceValues", make(ReferenceValues::new, "PresentationName", "Reference Values",
                "MinimumAllowableAbsolutePressure", make(MinimumAllowableAbsolutePressure::new,
                    "Value", 1000.0, "Units", pa)));

        // Each steady controller is built once and passed under two entries below, once as the
        // steady controller and once as the current one.
        CourantNumberController steadyCfl = courantNumberController(one, 5.0);
        ExplicitRelaxationController steadyUrf = explicitRelaxationController(
            make(ConstantExplicitRelaxationControl::new, "URF", quantity(0.7, one)));
        // Unsteady runs get their own controllers with CFL 1.0 and URF 1.0, while the steady ones
        // use CFL 5.0 and URF 0.7. The convergence accelerator option is selected 1, which
        // ConvergenceAcceleratorTest maps to the continuity accelerator placed beside it.
        CoupledImplicitSolver coupled = make(CoupledImplicitSolver::new,
            "PressureReferenceLocationOption", make(PressureReferenceLocationOption::new),
            "PressureReferencePointManager", make(PressureReferencePointManager::new),
            "SteadyCourantNumberController", steadyCfl,
            "UnsteadyCourantNumberController", courantNumberController(one, 1.0),
            "CourantNumberController", steadyCfl,
            "SteadyExplicitRelaxationController", steadyUrf,
            "UnsteadyExplicitRelaxationController", explicitRelaxationController(
                make(ConstantExplicitRelaxationControl::new, "URF", quantity(1.0, one))),
            "ExplicitRelaxationController", steadyUrf,
            "VelocityCorrectionLimitingOption", make(VelocityCorrectionLimitingOption::new),
            "AMGLinearSolver", make(AMGLinearSolver::new),
            "ExpertInitManager", make(ExpertInitManager::new),
            "ConvergenceAcceleratorManager", make(ConvergenceAcceleratorManager::new,
                "ConvergenceAcceleratorOption", make(ConvergenceAcceleratorOption::new, "Selected", 1),
                "ConvergenceAccelerator", continuityConvergenceAccelerator()),
            "HighOrderTemporalDiscretizationOption", make(HighOrderTemporalDiscretizationOption::new),
            "RampCalculatorManager", make(RampCalculatorManager::new));

        // The flow, mesh and surface sensitivity solvers sit in the adjoint's manager. The surface
        // solver carries its own AMG solver, which AdjointSolversTest expects as that solver's
        // only child.
        AdjointSolver adjoint = make(AdjointSolver::new, "PresentationName", "Adjoint",
            "AdjointSolverManager", make(AdjointSolverManager::new,
                "AdjointFlowSolver", make(AdjointFlowSolver::new, "AdjointCFL", 4.0),
                "AdjointMeshSolver", make(AdjointMeshSolver::new),
                "SurfaceSensitivitySolver", make(SurfaceSensitivitySolver::new,
                    "AMGLinearSolver", make(AMGLinearSolver::new))),
            "AdjointAccelerationOption", make(AdjointAccelerationOption::new),
            "AdjointRunnableSolver", make(AdjointRunnableSolver::new));

        // One force report serves both the report list and the cost function. The cost function is
        // linked by setForceReport after both exist, not through its key.
        ForceReport force = make(ForceReport::new, "PresentationName", "Drag");
        ForceCostFunction cost = make(ForceCostFunction::new, "PresentationName", "Drag");
        cost.setForceReport(force);

        // The simulation is made last, so every manager and solver it lists is complete when its
        // proxy is created. The tests reach these parts through getters such as getSolverManager,
        // getContinuumManager and getAdjointCostFunctionManager.
        return make(Simulation::new,
            "PresentationName", "CoupledFlowCase",
            "ContinuumManager", make(ContinuumManager::new, "PresentationName", "Continua", "Physics 1", continuum),
            "SolverManager", make(SolverManager::new, "PresentationName", "Solvers",
                "CoupledImplicitSolver", coupled,
                "Adjoint", adjoint),
            "SimulationIterator", make(SimulationIterator::new, "PresentationName", "Iterator"),
            "ReportManager", make(ClientServerObjectManager::new,
                "PresentationName", "Reports",
                "CourantNumberReport", make(CourantNumberReport::new, "Units", one),
                "AMGCyclesReport", make(AMGCyclesReport::new, "Units", one),
                "ExplicitRelaxationReport", make(ExplicitRelaxationReport::new, "Units", one),
                "Drag", force),
            "AdjointCostFunctionManager", make(AdjointCostFunctionManager::new,
                "PresentationName", "Cost Functions", "Drag", cost),
            "UnitsManager", unitsManager);
    }

    /** A CFL controller with a constant control of the CFL. */
    public static CourantNumberController courantNumberController(Units units, double cfl) {
        // The option keeps its defaults and the constant control fixes the CFL. For example,
        // courantNumberController(one, 5.0) gives a CFL of 5 in the dimensionless unit.
        return make(CourantNumberController::new,
            "CourantNumberControlOption", make(CourantNumberControlOption::new),
            "CourantNumberControl", make(ConstantCourantNumberControl::new, "CFL", quantity(cfl, units)));
    }

    /** An explicit relaxation controller with the control. */
    public static ExplicitRelaxationController explicitRelaxationController(ExplicitRelaxationControl control) {
        // The caller passes the control whole and so picks its kind and URF; the option is made
        // with no entries.
        return make(ExplicitRelaxationController::new,
            "ExplicitRelaxationControlOption", make(ExplicitRelaxationControlOption::new),
            "ExplicitRelaxationControl", control);
    }

    /** A continuity convergence accelerator with its ramp, AMG solver and pressure reference. */
    public static ContinuityConvergenceAccelerator continuityConvergenceAccelerator() {
        // Each call builds fresh children, so two accelerators never share a ramp or a solver. The
        // AMG solver goes under linearSolver, and ConvergenceAcceleratorTest reaches it through
        // getAMGLinearSolver as the second child, after the ramp.
        return make(ContinuityConvergenceAccelerator::new,
            "RampCalculatorManager", make(RampCalculatorManager::new),
            "linearSolver", make(AMGLinearSolver::new),
            "PressureReferenceLocationOption", make(PressureReferenceLocationOption::new),
            "PressureReferencePointManager", make(PressureReferencePointManager::new));
    }

    /** Appends the node and the nodes under it, one indented display name a line. */
    public static void printTree(Node node, String indent, StringBuilder out) {
        // Pre-order: a node's line is written before the lines of its children, and each level
        // adds two spaces, so a node two levels deep starts with four.
        out.append(indent).append(node.getDisplayName()).append('\n');
        // Passing true asks the NetBeans Children for the complete list rather than whatever has
        // been computed so far, so children that are created lazily still appear.
        for (Node child : node.getChildren().getNodes(true)) {
            printTree(child, indent + "  ", out);
        }
    }

    public static void main(String[] args) {
        StringBuilder out = new StringBuilder();
        // The whole tree is built in memory and printed at once; the simulation's node is the root
        // and has no indent.
        printTree(ClientServerObjectNode.createNode(createSimulation()), "", out);
        System.out.print(out);
    }
}
