package star.coupledflow;

import java.util.Collection;
import java.util.Optional;
import java.util.Vector;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoObserver;
import star.base.neo.NeoProperty;
import star.base.neo.NeoSubject;
import star.base.neo.SerializableEnum;
import star.common.EnumeratedOptionInput;
import star.common.ImplicitExplicitIntegration;
import star.common.Model;
import star.common.ScalarPhysicalQuantity;
import star.common.ScalarPhysicalQuantityInput;
import star.flow.BoundedCentralParameters;
import star.flow.FlowUpwindOption;
import star.flow.GeneralUpwindParameters;
import star.flow.MarsSchemeParameters;
import star.flow.MinimumAllowableAbsolutePressure;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.metrics.SecondaryGradientOption;

/**
 * Coupled flow model, holding the integration, preconditioning
 * and discretization settings of the coupled flow solution.
 */
@StarBean(display="Coupled Flow", hint="Coupled Flow Model")
public class CoupledFlowModel extends Model
{
    /**
     * Property name shared by the boolean and enum forms of the implicit setting, so both
     * accessors read and write one stored value.
     */
    private static final String IMPLICIT_TAG = "Implicit";

    /**
     * Created lazily by the first call to getUpwindOption and reused after that, so at most one
     * observer is ever registered on the upwind option; disconnect relies on this field to release
     * it.
     */
    private NeoObserver _boundedDifferencingOptionObserver = null;

    /**
     * @param key Object key
     */
    public CoupledFlowModel(ClientServerObjectKey key)
    {
        super(key);
    }

    /**
     * Relays any change of the upwind option as a change of this model, so the tree rebuilds its
     * children when the scheme moves to or from a parameterised one.
     */
    private class BoundedDifferencingOptionObserver extends NeoObserver
    {
        @Override
        public void update(NeoSubject subject, Object data)
        {
            CoupledFlowModel.this.getChangedObservable().notifyObservers();
        }
    }

    @Override
    public void disconnect()
    {
        // clean up any observers
        if (_boundedDifferencingOptionObserver != null)
        {
            // Must run before super.disconnect so the observer is released while this model is
            // still connected. If getUpwindOption was never called, the field is null and there is
            // nothing to finish.
            _boundedDifferencingOptionObserver.finish();
        }

        super.disconnect();
    }

    /**
     * Set Implicit/Explicit Integration
     * @param newValue <code>true</code> for implicit
     */
    public void setImplicit(boolean newValue)
    {
        set(IMPLICIT_TAG, newValue);
    }

    /**
     * Get Implicit/Explicit Integration
     * @return <code>true</code> for implicit
     */
    public boolean getImplicit()
    {
        return getBoolean(IMPLICIT_TAG);
    }

    /**
     * Set Implicit/Explicit Integration
     * @param value given value
     */
    public void setImplicit(ImplicitExplicitIntegration value)
    {
        // Any value other than IMPLICIT, including null, is stored as explicit.
        this.setImplicit(value == ImplicitExplicitIntegration.IMPLICIT);
    }

    /**
     * Get Implicit/Explicit Integration
     * @return the integration type
     */
    @StarBeanProperty(link="Implicit", display="Integration", hint="Set Implicit/Explicit Integration")
    public ImplicitExplicitIntegration getImplicitEnum() 
    {
        // The enum is derived from the stored boolean and is never stored itself, so the two forms
        // cannot disagree.
        return this.getImplicit() ? ImplicitExplicitIntegration.IMPLICIT : ImplicitExplicitIntegration.EXPLICIT;
    }

    /**
     * Get Implicit/Explicit Integration as its enum value
     * @return the enum value of the integration type
     */
    @Deprecated
    public int getImplicitAsInt()
    {
        return getImplicitEnum().getValue();
    }

    /**
     * Set Implicit/Explicit Integration from its enum value
     * @param value the enum value of the integration type
     */
    @Deprecated
    public void setImplicitAsInt(int value)
    {
        // The integer is mapped back through the enum lookup; for a value with no matching
        // element, the result depends on that lookup.
        setImplicit(SerializableEnum.Utils.getElement(ImplicitExplicitIntegration.class, value));
    }

