package star.coupledflow;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

//--- CLASS IMPLEMENTATION -------------------------------------------
abstract public class CourantNumberControl extends ClientServerObject {
	
	//--- Constructor --------------------------------------------------
	
	/**
	 * Creation constructor.
	 * @param key the object key
	 * @exclude
	 */
	public CourantNumberControl(ClientServerObjectKey key) {
		super(key);
	}
	
	//--- Public methods -----------------------------------------------
	abstract public double getCFL();
	
	/**
	 * Each concrete control decides how the CFL value is stored or derived.
	 */
	abstract public void setCFL(double newValue);
	
}
