/*
 * Adds surface sensitivity settings to a model: a boolean filtering switch kept under a string
 * key, and a global filter radius quantity kept as a child object under GLOBAL_RADIUS_TAG. The
 * radius is exposed for editing as a BoundedScalarInput limited to values of zero or more in the
 * quantity's units. The setter writes into the quantity returned by the getter and then fires a
 * change for GLOBAL_RADIUS_TAG. SurfaceSensitivitySolver's deprecated epsilon accessors read and
 * set this switch on every such model across the continua.
 */
package star.coupledflow;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.ScalarRange;
import star.common.BoundedScalarInput;
import star.common.Model;
import star.common.ScalarPhysicalQuantity;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "Surface Sensitivity", hint = "Surface Sensitivity Model")
public class SurfaceSensitivityModel extends Model {
    
    public static final String GLOBAL_RADIUS_TAG = "SurfaceSensitivityGlobalFilterRadius";

    public SurfaceSensitivityModel(ClientServerObjectKey key) {
        super(key);
    }
    
    @StarBeanProperty(display = "Surface Sensitivity Filtering", hint = "Enable or disable advanced surface sensitivity filtering option.")
    public boolean getSurfaceSensitivityFilteringEnabled() {
        return getBoolean("SurfaceSensitivityFilteringEnabled");
    }

    public void setSurfaceSensitivityFilteringEnabled(boolean newValue) {
        set("SurfaceSensitivityFilteringEnabled", newValue);
    }
    
    public ScalarPhysicalQuantity getSurfaceSensitivityGlobalFilterRadius() {
        return (ScalarPhysicalQuantity) getClientServerObject(GLOBAL_RADIUS_TAG);
    }
    
    @StarBeanProperty(display = "Global Filter Radius", hint = "Global radius for surface sensitivity filter")
    public BoundedScalarInput getSurfaceSensitivityGlobalFilterRadiusInput() {
        // The range is converted into the radius quantity's own units before being paired with it,
        // so the lower bound of zero matches the displayed unit.
        return new BoundedScalarInput(ScalarRange.GREATER_THAN_OR_EQUAL_TO_ZERO.convertOutput(getSurfaceSensitivityGlobalFilterRadius().getUnits()), getSurfaceSensitivityGlobalFilterRadius());
    }
    
    public void setSurfaceSensitivityGlobalFilterRadiusInput(BoundedScalarInput newValue) {
        newValue.applyTo(getSurfaceSensitivityGlobalFilterRadius());
        firePropertyChange(GLOBAL_RADIUS_TAG);
    }
    
    @Override
    public String journalChild(ClientServerObject child)
    {
        String j = asJournalSymbol() + ".";
        // The match is by identity with the object the getter returns. Only that child gets a
        // "symbol.getSurfaceSensitivityGlobalFilterRadius()" path. Any other child gets only the
        // base class text.
        if (child == getSurfaceSensitivityGlobalFilterRadius()) {
                j += "getSurfaceSensitivityGlobalFilterRadius()";
        } else
        j = super.journalChild(child);
        return j;
    }

}
