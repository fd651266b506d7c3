package star.coupledflow;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.Localizable;
import star.base.neo.SerializableEnum;
import star.common.EnumeratedOption;
import star.locale.Localizer;
import star.locale.annotation.StarField;

//--- CLASS IMPLEMENTATION -------------------------------------------
/**
 * Specifies the flux scheme used by the coupled solver.
 */
public class CoupledInviscidFluxOption extends EnumeratedOption<CoupledInviscidFluxOption.Type> {

	/**
	 * Enumerated type of possible values for InviscidFluxOption
	 */
	public enum Type implements Localizable, SerializableEnum {

		/** Roe Flux Difference-Splitting Scheme */
		@StarField("Roe FDS") ROE_SCHEME(0),
		/** Roe Flux Difference-Splitting Scheme - no blending */
		@StarField("Roe FDS - no blending") ROE_NO_BLENDING(2),
		/** AUSM+ Flux-Vector Splitting Scheme */
		@StarField("AUSM+ FVS") AUSM_SCHEME(1);

		/**
		 * value is the serialized code and is kept apart from the declaration order:
		 * ROE_NO_BLENDING is 2 but is listed before AUSM_SCHEME, which is 1.
		 */
		private final int    value;
		private final String presentationName;

		Type(int value) {
			this.value = value;
			this.presentationName = Localizer.getField(name());
		}

		public int getValue() {
			return this.value;
		}

		public String getPresentationName() {
			return this.presentationName;
		}
	}

	/**
	 * Creation constructor.
	 * Do not use, API is subject to change.
	 * @param key the object key
	 * @exclude
	 */
	public CoupledInviscidFluxOption(ClientServerObjectKey key) {
		super(key);
	}

	/**
	 * INTERNAL STATE FOR SERIALIZATION/COMPATIBILITY - DO NOT USE
	 */
	@Deprecated public static final int ROE_SCHEME       = 0; 
	/**
	 * INTERNAL STATE FOR SERIALIZATION/COMPATIBILITY - DO NOT USE
	 */
	@Deprecated public static final int AUSM_SCHEME      = 1; 
	/**
	 * INTERNAL STATE FOR SERIALIZATION/COMPATIBILITY - DO NOT USE
	 */
	@Deprecated public static final int ROE_NO_BLENDING  = 2;
}
