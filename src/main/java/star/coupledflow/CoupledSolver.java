/*
 * Base for the coupled solvers. It stores the CFL, freeze, reconstruction and temporary-storage
 * settings as plain properties under string keys, and it gives access to the pressure reference
 * option and point manager. Its firePropertyChange override makes each property change fired
 * through it also notify the changed observable. getChildren shows the point manager only for one
 * selected option, and journalChild names the pressure reference children before handing off to
 * Solver.
 */
package star.coupledflow;

import java.util.Collection;
import java.util.Vector;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.EnumeratedOptionInput;
import star.common.RampCalculatorManager;
import star.common.Solver;
import star.flow.PressureReferenceLocationOption;
import star.flow.PressureReferencePointManager;
import star.locale.Localizer;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.locale.annotation.StarField;

//--- CLASS IMPLEMENTATION -------------------------------------------
/**
 * \if english
 * The solver interface for the coupled explicit and implicit solver.
 * To create a coupled solver in the simulation, use one of the 
 * <tt>createCoupledSolver</tt> methods of the GUI and Simulation classes.
 * \endif
 * \if japanese
 * 密結合、陽的/陰的ソルバのインタフェースです。シミュレーションで密結合ソルバを作成する場合は、
 * GUIまたはSimulationクラスの<tt>createCoupledSolver</tt>メソッドを使用します。
 * \endif
 * 
 */
@StarBean(display="Coupled",
		  hint="Coupled solver")
public abstract class CoupledSolver extends Solver {

    //--- Constants ----------------------------------------------------
    
    @StarField("Courant Number Ramp")
    private static final String RAMP_NAME    = Localizer.getField("RAMP_NAME");
    
    //--- Constructor --------------------------------------------------

	/**
	 * Creation constructor.
	 * 
	 * API is subject to change - do not use.
	 * @param key the object key
	 * @exclude 
	 */
	public CoupledSolver(ClientServerObjectKey key) {
        super(key);
    }
	
    //--- Public Methods -----------------------------------------------
	
    /**
     * \if english
     * The basic CFL number for the coupled solver
     * \endif
     * \if japanese
     * 密結合ソルバの基本CFL数です。
     * \endif
     */
    @StarBeanProperty(display="Courant Number",
                      hint="The Courant number")
	public double getCFL() {
		// Subclasses that override this pair bypass the stored CFL key, as CoupledImplicitSolver
		// does.
		return getDouble("CFL");
	}

	public void setCFL(double newValue) {
		set("CFL", newValue);
	}
	
    @StarBeanProperty(display="Freeze Flow",
                      hint="Coupled flow variables remain frozen at their current value.")
	public boolean getFreezeFlow() {
		return getBoolean("FreezeFlow");
	}

	public void setFreezeFlow(boolean newValue) {
		set("FreezeFlow", newValue);
	}

    /**
     * Deprecated aliases that forward to the FreezeFlow pair, so both names read and write the
     * same property.
     */
    @Deprecated
    public void setFrozen(boolean newValue) {
    	setFreezeFlow(newValue);
    }

    @Deprecated
    public boolean getFrozen() {
    	return getFreezeFlow();
    }

    // @exclude
    public PressureReferenceLocationOption getSelectedPressureReferenceLocationOption() {
    	return (PressureReferenceLocationOption)getClientServerObject("PressureReferenceLocationOption");
    }

    @StarBeanProperty(expert=true,
    		          display="Pressure Reference Location",
    		          hint="Method for evaluating pressure reference location")
    public EnumeratedOptionInput getPressureReferenceLocationOption() {
		return getSelectedPressureReferenceLocationOption().getSelectedInput();
	}
    
    /**
     * Changing this option can change whether getChildren lists the point manager, so the property
     * change is fired after the option is set.
     */
    public void setPressureReferenceLocationOption(EnumeratedOptionInput newValue) {
		getSelectedPressureReferenceLocationOption().setSelectedInput(newValue);
		firePropertyChange("PressureReferenceLocationOption");
	}
    
    // @exclude
    public PressureReferencePointManager getPressureReferencePointManager() {
    	return (PressureReferencePointManager)getClientServerObject("PressureReferencePointManager");
    }

    public RampCalculatorManager getRampCalculatorManager() {
        // Passes the localized RAMP_NAME to the named lookup on every call.
        return getNamedRampCalculatorManager(RAMP_NAME);
    }

    // @exclude
    public void setReconFreeze(boolean newValue) {
    	set("ReconFreeze", newValue);
    }

    /**
     * ReconFreeze and ReconZero are independent flags; nothing in this class stops both from being
     * set together.
     */
    @StarBeanProperty(display="Reconstruction Frozen",
                      hint="Reconstruction gradients remain frozen at their existing value",
                      expert=true)
    public boolean getReconFreeze() {
    	return getBoolean("ReconFreeze");
    }

    // @exclude
    public void setReconZero(boolean newValue) {
    	set("ReconZero", newValue);
    }

    @StarBeanProperty(display="Reconstruction Zeroed",
                      hint="Reconstruction gradients maintained at zero",
                      expert=true)
    public boolean getReconZero() {
    	return getBoolean("ReconZero");
    }

    // @exclude
    public void setLeaveTemporaryStorage(boolean newValue) {
    	set("LeaveTemporaryStorage", newValue);
    }

    @StarBeanProperty(display="Temporary Storage Retained",
                      hint="Temporary storage retained after an iteration",
                      expert=true)
    public boolean getLeaveTemporaryStorage() {
    	return getBoolean("LeaveTemporaryStorage");
    }

    //--- Overrides from Object ----------------------------------------

    public boolean isEmpty() { return false; }
    
	/**
	 * Returns the children objects
	 * to be used by GUI
	 */
	@Override
	public Collection<Object> getChildren() {
        // The base children are copied into a new Vector, so appending here does not alter the
        // collection returned by Solver.
        Vector<Object> keys = new Vector<Object>(super.getChildren());
        PressureReferenceLocationOption prlOption = getSelectedPressureReferenceLocationOption();
        // Option 1 uses a reference point, so its manager is shown
        if (prlOption.getSelected() == 1) {
            keys.add(getPressureReferencePointManager());
        }
        return keys;
	}

    @Override
    public String journalChild(ClientServerObject child) {
        // The two pressure reference children get direct accessor names; any other child goes to
        // Solver's journalChild.
        String j = this.asJournalSymbol() + ".";

        if (child == getSelectedPressureReferenceLocationOption()) {
        	j = j + "getSelectedPressureReferenceLocationOption()";
        }
        else if (child == getPressureReferencePointManager()) {
        	j = j + "getPressureReferencePointManager()";
        }
        else {
	        j = super.journalChild(child);
        }
        return j;
    }
    /**
     * The base notification runs first, then the changed observable is fired. This is how
     * setVelocityCorrectionLimitingOption in CoupledImplicitSolver reaches listeners of the
     * changed observable.
     */
    @Override
    protected void firePropertyChange(String property) {
    	super.firePropertyChange(property);
    	getChangedObservable().notifyObservers();
    }
}
