/*
 * Wraps a coupled solver whose user-facing settings are mostly passed on to child objects fetched
 * by tag. The CFL value and option and the explicit relaxation option go to their controller
 * children, while enhanced dissipation, grid sequencing and the unsteady tolerance are stored as
 * plain properties on the solver itself. The constructor subscribes one shared observer to the
 * steady and unsteady Courant and explicit relaxation controllers, so a change in any of them is
 * re-broadcast through this solver's changed observable. disconnect has to finish that observer
 * before the base teardown runs. getChildren and journalChild expose the same children to the tree
 * view and the journal.
 */
package star.coupledflow;

import java.util.Collection;
import java.util.Vector;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoObserver;
import star.base.neo.NeoProperty;
import star.base.neo.NeoSubject;
import star.common.AMGLinearSolver;
import star.common.EnumeratedOptionInput;
import star.common.ExpertInitManager;
import star.common.HighOrderTemporalDiscretizationOption;
import star.common.RampCalculatorManager;
import star.locale.Localizer;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.locale.annotation.StarField;

//--- CLASS IMPLEMENTATION -------------------------------------------
/**
 * Coupled implicit solver.
 */
@StarBean(display="Coupled Implicit",
          hint="Coupled implicit solver")
public class CoupledImplicitSolver extends CoupledSolver
{
	//--- Constants ----------------------------------------------------
    
    // Localization strings
	@StarField("Expert Initialization")
	private static final String EI_NAME            = Localizer.getField("EI_NAME");
	/**
	 * The public manager getters apply both localized names to their managers each time they are
	 * fetched, not just once.
	 */
	@StarField("Convergence Accelerators")
	private static final String SS_NAME            = Localizer.getField("SS_NAME");
    
    //--- Members ------------------------------------------------------
    
    private ControllerChangedObserver _controllerChangedObserver = null;
    
    //--- Subclass observer class --------------------------------------
    
    /** Receives notification of changes in child controllers' settings */
    private class ControllerChangedObserver extends NeoObserver {
		/**
		 * attachObservers registers this class on four controller observables. Whatever the source
		 * or message, it only re-fires the solver's own changed observable, so listeners on the
		 * solver learn that a nested control changed without subscribing to each controller.
		 */
		@Override
		public void update(NeoSubject source, Object message) {
			CoupledImplicitSolver.this.getChangedObservable().notifyObservers();
		}
    }
    
    //--- Constructor --------------------------------------------------

    /**
     * Creation constructor  - DO NOT USE, appearance is subject to change
     * without notice.
     * @param key the object key
     * @exclude 
     */
    public CoupledImplicitSolver(ClientServerObjectKey key) { 
        // attachObservers runs after super(key) because it fetches the controller children through
        // this object.
        super(key);
        attachObservers();
    }
    
    //--- Public methods -----------------------------------------------
    
	/**
	 * Override method notifyChildrenChanged to pass on notification of
	 * changes from child to observers on this solver.
	 */
	public void notifyChildrenChanged(NeoProperty args) {
    	// Notify our own observers that we have changed
    	getChangedObservable().notifyObservers();
	}
	
    /**
     * The selected option of the Courant number control method.
     */
    @StarBeanProperty(display="CFL Control Method",
                      hint="Select control type",
                      link="CourantNumberControl")
    public EnumeratedOptionInput getSelectedCourantOption() {
        // The solver keeps no CFL option of its own. Reads and writes go to the option child of
        // the controller stored under the CourantNumberController tag.
        return getCourantNumberController().getSelectedCourantOption();
    }
    
    public void setSelectedCourantOption(EnumeratedOptionInput newValue) {
        getCourantNumberController().setSelectedCourantOption(newValue);
    }

    /**
     * The selected option of the explicit relaxation control method.
     */
    @StarBeanProperty(display="Explicit Relaxation Method",
                      hint="Select explicit relaxation method",
                      link="ExplicitRelaxationControl")
    public EnumeratedOptionInput getSelectedExplicitRelaxationOption() {
        // Like the CFL option, this is a pass-through to the option child of the controller stored
        // under the ExplicitRelaxationController tag.
        return getExplicitRelaxationController().getSelectedRelaxationOption();
    }
    