    /**
     * Maximum Allowable Positivity Rate
     * @param newValue the given rate
     */
    public void setPositivityRate(double newValue) { set("PositivityRate", newValue); }

    /**
     * Maximum Allowable Positivity Rate
     * @return the given rate
     */
    @StarBeanProperty(expert=true, display="Positivity Rate Limit", hint="Set maximum allowable rate of change for positive definite quantities")
    public double getPositivityRate() { return getDouble("PositivityRate"); }

    @Deprecated
    public double getExplicitRelaxation() { 
        // Relaxation lives on the coupled implicit solver rather than on this model; this accessor
        // only forwards to it.
        Optional<CoupledImplicitSolver> cis = this.getCoupledImplicitSolver();
        if (cis.isPresent()) {
            return cis.get().getExplicitRelaxationControl().getURF();
        }
        // Without a coupled implicit solver, 1 is reported, which is the same as no relaxation.
        return 1;       
    }

    @Deprecated
    public void setExplicitRelaxation(double newValue) {
        Optional<CoupledImplicitSolver> cis = this.getCoupledImplicitSolver();
        if (cis.isPresent()) {
            ExplicitRelaxationControl erc = cis.get().getExplicitRelaxationControl();
            // Only a constant control accepts a direct factor. For any other control type, or when
            // no solver exists, the new value is dropped without notice.
            if (erc instanceof ConstantExplicitRelaxationControl) {
                ((ConstantExplicitRelaxationControl)erc).setURF(newValue);
            }
        }
    }

    @Deprecated
    public double getActiveExplicitRelaxation() {
        return this.getExplicitRelaxation();
    }

    /**
     * Minimum Allowable Absolute Pressure
     * @return referenced value
     */
    @Deprecated
    public ScalarPhysicalQuantity getMinAbsolutePressure() { 
        // Reads the shared reference value from the physics continuum instead of a property of
        // this model, so changing it affects every model that uses that reference.
        return (ScalarPhysicalQuantity) getContinuum().getPhysicsContinuum().getReferenceValues().get(MinimumAllowableAbsolutePressure.class); 
    }

    /**
     * Enable/disable preconditioning
     * @param newValue enable/disable
     */
    public void setPreconditioningEnabled(boolean newValue)
    {
        set("PreconditioningEnabled", newValue);
    }

    /**
     * Preconditioning enabled flag
     * @return <code>true</code> if enabled
     */
    @StarBeanProperty(expert=true, display="Preconditioning Enabled", hint="Enable/disable preconditioning")
    public boolean getPreconditioningEnabled()
    {
        return getBoolean("PreconditioningEnabled");
    }

    /**
     * Enable/disable unsteady preconditioning
     * @param newValue enable/disable
     */
    public void setUnsteadyPreconditioningEnabled(boolean newValue)
    {
        set("UnsteadyPreconditioningEnabled", newValue);
    }

    /**
     * Unsteady preconditioning enabled flag
     * @return <code>true</code> if enabled
     */
    @StarBeanProperty(expert=true, display="Unsteady Low-Mach Preconditioning", hint="Enable/disable unsteady preconditioning, to improve accuracy for sound propagation in low-speed compressible regimes")
    public boolean getUnsteadyPreconditioningEnabled()
    {
        return getBoolean("UnsteadyPreconditioningEnabled");
    }

    /**
     * Sets unsteady preconditioning maximum factor
     * @param newValue new value [0..1]
     */
    public void setUnsteadyPreconditioningMaximumFactor(double newValue)
    {
        // clamp to [0..1]
        newValue = Math.min(1, Math.max(0, newValue));

        set("UnsteadyPreconditioningMaximumFactor", newValue);
    }

    /**
     * Get unsteady preconditioning maximum factor
     * @return value [0..1]
     */
    @StarBeanProperty(expert=true, display="Unsteady Preconditioning Max Factor", hint="Set unsteady preconditioning maximum factor [0..1]")
    public double getUnsteadyPreconditioningMaximumFactor()
    {
        return getDouble("UnsteadyPreconditioningMaximumFactor");
    }

