package star.coupledflow;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.Localizable;
import star.base.neo.SerializableEnum;
import star.common.FlexibleEnumeratedOption;
import star.locale.Localizer;
import star.locale.annotation.StarField;

//--- CLASS IMPLEMENTATION -------------------------------------------
/**
 * This option specifies the method used to compute and control the 
 * Courant number used in a coupled-solver simulation.
 *  
 * @see "<tt>star.coupledflow.CoupledSolver#getCFL</tt>"
 * @see "<tt>star.coupledflow.CoupledSolver#getRampCalculatorManager</tt>"
 */
public class CourantNumberControlOption extends FlexibleEnumeratedOption<CourantNumberControlOption.Type> {

	/**
	 * Enumerated type of possible values for CourantNumberControlOption
	 */
	public enum Type implements Localizable, SerializableEnum {

		/** Maintain a constant Courant number using the specified value */
		@StarField("Constant") CONSTANT_CFL(0),

		/** Ramp up to the specified Courant number over the specified interval */
		@StarField("Linear Ramp") LINEAR_RAMP_CFL(1),

		/**
		 * Codes 0 to 3 are serialized values; keep them unchanged when adding or reordering
		 * entries.
		 */
		@StarField("Expert Driver") EXPERT_DRIVER(2),

		/** Try to reach the highest stable Courant number */
		@StarField("Automatic") AUTOMATIC_CONTROL(3);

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

	//	--- Constructor --------------------------------------------------

	/**
	 * Creation constructor.
	 * @param key the object key
	 * @exclude
	 */
	public CourantNumberControlOption(ClientServerObjectKey key) {
		super(key);
	}

}
