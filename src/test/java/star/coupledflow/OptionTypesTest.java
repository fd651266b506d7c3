/*
 * Checks the coupled-flow enumerated option types: each element's stored integer and display name,
 * that every display name matches the StarField text on the element's field and any same-named int
 * constant on the option class, and that selecting an option by integer gives back that element.
 * OPTIONS lists the option classes the selection test builds from a key. elementsOf maps an option
 * class to the enum that holds its elements. SurfaceSensitivityFilterOption is itself that enum,
 * so it is added only to the annotation test.
 */
package star.coupledflow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.Localizable;
import star.base.neo.SerializableEnum;
import star.common.EnumeratedOption;
import star.common.EnumeratedOptionInput;
import star.locale.annotation.StarField;

class OptionTypesTest {

    /**
     * The selection test builds every class here through its ClientServerObjectKey constructor, so
     * each one listed needs that constructor and a nested element enum.
     */
    static final List<Class<? extends EnumeratedOption>> OPTIONS = List.of(BoundaryParameterOption.class,
        ConvergenceAcceleratorOption.class, CoupledInviscidFluxOption.class, CourantNumberControlOption.class,
        ExplicitRelaxationControlOption.class, SurfaceSensitivityOption.class, VelocityCorrectionLimitingOption.class);

    static Class<?> elementsOf(Class<?> option) {
        // Every class except the filter option is taken to declare its element enum as its first
        // nested class; a class with no nested class would throw ArrayIndexOutOfBoundsException
        // here.
        return option == SurfaceSensitivityFilterOption.class ? option : option.getDeclaredClasses()[0];
    }

    @Test
    void elementsKeepTheirStoredValuesAndNames() {
        assertEquals(16, BoundaryParameterOption.Type.MASS_FLUX.getValue());
        assertEquals("Mass Flux", BoundaryParameterOption.Type.MASS_FLUX.getPresentationName());
        assertEquals(2, CoupledInviscidFluxOption.Type.ROE_NO_BLENDING.getValue());
        assertEquals("Roe FDS - no blending", CoupledInviscidFluxOption.Type.ROE_NO_BLENDING.getPresentationName());
        assertEquals(1, CoupledInviscidFluxOption.Type.AUSM_SCHEME.getValue());
        assertEquals("Continuity convergence accelerator",
            ConvergenceAcceleratorOption.Type.CONTINUITY_CONVERGENCE_ACCELERATOR.getPresentationName());
        assertEquals(1, SurfaceSensitivityFilterOption.LOCAL_RADIUS.getValue());
        assertEquals("Local Filter Radius", SurfaceSensitivityFilterOption.LOCAL_RADIUS.getPresentationName());
    }

    @Test
    void everyElementIsNamedByItsStarFieldAndMatchesItsIntConstant() throws Exception {
        // The filter option is appended here because its constants are the elements themselves.
        for (Class<?> option : Stream.concat(OPTIONS.stream(), Stream.of(SurfaceSensitivityFilterOption.class)).toList()) {
            for (Object element : elementsOf(option).getEnumConstants()) {
                String name = ((Enum<?>) element).name();
                // Enum constants are public fields named like name(), so getField finds the
                // annotated field for each element.
                assertEquals(elementsOf(option).getField(name).getAnnotation(StarField.class).value(),
                    ((Localizable) element).getPresentationName());
                // Enum options have no separate int constants; for the others, a public int field
                // named like the element, such as BoundaryParameterOption.MASS_FLUX, must equal
                // the element's getValue, and elements without one are skipped.
                Field constant = option.isEnum() ? null : fieldOrNull(option, name);
                if (constant != null) {
                    assertEquals(((SerializableEnum) element).getValue(), constant.getInt(null), option + "." + name);
                }
            }
        }
    }

    /**
     * Returns null rather than throwing, so a missing int constant counts as nothing to check.
     */
    private static Field fieldOrNull(Class<?> type, String name) {
        try {
            return type.getField(name);
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    @Test
    void optionSelectedByValueGivesBackThatElement() throws Exception {
        for (Class<? extends EnumeratedOption> type : OPTIONS) {
            EnumeratedOption<?> option = type.getConstructor(ClientServerObjectKey.class).newInstance(new ClientServerObjectKey());
            for (Object element : elementsOf(type).getEnumConstants()) {
                // Selecting by integer and reading back both the element and the input shows that
                // value and element map one to one for every element.
                option.setSelectedInput(new EnumeratedOptionInput(((SerializableEnum) element).getValue()));
                assertSame(element, option.getSelectedElement());
                assertEquals(((SerializableEnum) element).getValue(), option.getSelectedInput().getValue());
            }
        }
    }
}
