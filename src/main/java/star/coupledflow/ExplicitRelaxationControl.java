package star.coupledflow;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

/**
 * ExplicitRelaxationControl is a base class for other (derived) controls
 * used with the Coupled Flow Solver to specify the explicit relaxation
 * parameter
 *
 */
public abstract class ExplicitRelaxationControl extends ClientServerObject {
  /**
   * Subclasses supply the relaxation factor through getURF.
   */
  public ExplicitRelaxationControl(ClientServerObjectKey key) {
    super(key);
  }

  /**
   * @return the URF
   */
  public abstract double getURF();

  /**
   * Always shown as a node in the tree.
   */
  public boolean displayNodeOnTree() {
    return true;
  }
}