    public void setSelectedExplicitRelaxationOption(EnumeratedOptionInput newValue) {
        getExplicitRelaxationController().setSelectedRelaxationOption(newValue);
    }

    
    /**
     * This method disconnects the object from the objects that reference it.
     * The object is of no use after this method gets called.
     */
    @Override
    public void disconnect() {
    	// Unhook our observers from the children we are observing
    	_controllerChangedObserver.finish();
    	
		// Disconnect the base class
		super.disconnect();
    }

    /**
     * The three enhanced dissipation settings are stored directly on this object under string
     * keys, and each getter and setter pair must use the same key. The start and end iterations
     * are separate ints, and no ordering between them is checked here.
     */
    @StarBeanProperty(expert=true,
                      display="Enhanced Dissipation",
                      hint="Use increased numerical dissipation in early iterations to increase stability. For incompressible only.")
    public boolean getUseEnhancedDissipation() {
    	return getBoolean("UseEnhancedDissipation");
    }

    public void setUseEnhancedDissipation(boolean newValue) {
        set("UseEnhancedDissipation", newValue);
    }

    @StarBeanProperty(expert=true,
                      display="Enhanced Dissipation Start Transition",
                      hint="Iteration to start transition away from enhanced, stabilizing value of numerical dissipation. For incompressible only.")
    public int getEnhancedDissipationStartTransition() {
    	return getInt("EnhancedDissipationStartTransition");
    }

    public void setEnhancedDissipationStartTransition(int newValue) {
        set("EnhancedDissipationStartTransition", newValue);
    }

    @StarBeanProperty(expert=true,
                      display="Enhanced Dissipation End Transition",
                      hint="Iteration by which enhanced, stabilizing value of numerical dissipation will be eliminated. For incompressible only.")
    public int getEnhancedDissipationEndTransition() {
    	return getInt("EnhancedDissipationEndTransition");
    }

    public void setEnhancedDissipationEndTransition(int newValue) {
        set("EnhancedDissipationEndTransition", newValue);
    }
    
    // @exclude
    @Override
    public double getCFL() {
        // Overrides the property-backed CFL in CoupledSolver: the value is read from the
        // controller's control, so the CFL key in the base class is not used by this class.
        return getCourantNumberController().getCFL();
    }

    // @exclude
    @Override
    public void setCFL(double newValue) {
        getCourantNumberController().setCFL(newValue);
    }

    public CourantNumberController getCourantNumberController() {
    	// No reference is cached here, so each call repeats the lookup by tag and the cast.
    	return (CourantNumberController)getClientServerObject("CourantNumberController");
    }
    
    public CourantNumberControl getCourantNumberControl() {
    	// Takes two hops, first the controller and then its control child. getChildren and
    	// journalChild compare against the result of this same chain.
    	return getCourantNumberController().getCourantNumberControl();
    }
    
    public ExplicitRelaxationController getExplicitRelaxationController() {
    	return (ExplicitRelaxationController)getClientServerObject("ExplicitRelaxationController");
    }
    
    public ExplicitRelaxationControl getExplicitRelaxationControl() {
    	return getExplicitRelaxationController().getExplicitRelaxationControl();
    }
    
    /**
     * Get the Expert Initialization object associated with this solver.
     */
    public ExpertInitManager getExpertInitManager() {
        // Goes through the protected helper, which sets the manager's presentation name to EI_NAME
        // as a side effect of every fetch.
        return getNamedExpertInitManager(EI_NAME);
    }

    /**
     * Get the Convergence Accelerator manager associated with this solver.
     */
    public ConvergenceAcceleratorManager getConvergenceAcceleratorManager() {
        return getNamedConvergenceAcceleratorManager(SS_NAME);
    }

