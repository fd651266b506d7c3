/*
 * Holds one filter setting: an enum choice stored under OPTION_TAG and a local radius quantity
 * stored as a child object under LOCAL_RADIUS_TAG. The radius is edited through a
 * BoundedScalarInput that pairs the quantity with a range of zero or more. The setter applies the
 * input to the quantity returned by the getter and then fires a change under the radius tag.
 */
package star.coupledflow;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.ScalarRange;
import star.common.BoundedScalarInput;
import star.common.ScalarPhysicalQuantity;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "Parameter Value", hint = "Filtering parameters")
public class SurfaceSensitivityFilterSpecLeaf extends ClientServerObject {
	
    /**
     * These tags are used by both the getters and the setters, so changing one string breaks the
     * round trip for that property.
     */
    public static final String OPTION_TAG = "SurfaceSensitivityFilterOption";
    public static final String LOCAL_RADIUS_TAG = "SurfaceSensitivityLocalFilterRadius";
    
    public SurfaceSensitivityFilterSpecLeaf(ClientServerObjectKey key) {
        super(key);
    }
    
    @StarBeanProperty(display = "Filter Option", hint = "Surface sensitivity filter otion specification")
    public SurfaceSensitivityFilterOption getSurfaceSensitivityFilterOption() {
        return (SurfaceSensitivityFilterOption) getEnum(SurfaceSensitivityFilterSpecLeaf.OPTION_TAG, SurfaceSensitivityFilterOption.class);
    }
    
    public void setSurfaceSensitivityFilterOption(SurfaceSensitivityFilterOption newValue) { 
        set(SurfaceSensitivityFilterSpecLeaf.OPTION_TAG, newValue);
    }
    
    public ScalarPhysicalQuantity getSurfaceSensitivityLocalFilterRadius() {
        return (ScalarPhysicalQuantity) getClientServerObject(SurfaceSensitivityFilterSpecLeaf.LOCAL_RADIUS_TAG);
    }
    
    @StarBeanProperty(display = "Local Filter Radius", hint = "Radius value applies only for non-masked surfaces")
    public BoundedScalarInput getSurfaceSensitivityLocalFilterRadiusInput() {
        // The non-negative range is converted into the quantity's current units, so the zero bound
        // is expressed in the same unit as the value.
        return new BoundedScalarInput(ScalarRange.GREATER_THAN_OR_EQUAL_TO_ZERO.convertOutput(getSurfaceSensitivityLocalFilterRadius().getUnits()), getSurfaceSensitivityLocalFilterRadius());
    }
    
    public void setSurfaceSensitivityLocalFilterRadiusInput(BoundedScalarInput newValue) {
        newValue.applyTo(getSurfaceSensitivityLocalFilterRadius());
        firePropertyChange(SurfaceSensitivityFilterSpecLeaf.LOCAL_RADIUS_TAG);
    }
    
    @Override
    public String journalChild(ClientServerObject child)
    {
        String j = asJournalSymbol() + ".";
        // The check compares object identity. Only the exact object stored under the radius tag
        // gets the path "symbol.getSurfaceSensitivityLocalFilterRadius()". For any other child,
        // the prefix built above is discarded and the base class text is returned.
        if (child == getSurfaceSensitivityLocalFilterRadius()) {
                j += "getSurfaceSensitivityLocalFilterRadius()";
        } else
        j = super.journalChild(child);
        return j;
    }
}
