package star.coupledflow;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.EnumeratedOptionInput;
import star.common.Model;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.metrics.SecondaryGradientOption;

/**
 * Carries only the secondary gradient option for coupled film temperature; all other behaviour
 * comes from Model.
 */
@StarBean(display="Coupled Temperature", hint="Coupled temperature model")
public class CoupledFluidFilmTemperatureModel extends Model
{
    public CoupledFluidFilmTemperatureModel(ClientServerObjectKey key)
    {
        super(key);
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
     * Get the secondary gradients option setting
     * @return the enumerated option of the secondary gradient option
     */
    @StarBeanProperty(expert=true, display="Secondary Gradients", hint="Enable/disable secondary gradients (cross diffusion)", link="SecondaryGradientOption")
    public EnumeratedOptionInput getSecondaryGradients()
    {
        return getSecondaryGradientOption().getSelectedInput();
    }

    /**
     * Set the secondary gradient options.
     * @param value a non-null secondary gradients option
     */
    public void setSecondaryGradients(EnumeratedOptionInput value)
    {
        getSecondaryGradientOption().setSelectedInput(value);
        firePropertyChange("SecondaryGradients");
    }

    /**
     * Journals the child path and actions.
     * @param child the ClientServerObject to analyze.
     * @return a string representing the commands
     */
    @Override
    public String journalChild(ClientServerObject child)
    {
        // Only the secondary gradient option is journalled through this model's own getter; every
        // other child is handled by the inherited path.
        String j = asJournalSymbol() + ".";

        if (child == getSecondaryGradientOption())
        {
            j += "getSecondaryGradientOption()";
        }
        else
        {
            j = super.journalChild(child);
        }

        return j;
    }
}