    // @exclude
    public AMGLinearSolver getAMGLinearSolver() {
        return (AMGLinearSolver) getClientServerObject("AMGLinearSolver");
    }


    /**
     * Only a setter exists in this class; the GridSequencing flag is written as a plain property
     * and has no getter here.
     */
    public void enableGridSequencing(boolean newValue) {
        this.set("GridSequencing", newValue);
    }

    /**
     * Per the hint, 1 is the most aggressive setting and 0 turns the optimization off. The value
     * is stored as a double under its key, with no range check in this class.
     */
    @StarBeanProperty(expert=true,
                      display="Unsteady Optimization Tolerance",
                      hint="Tolerance related to continuity-residual reduction controlling optimized computation.  " +
                			"Value of 1 is most aggressive; 0 disables optimization.")
    public double getMinimalRelativeContinuityResidualReduction() {
    	return getDouble("MinimalRelativeContinuityResidualReduction");
    }

    public void setMinimalRelativeContinuityResidualReduction(double newValue) {
        this.set("MinimalRelativeContinuityResidualReduction", newValue); 
    }

    // @exclude
    public VelocityCorrectionLimitingOption getSelectedVelocityCorrectionLimitingOption() {
    	// The option child itself is exposed for journaling, while the EnumeratedOptionInput pair
    	// below is the property the GUI edits.
    	return (VelocityCorrectionLimitingOption)getClientServerObject("VelocityCorrectionLimitingOption");
	}
    
    @StarBeanProperty(expert=true,
    		          display="Velocity Correction Limiting",
    		          hint="Enable/disable velocity correction limiting")
    public EnumeratedOptionInput getVelocityCorrectionLimitingOption() {
		return getSelectedVelocityCorrectionLimitingOption().getSelectedInput();
	}
    
    public void setVelocityCorrectionLimitingOption(EnumeratedOptionInput newValue) {
		getSelectedVelocityCorrectionLimitingOption().setSelectedInput(newValue);
		// The option child is changed first and the change is announced afterwards. Through the
		// CoupledSolver override, this also notifies the solver's changed observable.
		firePropertyChange("VelocityCorrectionLimitingOption");
	}
    
    //--- Overrides from Object ----------------------------------------
    
    @Override
    public boolean isEmpty() { return false; }

    /**
     * getChildren checks isVisible, so this option can exist without appearing in the tree.
     */
    public HighOrderTemporalDiscretizationOption getHighOrderTemporalDiscretizationOption() {
        return (HighOrderTemporalDiscretizationOption) getClientServerObject("HighOrderTemporalDiscretizationOption");
    }
    
    /**
     * Returns the ordered children objects
     * to be used by GUI.
     */
    @Override
    public Collection<Object> getChildren() {
        // Builds the tree order. Base children come first, then the CFL control, the relaxation
        // control only when it asks to be displayed, the AMG solver, expert initialization,
        // convergence accelerators, and the temporal option only when visible. The controllers are
        // not added; their controls are shown instead.
        Vector<Object> keys = new Vector<Object>(super.getChildren());
        keys.add(getCourantNumberControl());
        if (getExplicitRelaxationControl().displayNodeOnTree()) {
            keys.add(getExplicitRelaxationControl());
        }
        keys.add(getAMGLinearSolver());
        // Calling these getters renames the managers, so building the child list also reapplies
        // their presentation names.
        keys.add(getExpertInitManager());
        keys.add(getConvergenceAcceleratorManager());
        if (getHighOrderTemporalDiscretizationOption().isVisible())
            keys.add(getHighOrderTemporalDiscretizationOption());
        return keys;
    }
    
    /**
     * Marks the inherited accessor deprecated for this solver. It still returns the base manager,
     * and journalChild still names it.
     */
    @Override
    @Deprecated
    public RampCalculatorManager getRampCalculatorManager() {
    	return super.getRampCalculatorManager();
    }

