/*
 * Holds coupled energy model settings as two expert boolean switches: enthalpy formulation and
 * diffusion at flow boundaries. Each switch is read and written as a named property on this
 * object. Each getter and setter pair repeats the same key string, so renaming one side alone
 * would split them onto different stored entries.
 */
package star.coupledflow;

import star.base.neo.ClientServerObjectKey;
import star.common.Model;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "Coupled Energy",
          hint = "Coupled energy model")
public class CoupledEnergyModel
  extends Model
{
  public CoupledEnergyModel(ClientServerObjectKey key)
  {
    super(key);
  }

  @StarBeanProperty(expert = true,
                    display = "Enthalpy Formulation",
                    hint = "Enable/disable enthalpy formulation")
  public boolean getEnthalpyFormulation()
  {
    return getBoolean("EnthalpyFormulation");
  }

  public void setEnthalpyFormulation(boolean newValue)
  {
    set("EnthalpyFormulation", newValue);
  }

  @StarBeanProperty(expert = true,
                    display = "Flow Boundary Diffusion",
                    hint = "Enable/disable diffusion at fluid flow boundaries")
  public boolean getFlowBoundariesDiffusionEnabled()
  {
    return getBoolean("FlowBoundariesDiffusionEnabled");
  }

  public void setFlowBoundariesDiffusionEnabled(boolean newValue)
  {
    set("FlowBoundariesDiffusionEnabled", newValue);
  }
}