    /**
     * Sets pressure difference scale factor
     * @param newValue given value
     */
    public void setDpScale(double newValue)
    {
        set("DpScale", newValue);
    }

    /**
     * Get pressure difference scale factor
     * @return set value
     */
    @StarBeanProperty(expert=true, display="Pressure Difference Scale Factor", hint="Set pressure difference scale factor for preconditioning")
    public double getDpScale()
    {
        return getDouble("DpScale");
    }

    /**
     * Enter DVsuperf Scale
     * @param newValue given value
     */
    public void setDVsuperfScale(double newValue)
    {
        set("DVsuperfScale", newValue);
    }

    /**
     * Get DVSuperf Scale
     * @return value
     */
    public double getDVsuperfScale()
    {
        return getDouble("DVsuperfScale");
    }

    /**
     * Get minimum reference velocity
     * @return set value & units
     */
    public ScalarPhysicalQuantity getMinUref()
    {
        return ((ScalarPhysicalQuantity)getClientServerObject("MinUref"));
    }

    /**
     * Get minimum reference velocity
     * @return set value & units
     */
    @StarBeanProperty(expert=true, display="Minimum Reference Velocity", hint="Set minimum reference velocity for preconditioning")
    public ScalarPhysicalQuantityInput getMinUrefInput()
    {
        return (getMinUref().getInput());
    }

    /**
     * Set minimum reference velocity
     * @param value input value
     */
    public void setMinUrefInput(ScalarPhysicalQuantityInput value)
    {
        // The quantity object is changed in place; the property-change event is fired by hand so
        // that listeners on this model see the update.
        getMinUref().setInput(value);
        firePropertyChange("MinUref");
    }

    /**
     * Get maximum reference velocity
     * @return set value & units
     */
    public ScalarPhysicalQuantity getMaxUref()
    {
        return ((ScalarPhysicalQuantity)getClientServerObject("MaxUref"));
    }

    /**
     * Get maximum reference velocity
     * @return set value & units
     */
    @StarBeanProperty(expert=true, display="Maximum Reference Velocity", hint="Set maximum reference velocity for preconditioning")
    public ScalarPhysicalQuantityInput getMaxUrefInput()
    {
        return (getMaxUref().getInput());
    }

    /**
     * Set maximum reference velocity
     * @param value input value
     */
    public void setMaxUrefInput(ScalarPhysicalQuantityInput value)
    {
        getMaxUref().setInput(value);
        firePropertyChange("MaxUref");
    }

    /**
     * Enable/disable diffusion at fluid flow boundaries
     * @param newValue the given value
     */
    public void setFlowBoundariesDiffusionEnabled(boolean newValue)
    {
        set("FlowBoundariesDiffusionEnabled", newValue);
    }

    /**
     * Get whether diffusion is enabled at flow boundaries
     * @return the given value
     */
    @StarBeanProperty(expert=true, display="Flow Boundary Diffusion", hint="Enable/disable diffusion at fluid flow boundaries")
    public boolean getFlowBoundariesDiffusionEnabled()
    {
        return getBoolean("FlowBoundariesDiffusionEnabled");
    }

    /**
     * Get the secondary gradient option
     * @return the secondary gradient option
     * @see SecondaryGradientOption
     */
    public SecondaryGradientOption getSecondaryGradientOption()
    {
        return (SecondaryGradientOption) getClientServerObject("SecondaryGradientOption");
    }

    /**
     * Get the secondary gradients option setting.
     * @return the enumerated option input of the secondary gradient option
     */
    @StarBeanProperty(expert=true, display="Secondary Gradients", hint="Enable/disable secondary gradients (cross diffusion)", link="SecondaryGradientOption")
    public EnumeratedOptionInput getSecondaryGradients()
    {
        return getSecondaryGradientOption().getSelectedInput();
    }

    /**
     * Sets the secondary gradients option
     * @param value the option enum input
     */
    public void setSecondaryGradients(EnumeratedOptionInput value)
    {
        getSecondaryGradientOption().setSelectedInput(value);
        firePropertyChange("SecondaryGradients");
    }

