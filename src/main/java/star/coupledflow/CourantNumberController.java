/*
 * Groups a Courant number control with the option that selects its control type, both fetched by
 * tag. CFL reads and writes are forwarded to the control, and option selection goes to the option
 * child. Each property change also fires the changed observable. CoupledImplicitSolver observes
 * this on its steady and unsteady controllers and re-notifies its own listeners.
 */
package star.coupledflow;

import java.util.Collection;
import java.util.Vector;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.EnumeratedOptionInput;
import star.locale.annotation.StarBean;

//--- CLASS IMPLEMENTATION -------------------------------------------
@StarBean(display="CFL Control",
		hint="CFL Number Control",
		visualId="defaultFolder")
public class CourantNumberController extends ClientServerObject {

	//--- Constants ----------------------------------------------------
	private static final String COURANT_OPTION_TAG = "CourantNumberControlOption";
	private static final String COURANT_CONTROL_TAG = "CourantNumberControl";
	
	//--- Constructor --------------------------------------------------
	
	/**
	 * Creation constructor.
	 * @param key the object key
	 * @exclude
	 */
	public CourantNumberController(ClientServerObjectKey key) {
		super(key);
	}

	//--- Public methods -----------------------------------------------

	/**
	 * Get the CourantNumberControl object for the specified type of control option.
	 * @exclude
	 */
	public CourantNumberControl getCourantNumberControl() {
		// The result is typed as the abstract control, so the concrete subclass decides how getCFL
		// and setCFL behave.
		return (CourantNumberControl) this.getClientServerObject(COURANT_CONTROL_TAG);
	}

	/**
	 * Provides method to choose and set options of the selected Courant control type
	 * @return CourantNumberControlOption child object
	 */
	public CourantNumberControlOption getCourantNumberControlOption() {
		return (CourantNumberControlOption) this.getClientServerObject(COURANT_OPTION_TAG);
	}

    public EnumeratedOptionInput getSelectedCourantOption() {
        return getCourantNumberControlOption().getSelectedInput();
    }
    
    public void setSelectedCourantOption(EnumeratedOptionInput option) {
        getCourantNumberControlOption().setSelectedInput(option);
    }

	//--- Overrides from ClientServerObject ----------------------------
	@Override
	public String journalChild(ClientServerObject child) {
		String j = this.asJournalSymbol() + ".";
		// Only the control's expression goes through its getTypeCast, since it is declared as the
		// abstract CourantNumberControl. The option child is named directly.
		if (child == getCourantNumberControl())
			j = child.getTypeCast(j + "getCourantNumberControl()");
		else if(child == getCourantNumberControlOption())
			j = j + "getCourantNumberControlOption()";
		else
			j = super.journalChild(child);
		return j;
	}

	public boolean isEmpty() {
		return false;
	}

    public double getCFL() {
    	return getCourantNumberControl().getCFL();
    }
    
    public void setCFL(double newValue) {
    	getCourantNumberControl().setCFL(newValue);
    }
    
	/**
	 * Only the control is listed; the option child is reached through getSelectedCourantOption and
	 * setSelectedCourantOption instead of the tree.
	 */
	public Collection<Object> getChildren() {
		Vector<Object> objects = new Vector<Object>();
		objects.add(getCourantNumberControl());
		return objects;
	}
	
	@Override
	protected void firePropertyChange(String property) {
		super.firePropertyChange(property);
		getChangedObservable().notifyObservers();
	}
}
