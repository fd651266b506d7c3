package star.coupledflow;

import star.base.neo.ClientServerObjectKey;
import star.common.Model;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

/**
 * \if english
 * The coupled species model computes the propagation of species in a running simulation.
 * \endif
 * \if japanese
 * 密結合種モデルでは、実行中のシミュレーションにおける種の伝播を計算します。
 * \endif
 * 
 */
@StarBean(display="Coupled Species",
          hint="Coupled species model")
public class CoupledSpeciesModel extends Model
{
    //--- Constructor --------------------------------------------------

    /**
     * Creation constructor.
     * 
     * Do not use, API is subject to change.
     * @param key the object key
     * @exclude 
     */
    public CoupledSpeciesModel(ClientServerObjectKey key) {
        super(key);
    }

    //--- Public methods -----------------------------------------------

    @StarBeanProperty(expert=true,
    		display="Flow Boundary Diffusion",
            hint="Enable/disable diffusion at fluid flow boundaries")
    public boolean getFlowBoundariesDiffusionEnabled() {
    	// These three switches are independent boolean settings, each stored under its own
    	// property name.
    	return getBoolean("FlowBoundariesDiffusionEnabled");
    }

    public void setFlowBoundariesDiffusionEnabled(boolean newValue) {
        set("FlowBoundariesDiffusionEnabled", newValue);
    }

    @StarBeanProperty(expert=true,
                      display="Multi-component Diffusion",
                      hint="Enable/disable multi-component diffusion")
    public boolean getMultiComponentDiffusionEnabled() {
    	return getBoolean("MultiComponentDiffusionEnabled");
    }

    public void setMultiComponentDiffusionEnabled(boolean newValue) {
        set("MultiComponentDiffusionEnabled", newValue);
    }

    @StarBeanProperty(expert=true,
            display="Soret Effect",
            hint="Enable/disable Soret Effect")
    public boolean getSoretDiffusionEnabled() {
    	return getBoolean("SoretDiffusionEnabled");
    }

    public void setSoretDiffusionEnabled(boolean newValue) {
        set("SoretDiffusionEnabled", newValue);
    }
}
