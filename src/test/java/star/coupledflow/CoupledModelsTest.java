/*
 * Tests the coupled-flow physics models one at a time. It covers flag setters on the energy and
 * species models, integration and secondary-gradient options on the solid and fluid-film models,
 * and the adjoint flow upwind option. It also builds marker models as the host would, inside a
 * continuum's model manager. Models whose journal symbols are compared are each placed under a
 * Simulation first.
 */
package star.coupledflow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static star.example.CoupledFlowCase.make;
import static star.example.CoupledFlowCase.quantity;

import org.junit.jupiter.api.Test;

import star.common.ContinuumManager;
import star.common.EnumeratedOptionInput;
import star.common.ImplicitExplicitIntegration;
import star.common.ModelManager;
import star.common.PhysicsContinuum;
import star.common.Simulation;
import star.common.Units;
import star.flow.FlowUpwindOption;
import star.metrics.SecondaryGradientOption;

class CoupledModelsTest {

    @Test
    void energyAndSpeciesSwitches() {
        CoupledEnergyModel energy = make(CoupledEnergyModel::new);
        energy.setEnthalpyFormulation(true);
        energy.setFlowBoundariesDiffusionEnabled(true);
        assertTrue(energy.getEnthalpyFormulation() && energy.getFlowBoundariesDiffusionEnabled());

        // The three species flags are independent: enabling multi-component diffusion leaves
        // flow-boundary and Soret diffusion off, and turning it off later leaves the other two on.
        CoupledSpeciesModel species = make(CoupledSpeciesModel::new);
        species.setMultiComponentDiffusionEnabled(true);
        assertTrue(species.getMultiComponentDiffusionEnabled());
        assertFalse(species.getFlowBoundariesDiffusionEnabled() || species.getSoretDiffusionEnabled());
        species.setSoretDiffusionEnabled(true);
        species.setFlowBoundariesDiffusionEnabled(true);
        species.setMultiComponentDiffusionEnabled(false);
        assertTrue(species.getSoretDiffusionEnabled() && species.getFlowBoundariesDiffusionEnabled());
        assertFalse(species.getMultiComponentDiffusionEnabled());
    }

    @Test
    void solidEnergyIntegrationAndSecondaryGradients() {
        // The shell energy model is used through the CoupledSolidEnergyModel type, with a
        // secondary-gradient option child that setSecondaryGradients writes to.
        CoupledSolidEnergyModel solid = make(CoupledSolidShellEnergyModel::new,
            "SecondaryGradientOption", make(SecondaryGradientOption::new));
        make(Simulation::new, "CoupledSolidShellEnergyModel", solid);
        // Integration can be set as an enum, a boolean or an int; all three views read one
        // setting, so IMPLICIT reads back as true and as IMPLICIT's int value.
        solid.setImplicit(ImplicitExplicitIntegration.IMPLICIT);
        assertTrue(solid.getImplicit());
        assertEquals(ImplicitExplicitIntegration.IMPLICIT.getValue(), solid.getImplicitAsInt());
        solid.setImplicitAsInt(ImplicitExplicitIntegration.EXPLICIT.getValue());
        assertEquals(ImplicitExplicitIntegration.EXPLICIT, solid.getImplicitEnum());
        // An int matching neither integration value, here 99, replaces the earlier true and reads
        // back as not implicit.
        solid.setImplicit(true);
        solid.setImplicitAsInt(99);
        assertFalse(solid.getImplicit());

        // Option value 1 is stored in the secondary-gradient child, whose journal symbol is the
        // model's symbol plus its getter.
        solid.setSecondaryGradients(new EnumeratedOptionInput(1));
        assertEquals(1, solid.getSecondaryGradients().getValue());
        assertEquals(solid.asJournalSymbol() + ".getSecondaryGradientOption()",
            solid.getSecondaryGradientOption().asJournalSymbol());
    }

    @Test
    void fluidFilmSecondaryGradients() {
        CoupledFluidFilmTemperatureModel film = make(CoupledFluidFilmTemperatureModel::new,
            "SecondaryGradientOption", make(SecondaryGradientOption::new));
        make(Simulation::new, "CoupledFluidFilmTemperatureModel", film);
        film.setSecondaryGradients(new EnumeratedOptionInput(1));
        // The fluid-film choice is read back as the option's selected index, 1.
        assertEquals(1, film.getSecondaryGradientOption().getSelected());
        assertEquals(film.asJournalSymbol() + ".getSecondaryGradientOption()",
            film.getSecondaryGradientOption().asJournalSymbol());
    }

    @Test
    void adjointFlowDiscretization() {
        AdjointFlowModel adjoint = make(AdjointFlowModel::new, "FlowUpwindOption", make(FlowUpwindOption::new));
        make(Simulation::new, "AdjointFlowModel", adjoint);
        // The upwind choice is passed as MARS's int value and read back both as the enum entry and
        // as the raw value.
        adjoint.setUpwind(new EnumeratedOptionInput(FlowUpwindOption.Type.MARS.getValue()));
        assertEquals(FlowUpwindOption.Type.MARS, adjoint.getUpwindOption().getSelectedElement());
        assertEquals(FlowUpwindOption.Type.MARS.getValue(), adjoint.getUpwind().getValue());
        assertEquals(adjoint.asJournalSymbol() + ".getUpwindOption()", adjoint.getUpwindOption().asJournalSymbol());
        // The model reports itself non-empty while its child list is empty.
        assertFalse(adjoint.isEmpty());
        assertTrue(adjoint.getChildren().isEmpty());
    }

    @Test
    void markerModelsAsTheHostCreatesThem() {
        // Conversion 0.001 turns millimetres into metres: 250 mm gives an SI value of 0.25.
        Units mm = make(Units::new, "PresentationName", "mm", "Conversion", 0.001);
        PreconLengthScale length = make(PreconLengthScale::new, "Value", 250.0, "Units", mm);
        AdjointMeshModel mesh = make(AdjointMeshModel::new);
        AdjointSolidEnergyModel solid = make(AdjointSolidEnergyModel::new);
        PhysicsContinuum continuum = make(PhysicsContinuum::new, "PreconLengthScale", length,
            "ModelManager", make(ModelManager::new, "AdjointMeshModel", mesh, "AdjointSolidEnergyModel", solid));
        // Once the continuum sits in a ContinuumManager under a Simulation, the model manager
        // finds the mesh model by class and the solid model resolves the continuum that holds it.
        make(Simulation::new, "ContinuumManager", make(ContinuumManager::new, "Physics", continuum));

        assertSame(mesh, continuum.getModelManager().hasModel(AdjointMeshModel.class));
        assertSame(continuum, solid.getContinuum());
        assertEquals("Adjoint Solid Energy", solid.getPresentationName());
        assertEquals("Characteristic Length", length.getPresentationName());
        assertEquals(0.25, length.getSIValue());
        // setValue keeps the millimetre units, so 500 gives 0.5 in SI.
        length.setValue(500);
        assertEquals(0.5, length.getSIValue());
    }
}
