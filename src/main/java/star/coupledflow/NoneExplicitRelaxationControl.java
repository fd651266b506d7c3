/*
 * Explicit relaxation control for no underrelaxation, and it is hidden from the simulation tree.
 */
package star.coupledflow;

import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;

@StarBean(display="No Underrelaxation")
public class NoneExplicitRelaxationControl extends ExplicitRelaxationControl {

    public NoneExplicitRelaxationControl(ClientServerObjectKey key) {

        super(key);
    }

    /**
     * The factor is fixed at 1.0, so updates are not scaled.
     */
    @Override
    public double getURF() {
        return 1.0;
    }

    /**
     * Ignores its argument, so getURF still returns 1.0.
     */
    public void setURF(double urf) {}

    @Override
    public boolean displayNodeOnTree() {
        return false;
    }
}
