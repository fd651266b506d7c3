/*
 * Defines an enumerated option with two choices, active and passive. The nested Type enum carries
 * integer codes and localized display names, and the outer class has matching int constants. The
 * class itself only passes its key to EnumeratedOption, parameterized by Type.
 */
package star.coupledflow;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.Localizable;
import star.base.neo.SerializableEnum;
import star.common.EnumeratedOption;
import star.locale.Localizer;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarField;

@StarBean(display = "Surface Sensitivity", hint = "Surface Sensitivity Option", visualId ="BoundaryConditionNodeIcon")
public class SurfaceSensitivityOption extends EnumeratedOption<SurfaceSensitivityOption.Type>{
	
    /**
     * These constants mirror the codes of Type.ACTIVE and Type.PASSIVE (0 and 1), so both must be
     * kept in step when a choice changes.
     */
    public static final int ACTIVE = 0;
    public static final int PASSIVE = 1;
    
    public static enum Type implements Localizable, SerializableEnum {
        @StarField("Active")
        ACTIVE(0),
        @StarField("Passive")
        PASSIVE(1);

        private final int value;
        private final String presentationName;

        private Type(int value) {
            this.value = value;
		 	this.presentationName = Localizer.getField(this.name());
		}

        public int getValue() {
            return value;
        }

        public String getPresentationName() {
        	return presentationName;
        }
    }
    
    public SurfaceSensitivityOption(ClientServerObjectKey key) {
        super(key);
    }
}
