/*
 * Builds the example coupled-flow simulation and walks its node tree by display name. Under
 * Solvers it expects the coupled implicit solver node with its Constant CFL and Convergence
 * Accelerators children. Under the first physics continuum it expects the Coupled Flow model node
 * with its MARS parameters. It finally checks the indented text that CoupledFlowCase.printTree
 * writes for the same tree.
 */
package star.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.openide.nodes.Node;

import star.base.neo.ui.ClientServerObjectNode;
import star.common.EnumeratedOptionInput;
import star.coupledflow.ConvergenceAcceleratorManager;
import star.coupledflow.CoupledFlowModel;
import star.coupledflow.CoupledFlowModelTest;
import star.coupledflow.CoupledImplicitSolver;
import star.coupledflow.ui.ConvergenceAcceleratorManagerNode;
import star.coupledflow.ui.CoupledFlowModelNode;
import star.coupledflow.ui.CoupledSolverNode;
import star.flow.FlowUpwindOption;

class CoupledFlowCaseTest {

    /**
     * findChild returns null when no child has that name, so a missing node fails at the next
     * assertion on it.
     */
    static Node child(Node parent, String displayName) {
        return parent.getChildren().findChild(displayName);
    }

    @Test
    void treeShowsCoupledSolverWithItsControlsAndTheCoupledFlowModel() {
        CoupledFlowModel model = CoupledFlowModelTest.exampleModel();
        // The upwind option is set to MARS before the tree is built, and the Coupled Flow node is
        // then expected to show the model's MarsSchemeParameters child.
        model.setUpwind(new EnumeratedOptionInput(FlowUpwindOption.Type.MARS.getValue()));
        Node root = ClientServerObjectNode.createNode(model.getSimulation());

        Node solver = child(child(root, "Solvers"), "Coupled Implicit");
        assertInstanceOf(CoupledSolverNode.class, solver);
        assertInstanceOf(CoupledImplicitSolver.class, ((ClientServerObjectNode) solver).getClientServerObject());
        Node cfl = child(solver, "Constant CFL");
        // The Constant CFL node is a leaf with no child nodes.
        assertEquals(0, cfl.getChildren().getNodesCount());
        Node accelerators = child(solver, "Convergence Accelerators");
        assertInstanceOf(ConvergenceAcceleratorManagerNode.class, accelerators);
        assertInstanceOf(ConvergenceAcceleratorManager.class, ((ClientServerObjectNode) accelerators).getClientServerObject());

        Node flow = child(child(child(child(root, "Continua"), "Physics 1"), "Models"), "Coupled Flow");
        assertInstanceOf(CoupledFlowModelNode.class, flow);
        assertSame(model.getMarsSchemeParameters(),
            ((ClientServerObjectNode) child(flow, "MarsSchemeParameters")).getClientServerObject());

        StringBuilder tree = new StringBuilder();
        CoupledFlowCase.printTree(root, "", tree);
        // printTree indents each level by two more spaces, so the root's children start at two
        // spaces.
        assertTrue(tree.toString().contains("\n  Solvers\n    Coupled Implicit\n      Constant CFL\n"), tree.toString());
    }
}