   /**
     * Get the coupled inviscid flux option
     * @return the coupled inviscid flux option
     * @see CoupledInviscidFluxOption
     */
    public CoupledInviscidFluxOption getCoupledInviscidFluxOption()
    {
        return (CoupledInviscidFluxOption) getClientServerObject("CoupledInviscidFluxOption");
    }
    /**
     * Get the coupled inviscid flux type.
     * @return the enumerated option input specifying the coupled inviscid flux type
     */
    @StarBeanProperty(expert=true, display="Coupled Inviscid Flux", hint="Select the coupled inviscid flux: Roe FDS or AUSM+ FVS")
    public EnumeratedOptionInput getCoupledInviscidFlux()
    {
        return getCoupledInviscidFluxOption().getSelectedInput();
    }

    /**
     * Sets the coupled inviscid flux type
     * @param value the option enum input
     */
    public void setCoupledInviscidFlux(EnumeratedOptionInput value)
    {
        getCoupledInviscidFluxOption().setSelectedInput(value);
        firePropertyChange("CoupledInviscidFlux");
    }

    /**
     * Return the FlowUpwindOption for this model.
     * @return FlowUpwindOption
     * @see FlowUpwindOption
     */
    public FlowUpwindOption getUpwindOption()
    {
        FlowUpwindOption option = (FlowUpwindOption) getClientServerObject("FlowUpwindOption");

        // Registration is tied to the first read of the option rather than to construction, so
        // every path that reads the option, including isEmpty and getChildren, installs the
        // observer.
        if (_boundedDifferencingOptionObserver == null)
        {
            // add observers for changes to the specialized bounded central differencing
            _boundedDifferencingOptionObserver = new BoundedDifferencingOptionObserver();
            option.getChangedObservable().addObserver(_boundedDifferencingOptionObserver);
        }

        return option;
    }

    /**
     * Get the flow upwind option.
     * @return the enumerated option of the flow upwind option
     */
    @StarBeanProperty(display="Discretization", hint="Set discretization scheme", link="FlowUpwindOption")
    public EnumeratedOptionInput getUpwind()
    {
        return getUpwindOption().getSelectedInput();
    }

    /**
     * Set the specific specialized differencing method.
     * @param value a non-null specialized differencing method
     */
    public void setUpwind(EnumeratedOptionInput value)
    {
        getUpwindOption().setSelectedInput(value);
        firePropertyChange("Upwind");
    }

    /**
     * Add a GeneralUpwindParameters option
     */
    public void addGeneralUpwindOption()
    {
        NeoProperty args = new NeoProperty();
        args.put("Continuum", getContinuum());
        execute("AddGeneralUpwindOption", args);

        methodToJournal("addGeneralUpwindOption");
    }

    /**
     * Add a BoundedCentralParameters option
     */
    public void addBoundedCentralOption()
    {
        NeoProperty args = new NeoProperty();
        args.put("Continuum", getContinuum());
        execute("AddBoundedCentralOption", args);

        methodToJournal("addBoundedCentralOption");
    }

    /**
     * Add an MARS mixed scheme option
     */
    public void addMARSOption()
    {
        NeoProperty args = new NeoProperty();
        args.put("Continuum", getContinuum());
        execute("AddMARSOptionToFlow", args);

        methodToJournal("addMARSOption");
    }

    /**
     * Get the GeneralUpwindParameters for this model.
     * @return the GeneralUpwindParameters for this model
     */
    public GeneralUpwindParameters getGeneralUpwindParameters()
    {
        return (GeneralUpwindParameters) getClientServerObject("GeneralUpwindParameters");
    }

    /**
     * Get the BoundedCentralParameters for this model.
     * @return the BoundedCentralParameters for this model
     */
    public BoundedCentralParameters getBoundedCentralParameters()
    {
        return (BoundedCentralParameters) getClientServerObject("BoundedCentralParameters");
    }

