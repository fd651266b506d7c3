/*
 * Holds the settings of a coupled solid energy model. The integration mode is stored as one
 * boolean under the Implicit key, and the enum and deprecated int views are derived from that
 * flag. A secondary gradient option child is edited through its selected input and named in the
 * journal.
 */
package star.coupledflow;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.SerializableEnum;
import star.common.EnumeratedOptionInput;
import star.common.ImplicitExplicitIntegration;
import star.common.Model;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.metrics.SecondaryGradientOption;

//--- CLASS IMPLEMENTATION -------------------------------------------
@StarBean(display="Coupled Solid Energy",
		  hint="Coupled Solid Energy Model")
public class CoupledSolidEnergyModel extends Model
{
	//--- Constants ----------------------------------------------------

	private static final String IMPLICIT_TAG	     = "Implicit";

    //--- Constructor --------------------------------------------------

    /**
     * Do not use - appearance is subject to change :).
     * Creation constructor.
     * @exclude
     */
    public CoupledSolidEnergyModel(ClientServerObjectKey key) {
        super(key);
    }

    //--- Public methods -----------------------------------------------

    public void setImplicit(boolean newValue) {
        set(IMPLICIT_TAG, newValue);
    }

    public boolean getImplicit() {
        return getBoolean(IMPLICIT_TAG);
    }

    @StarBeanProperty(display="Integration",
		  			  hint="Set Implicit/Explicit Integration",
                      link="Implicit")
    public ImplicitExplicitIntegration getImplicitEnum() {
        // Maps the stored flag to the enum: true gives IMPLICIT and false gives EXPLICIT, so these
        // are the only two values returned.
        return getImplicit() ? ImplicitExplicitIntegration.IMPLICIT : ImplicitExplicitIntegration.EXPLICIT;
    }

    public void setImplicit(ImplicitExplicitIntegration newValue) {
        // Any value other than IMPLICIT, null included, stores false and therefore reads back as
        // EXPLICIT.
        setImplicit(newValue == ImplicitExplicitIntegration.IMPLICIT);
    }

    @Deprecated
    public int getImplicitAsInt() {
        return getImplicitEnum().getValue();
    }

    @Deprecated
    public void setImplicitAsInt(int newValue) {
        // The int is converted to an ImplicitExplicitIntegration element and then stored through
        // the enum setter, so it ends up as the same boolean flag.
        setImplicit(SerializableEnum.Utils.getElement(ImplicitExplicitIntegration.class, newValue));
    }

    // @exclude
    public SecondaryGradientOption getSecondaryGradientOption() {
        return (SecondaryGradientOption) getClientServerObject("SecondaryGradientOption");
    }

    @StarBeanProperty(expert=true,
                      display="Secondary Gradients",
                      hint="Enable/disable secondary gradients (cross diffusion)",
                      link="SecondaryGradientOption")
    public EnumeratedOptionInput getSecondaryGradients() {
        return getSecondaryGradientOption().getSelectedInput();
    }

    public void setSecondaryGradients(EnumeratedOptionInput value) {
    	getSecondaryGradientOption().setSelectedInput(value);
    	// Fired under the SecondaryGradients name, after the option child has changed, so
    	// listeners on that bean property see the new selection.
    	firePropertyChange("SecondaryGradients");
    }

    @Override
    public String journalChild(ClientServerObject child) {
        String j = this.asJournalSymbol() + ".";

        if (child == getSecondaryGradientOption())
            j = j + "getSecondaryGradientOption()";
        else
            j = super.journalChild(child);

        return j;
    }
}
