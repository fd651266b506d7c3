/*
 * Checks the tree nodes the coupled-flow module makes for its objects. For each object,
 * ClientServerObjectNode.createNode must return the module's node class, wrapping that object and
 * named by its presentation name. Its children must match the object's getChildren in order. It
 * also checks auto-expansion, names and help ID on the convergence accelerator nodes. A last test
 * checks that the filter leaf node allows editing the local filter radius only while the leaf's
 * option is LOCAL_RADIUS.
 */
package star.coupledflow.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static star.example.CoupledFlowCase.make;
import static star.example.CoupledFlowCase.quantity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.openide.nodes.Node;

import star.base.neo.ClientServerObject;
import star.base.neo.ui.ClientServerObjectNode;
import star.common.AdjointSolver;
import star.common.Continuum;
import star.common.Simulation;
import star.common.Units;
import star.coupledflow.AdjointFlowModel;
import star.coupledflow.AdjointFlowSolver;
import star.coupledflow.AdjointMeshSolver;
import star.coupledflow.AdjointSolidEnergyModel;
import star.coupledflow.CoupledFlowModel;
import star.coupledflow.CoupledImplicitSolver;
import star.coupledflow.SurfaceSensitivityFilterOption;
import star.coupledflow.SurfaceSensitivityFilterSpecLeaf;
import star.coupledflow.SurfaceSensitivitySolver;
import star.example.CoupledFlowCase;

class NodesTest {

    /**
     * Passing true to getNodes makes the children be built before they are listed.
     */
    static List<String> childNames(Node node) {
        return Arrays.stream(node.getChildren().getNodes(true)).map(Node::getDisplayName).toList();
    }

    static <T> T first(java.util.Collection<?> objects, Class<T> type) {
        // orElseThrow fails the test at once if no object of that type is present.
        return type.cast(objects.stream().filter(type::isInstance).findFirst().orElseThrow());
    }

    @Test
    void hostsNodeLookupMakesTheModulesNodes() {
        Simulation simulation = CoupledFlowCase.createSimulation();
        CoupledImplicitSolver coupled = (CoupledImplicitSolver) simulation.getSolverManager().hasSolver(CoupledImplicitSolver.class);
        AdjointSolver adjoint = (AdjointSolver) simulation.getSolverManager().hasSolver(AdjointSolver.class);
        Continuum continuum = simulation.getContinuumManager().getObjects().iterator().next();
        AdjointSolidEnergyModel solid = make(AdjointSolidEnergyModel::new);
        // Map.of rejects duplicate keys, so every object listed must be distinct; its iteration
        // order is unspecified, which the checks do not rely on.
        Map<ClientServerObject, Class<?>> nodes = Map.of(
            coupled, CoupledSolverNode.class,
            continuum.getModelManager().hasModel(CoupledFlowModel.class), CoupledFlowModelNode.class,
            continuum.getModelManager().hasModel(AdjointFlowModel.class), AdjointFlowModelNode.class,
            solid, AdjointSolidEnergyModelNode.class,
            first(adjoint.getChildren(), AdjointFlowSolver.class), AdjointFlowSolverNode.class,
            first(adjoint.getChildren(), AdjointMeshSolver.class), AdjointMeshSolverNode.class,
            first(adjoint.getChildren(), SurfaceSensitivitySolver.class), SurfaceSensitivitySolverNode.class,
            coupled.getConvergenceAcceleratorManager(), ConvergenceAcceleratorManagerNode.class,
            coupled.getConvergenceAcceleratorManager().getConvergenceAccelerator(), ContinuityConvergenceAcceleratorNode.class);
        nodes.forEach((object, type) -> {
            Node node = ClientServerObjectNode.createNode(object);
            assertInstanceOf(type, node);
            assertEquals(object, ((ClientServerObjectNode) node).getClientServerObject());
            assertEquals(object.getPresentationName(), node.getDisplayName());
            // Child display names must follow getChildren in order, each being the child's
            // presentation name.
            assertEquals(object.getChildren().stream().map(c -> ((ClientServerObject) c).getPresentationName()).toList(),
                childNames(node));
        });

        ClientServerObjectNode manager = (ClientServerObjectNode) ClientServerObjectNode.createNode(coupled.getConvergenceAcceleratorManager());
        assertEquals("Convergence Accelerators", manager.getName());
        assertTrue(manager.autoExpand());
        // The manager's first child node is taken to be the continuity accelerator's node.
        ClientServerObjectNode accelerator = (ClientServerObjectNode) manager.getChildren().getNodes(true)[0];
        assertTrue(accelerator.autoExpand());
        assertEquals(List.of("Under-Relaxation Factor Ramp", "AMGLinearSolver"), childNames(accelerator));
        assertEquals("star.coupledflow.ContinuityConvergenceAccelerator", accelerator.getHelpCtx().getHelpID());
        // Unlike the accelerator nodes, the coupled solver's node does not auto-expand.
        assertFalse(((ClientServerObjectNode) ClientServerObjectNode.createNode(coupled)).autoExpand());
    }

    @Test
    void localRadiusIsWritableExactlyForTheLocalRadiusOption() throws Exception {
        Units m = make(Units::new, "Conversion", 1.0);
        // The leaf starts on LOCAL_RADIUS with a radius of 1 in units whose conversion is 1.
        SurfaceSensitivityFilterSpecLeaf leaf = make(SurfaceSensitivityFilterSpecLeaf::new,
            SurfaceSensitivityFilterSpecLeaf.OPTION_TAG, SurfaceSensitivityFilterOption.LOCAL_RADIUS,
            SurfaceSensitivityFilterSpecLeaf.LOCAL_RADIUS_TAG, quantity(1, m));
        SurfaceSensitivityFilterSpecLeafNode node = (SurfaceSensitivityFilterSpecLeafNode) ClientServerObjectNode.createNode(leaf);
        assertTrue(node.isPropertyWriteAllowed("SurfaceSensitivityLocalFilterRadius"));
        for (SurfaceSensitivityFilterOption option : List.of(SurfaceSensitivityFilterOption.GLOBAL_RADIUS,
                SurfaceSensitivityFilterOption.LOCAL_RADIUS, SurfaceSensitivityFilterOption.FIXED_SURFACE)) {
            // The option is changed on the leaf after the node exists, so the node must read the
            // current option on each check.
            leaf.setSurfaceSensitivityFilterOption(option);
            assertEquals(option == SurfaceSensitivityFilterOption.LOCAL_RADIUS,
                node.isPropertyWriteAllowed("SurfaceSensitivityLocalFilterRadius"));
        }
        // A node built directly by its constructor, on a leaf set to GLOBAL_RADIUS, follows the
        // same rule.
        SurfaceSensitivityFilterSpecLeafNode globalNode = new SurfaceSensitivityFilterSpecLeafNode(make(
            SurfaceSensitivityFilterSpecLeaf::new, SurfaceSensitivityFilterSpecLeaf.OPTION_TAG, SurfaceSensitivityFilterOption.GLOBAL_RADIUS));
        assertFalse(globalNode.isPropertyWriteAllowed("SurfaceSensitivityLocalFilterRadius"));
    }
}
