/*
 * Stores the settings of an automatic Courant number controller as named properties: initial,
 * minimum and maximum CFL and a target number of AMG cycles. The current CFL is exposed read-only.
 * The inherited CFL accessor returns that current value, and setCFL discards its argument, so the
 * base CFL property cannot change it.
 */
package star.coupledflow;

import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

/**
 *  Controls the Courant number automatically.
 */
@StarBean(display = "Automatic CFL",
          hint = "CFL controlled automatically")
public class AutomaticCourantNumberControl extends CourantNumberControl
{
    public AutomaticCourantNumberControl(ClientServerObjectKey key)
    {
        super(key);
    }

    @StarBeanProperty(display = "Current CFL",
                      hint = "Current CFL value",
                      readOnly = true)
    public double getCFLCurrentValue()
    {
        return getDouble("CFLCurrentValue");
    }

    /**
     * No check keeps the initial value between the minimum and maximum or the minimum below the
     * maximum; each of these setters stores its value as given.
     */
    @StarBeanProperty(display = "Initial CFL",
                      hint = "Initial CFL value before control begins")
    public double getCFLInitialValue()
    {
        return getDouble("CFLInitialValue");
    }

    public void setCFLInitialValue(double d)
    {
        set("CFLInitialValue",d);
    }

    @StarBeanProperty(display = "Minimum CFL",
                      hint = "Minimum CFL value")
    public double getCFLMinimumValue()
    {
        return getDouble("CFLMinimumValue");
    }

    public void setCFLMinimumValue(double d)
    {
        set("CFLMinimumValue",d);
    }

    @StarBeanProperty(display = "Maximum CFL",
                      hint = "Maximum CFL value")
    public double getCFLMaximumValue()
    {
        return getDouble("CFLMaximumValue");
    }

    public void setCFLMaximumValue(double d)
    {
        set("CFLMaximumValue",d);
    }

    @StarBeanProperty(display = "Target AMG Cycles",
                      hint = "Target number of AMG cycles for controller")
    public int getTargetAmgCycles()
    {
        return getInt("TargetAmgCycles");
    }

    public void setTargetAmgCycles(int v)
    {
        // Limit the range of this quantity:
        if (v < 1) v = 1;
        // Out-of-range targets are clamped, not rejected: 0 is stored as 1, 20 as 15, and 7
        // unchanged.
        if (v > 15) v = 15;
        set("TargetAmgCycles",v);
    }

    public double getCFL()
    {
        return getCFLCurrentValue();    // Can't be set by user
    }

    /**
     * The argument is discarded, so writes through the base CFL property leave the current value
     * untouched.
     */
    public void setCFL(double newValue)
    {
    }
    
    /**
     * Returns true, asking for this control to be shown as its own node in the tree.
     */
    public boolean displayNodeOnTree()
    {
        return true;
    }
}
