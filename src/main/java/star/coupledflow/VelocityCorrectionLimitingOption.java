/*
 * Holds a three-way enumerated setting for velocity correction limiting: off, on, or on with
 * verbose output. Each constant carries an integer code and a localized display name.
 */
package star.coupledflow;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.Localizable;
import star.base.neo.SerializableEnum;
import star.common.EnumeratedOption;
import star.locale.Localizer;
import star.locale.annotation.StarField;

/**
 * Velocity Correction Limiting Option
 */
public class VelocityCorrectionLimitingOption extends EnumeratedOption<VelocityCorrectionLimitingOption.Type> {
    /**
     * Enumerated type constants
     *
     */
    public static enum Type implements Localizable, SerializableEnum {
        /** Off */
        @StarField("Off") OFF(0),
        /** On */
        @StarField("On") ON(1),
        /** On (verbose) */
        @StarField("On (Verbose)") ON_VERBOSE(2);

        /**
         * Integer code per constant: 0, 1 and 2 in declaration order.
         */
        private final int value;
        private final String presentationName;

        Type(int value) {
            this.value = value;
            // The display name is looked up once, when the enum class initializes, using the
            // constant's own name, for example ON_VERBOSE.
            this.presentationName = Localizer.getField(this.name());
        }

        public int getValue() {
            return value;
        }

        public String getPresentationName() {
            return presentationName;
        }
    }

    public VelocityCorrectionLimitingOption(ClientServerObjectKey key) {
        super(key);
    }
}