    @Override
    public String journalChild(ClientServerObject child) {
        // Each branch compares identity against a freshly fetched child, and the first match wins.
        // For example, if child is the AMG solver, the result is this solver's journal symbol
        // followed by .getAMGLinearSolver().
        String j = this.asJournalSymbol() + ".";

        // Controllers are tested before their controls. The velocity correction option and the
        // ramp manager are also matched here, even though this class's getChildren does not add
        // them.
        if (child == getCourantNumberController()) {
        	j = j + "getCourantNumberController()";
        }
        else if (child == getCourantNumberControl()) {
        	j = j + "getCourantNumberControl()";
        }
        else if (child == getExplicitRelaxationController()) {
        	j = j + "getExplicitRelaxationController()";
        }
        else if (child == getExplicitRelaxationControl()) {
        	j = j + "getExplicitRelaxationControl()";
        }
        else if (child == getSelectedVelocityCorrectionLimitingOption()) {
        	j = j + "getSelectedVelocityCorrectionLimitingOption()";
        }
        else if (child == getAMGLinearSolver()) {
        	j = j + "getAMGLinearSolver()";
        }
        else if (child == getExpertInitManager()) {
        	j = j + "getExpertInitManager()";
        }
        else if (child == getConvergenceAcceleratorManager()) {
        	j = j + "getConvergenceAcceleratorManager()";
        }
        else if (child == getHighOrderTemporalDiscretizationOption()) {
        	j = j + "getHighOrderTemporalDiscretizationOption()";
        }
        else if (child == getRampCalculatorManager()) {
        	j = j + "getRampCalculatorManager()";
        }
        else {
	        // Children not matched above are handed to CoupledSolver, which names the pressure
	        // reference children before deferring further.
	        j = super.journalChild(child);
        }
        return j;
    }

    //--- Private/protected methods ------------------------------------

    protected ExpertInitManager getNamedExpertInitManager(String name) {
        // Protected so a subclass can pass another label. The name is written onto the manager on
        // every call, not once at construction.
        ExpertInitManager ei = (ExpertInitManager) getClientServerObject("ExpertInitManager");
        ei.setPresentationName(name);
        return ei;
    }

    protected ConvergenceAcceleratorManager getNamedConvergenceAcceleratorManager(String name) {
        ConvergenceAcceleratorManager cam = (ConvergenceAcceleratorManager) getClientServerObject("ConvergenceAcceleratorManager"); 
        cam.setPresentationName(name);
        return cam;
    }

    /**
     * The steady and unsteady controllers are reached only through these private getters, and only
     * attachObservers uses them. The public getter reads the separate CourantNumberController tag.
     */
    private CourantNumberController getSteadyCourantNumberController() {
    	return (CourantNumberController) getClientServerObject("SteadyCourantNumberController");
    }

    private CourantNumberController getUnsteadyCourantNumberController() {
    	return (CourantNumberController) getClientServerObject("UnsteadyCourantNumberController");
    }

    private ExplicitRelaxationController getSteadyExplicitRelaxationController() {
    	return (ExplicitRelaxationController) getClientServerObject("SteadyExplicitRelaxationController");
    }

    private ExplicitRelaxationController getUnsteadyExplicitRelaxationController() {
    	return (ExplicitRelaxationController) getClientServerObject("UnsteadyExplicitRelaxationController");
    }

	/**
	 * Creates one observer and subscribes it to all four controllers, so notifications from the
	 * steady and unsteady variants are handled the same way. The field keeps the observer so that
	 * disconnect can call finish on it.
	 */
	private void attachObservers() {
		_controllerChangedObserver = new ControllerChangedObserver();
		getSteadyCourantNumberController().getChangedObservable().addObserver(_controllerChangedObserver);
		getUnsteadyCourantNumberController().getChangedObservable().addObserver(_controllerChangedObserver);
		getUnsteadyExplicitRelaxationController().getChangedObservable().addObserver(_controllerChangedObserver);
		getSteadyExplicitRelaxationController().getChangedObservable().addObserver(_controllerChangedObserver);
	}
}