    /**
     * Get the MarsSchemeParameters for this model.
     * @return the MarsSchemeParameters for this model
     */
    public MarsSchemeParameters getMarsSchemeParameters()
    {
        return (MarsSchemeParameters) getClientServerObject("MarsSchemeParameters");
    }

    /**
     * Add the upwind parameters for the relevant upwind type
     * @return collection of children
     */
    @Override
    public Collection<Object> getChildren()
    {
        // Starts from a copy of the inherited children so that adding parameter nodes leaves the
        // superclass collection unchanged.
        Vector<Object> keys = new Vector<>(super.getChildren());

        // Uses the same selection test as isEmpty, so the node shows children exactly when one of
        // them is added below.
        if (!isEmpty())
        {
            FlowUpwindOption upwindOption = getUpwindOption();

            //  Adds GeneralUpwindParameters child if General Upwind selected
            if (upwindOption.getSelected() == 4)
            {
                keys.add(this.getGeneralUpwindParameters());
            }

            //If bounded central is selected
            if (upwindOption.getSelected() == 5  ||
                          upwindOption.getSelected() == 6 ||
                          upwindOption.getSelected() == 7)
            {
                keys.add(this.getBoundedCentralParameters());
            }

            //If MARS is selected
            if (upwindOption.getSelectedElement() == FlowUpwindOption.Type.MARS)
            {
                keys.add(this.getMarsSchemeParameters());
            }
        }
        
        

        return keys;
    }

    // Force an update of the list so that
    // General Upwind Parameters can show up in the tree.
    public void ChildrenChanged(NeoProperty arg)
    {
        getChangedObservable().notifyObservers();
    }
    
    /**
     * Determine if the tree node is to be shown by looking at the FlowUpwindOption.
     *
     * @return <code>true</code> if the upwind option is not General Upwind, Bounded Central or MARS
     * @see FlowUpwindOption
     */
    public boolean isEmpty()
    {
        FlowUpwindOption upwindOption = getUpwindOption();

        //If General Upwind, Bounded Central or MARS is selected
        if (upwindOption.getSelected() == 4 ||
                upwindOption.getSelected() == 5 ||
                upwindOption.getSelected() == 6 ||
                upwindOption.getSelected() == 7 ||
                upwindOption.getSelectedElement() == FlowUpwindOption.Type.MARS)
        {
            return false;
        }

        // otherwise
        return true;
    }

    /**
     * Journals the child path and actions.
     * @param child the ClientServerObject to analyze.
     * @return a string representing the commands
     */
    @Override
    public String journalChild(ClientServerObject child)
    {
        String j = asJournalSymbol() + ".";

        // Children are matched by identity against each getter, so each getter must return the
        // same instance it hands out as a child. A child that is not matched falls through to the
        // inherited journalling.
        if ( child == getUpwindOption() )
        {
            j += "getUpwindOption()";
        }
        else if (child == getSecondaryGradientOption())
        {
            j += "getSecondaryGradientOption()";
        }
        else if (child == getMinAbsolutePressure())
        {
            j += "getMinAbsolutePressure()";
        }
        else if (child == getMinUref())
        {
            j += "getMinUref()";
        }
        else if (child == getMaxUref())
        {
            j += "getMaxUref()";
        }
        else if (child == getGeneralUpwindParameters())
        {
            j += "getGeneralUpwindParameters()";
        }
        else if (child == getBoundedCentralParameters())
        {
            j += "getBoundedCentralParameters()";
        }
        else if (child == getMarsSchemeParameters())
        {
            j += "getMarsSchemeParameters()";
        }
        else if (child == getCoupledInviscidFluxOption()) 
        {
            j += "getCoupledInviscidFluxOption()";
        }
        else
        {
            j = super.journalChild(child);
        }

        return j;
    }

    private Optional<CoupledImplicitSolver> getCoupledImplicitSolver()
    {
        // A missing solver becomes an empty Optional, so callers can branch on it without a null
        // check.
        return Optional.ofNullable((CoupledImplicitSolver) getContinuum().getSimulation().getSolverManager().hasSolver(CoupledImplicitSolver.class));
    }
}
