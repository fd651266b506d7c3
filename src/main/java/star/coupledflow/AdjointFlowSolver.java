/*
 * Adjoint counterpart of the coupled implicit solver, holding its own Courant number property
 * while forwarding most deprecated operations to the AdjointSolver above it. That owner is reached
 * through the parent chain, which must be an AdjointSolverManager under an AdjointSolver. Loading
 * the class registers compatibility creators for the legacy cost function classes of this package.
 * The old under-relaxation accessors convert to and from the same stored CFL value, and every
 * property change also notifies this solver's changed-observers.
 */
package star.coupledflow;

import star.base.neo.ClientServerObjectKey;
import star.common.AdjointAccelerationOption;
import star.common.AdjointCostFunctionCompatibilityCreator;
import star.common.AdjointCostFunctionManager;
import star.common.AdjointPreconditionedSolverBase;
import star.common.AdjointRunnableSolver;
import star.common.AdjointSolver;
import star.common.AdjointSolverManager;
import star.common.FlexGMRESDriver;
import star.common.GMRESDriver;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "Adjoint Coupled Implicit", hint = "Adjoint of coupled implicit solver")
public class AdjointFlowSolver extends AdjointPreconditionedSolverBase
{

  /**
   * Runs once when the class is loaded, pairing each legacy cost function class with a display
   * label in the cost function manager before any instance exists.
   */
  static
  {
    AdjointCostFunctionManager.addCompatibilityCreator(
      AreaAverageCostFunction.class,
      new AdjointCostFunctionCompatibilityCreator(
        AreaAverageCostFunction.class,
        "Surface Average"));
    AdjointCostFunctionManager.addCompatibilityCreator(
      ExpressionCostFunction.class,
      new AdjointCostFunctionCompatibilityCreator(
        ExpressionCostFunction.class,
        "Expression"));
    AdjointCostFunctionManager.addCompatibilityCreator(
      ForceCostFunction.class,
      new AdjointCostFunctionCompatibilityCreator(
        ForceCostFunction.class,
        "Force"));
    AdjointCostFunctionManager.addCompatibilityCreator(
      HeatTransferCostFunction.class,
      new AdjointCostFunctionCompatibilityCreator(
        HeatTransferCostFunction.class,
        "Heat Transfer"));
    AdjointCostFunctionManager.addCompatibilityCreator(
      MassFlowCostFunction.class,
      new AdjointCostFunctionCompatibilityCreator(
        MassFlowCostFunction.class,
        "MassFlow"));
    AdjointCostFunctionManager.addCompatibilityCreator(
      MomentCostFunction.class,
      new AdjointCostFunctionCompatibilityCreator(
        MomentCostFunction.class,
        "Moment"));
    AdjointCostFunctionManager.addCompatibilityCreator(
      PressureDropCostFunction.class,
      new AdjointCostFunctionCompatibilityCreator(
        PressureDropCostFunction.class,
        "PressureDrop"));
    AdjointCostFunctionManager.addCompatibilityCreator(
      SumCostFunction.class,
      new AdjointCostFunctionCompatibilityCreator(
        SumCostFunction.class,
        "Sum"));
    AdjointCostFunctionManager.addCompatibilityCreator(
      SurfaceIntegralCostFunction.class,
      new AdjointCostFunctionCompatibilityCreator(
        SurfaceIntegralCostFunction.class,
        "Surface Integral"));
    AdjointCostFunctionManager.addCompatibilityCreator(
      SurfaceStandardDeviationCostFunction.class,
      new AdjointCostFunctionCompatibilityCreator(
        SurfaceStandardDeviationCostFunction.class,
         "Surface Standard Deviation"));
    AdjointCostFunctionManager.addCompatibilityCreator(
      SurfaceUniformityCostFunction.class,
      new AdjointCostFunctionCompatibilityCreator(
        SurfaceUniformityCostFunction.class,
        "Surface Uniformity"));
    AdjointCostFunctionManager.addCompatibilityCreator(
      TumbleAndSwirlCostFunction.class,
      new AdjointCostFunctionCompatibilityCreator(
        TumbleAndSwirlCostFunction.class,
        "Tumble And Swirl"));
    AdjointCostFunctionManager.addCompatibilityCreator(
      UniformityCostFunction.class,
      new AdjointCostFunctionCompatibilityCreator(
        UniformityCostFunction.class,
        "Uniformity"));
    AdjointCostFunctionManager.addCompatibilityCreator(
      VolumeAverageCostFunction.class,
      new AdjointCostFunctionCompatibilityCreator(
        VolumeAverageCostFunction.class,
        "Volume Average"));
    AdjointCostFunctionManager.addCompatibilityCreator(
      VolumeIntegralCostFunction.class,
      new AdjointCostFunctionCompatibilityCreator(
        VolumeIntegralCostFunction.class,
        "Volume Integral"));
    AdjointCostFunctionManager.addCompatibilityCreator(
      VolumeStandardDeviationCostFunction.class,
      new AdjointCostFunctionCompatibilityCreator(
        VolumeStandardDeviationCostFunction.class,
        "Volume Standard Deviation"));
    AdjointCostFunctionManager.addCompatibilityCreator(
      VolumeUniformityCostFunction.class,
      new AdjointCostFunctionCompatibilityCreator(
        VolumeUniformityCostFunction.class,
        "Volume Uniformity"));
  }

  public AdjointFlowSolver(ClientServerObjectKey key)
  {
    super(key);
  }

  /**
   * Steps the owning AdjointSolver's runnable solver nSteps times through the simulation iterator,
   * not this object directly.
   */
  @Deprecated
  public void step(int nSteps)
  {
    getSimulation().getSimulationIterator().
      step(getAdjointRunnableSolver(), nSteps);
  }

  /**
   * Runs the owning AdjointSolver's runnable solver through the simulation iterator until the
   * iterator stops it.
   */
  @Deprecated
  public void run()
  {
    getSimulation().getSimulationIterator().
      run(getAdjointRunnableSolver());
  }

  /**
   * Each call builds a new wrapper bound to this solver; the wrapper writes its choice straight
   * through to the owning AdjointSolver.
   */
  @Deprecated
  public AdjointDriverOption getDriverOption()
  {
    return new AdjointDriverOption(this);
  }

  /**
   * Returns the owning AdjointSolver's acceleration option, so changes made here affect that
   * solver.
   */
  @Deprecated
  public AdjointAccelerationOption getAccelerationOption()
  {
    return
      ((AdjointSolver)
         ((AdjointSolverManager) getParent()).getParent())
      .getAccelerationOption();
  }

  /**
   * Each call builds a new GMRESDriver bound to the owning AdjointSolver.
   */
  @Deprecated
  public GMRESDriver getGMRESDriver()
  {
    return new GMRESDriver(
      (AdjointSolver)
         ((AdjointSolverManager) getParent()).getParent());
  }

  /**
   * Each call builds a new FlexGMRESDriver bound to the owning AdjointSolver.
   */
  @Deprecated
  public FlexGMRESDriver getFlexGMRESDriver()
  {
    return new FlexGMRESDriver(
      (AdjointSolver)
         ((AdjointSolverManager) getParent()).getParent());
  }

  @Deprecated
  public AdjointRunnableSolver getAdjointRunnableSolver()
  {
    return ((AdjointSolver)
              ((AdjointSolverManager) getParent()).getParent())
          .getAdjointRunnableSolver();
  }

  /**
   * Property key shared by the Courant number accessors and the legacy under-relaxation accessors,
   * so both views read and write one stored value.
   */
  private static final String PROP_CFL = "AdjointCFL";
  @Deprecated
  public double getImplicitUrf()
  {
    // Derives the factor as cfl/(cfl+1): a stored CFL of 4 gives 0.8, a CFL of 1 gives 0.5, and
    // the result approaches 1 as the CFL grows.
    double cfl = getDouble(PROP_CFL);
    return (cfl / (cfl + 1.0));
  }

  /**
   * Inverts the getter's mapping, storing urf/(1-urf): 0.8 stores 0.8/0.2 = 4, and the 1e-20 term
   * keeps an input of exactly 1 from dividing by zero, storing about 1e20 instead.
   */
  @Deprecated
  public void setImplicitUrf(double newValue)
  {
    set(PROP_CFL, newValue / (1.0 - newValue + 1e-20));
  }

  @Deprecated
  public void computeAdjointErrorEstimates()
  {
    // Finds the solver by class in the simulation's solver manager instead of going through this
    // object's parent chain.
    AdjointSolver solver =
      (AdjointSolver) getSimulation().getSolverManager().hasSolver(AdjointSolver.class);
    solver.computeAdjointErrorEstimates();
  }

  @StarBeanProperty(display = "Courant Number",
                    hint = "Reduce the Courant number when slow Adjoint "
                    + "solver convergence")
  public double getAdjointCFL()
  {
    return getDouble(PROP_CFL);
  }

  /**
   * No range check is made; the value is stored exactly as given.
   */
  public void setAdjointCFL(double newValue)
  {
    set(PROP_CFL, newValue);
  }

  /**
   * Reads the flag from the owning AdjointSolver; nothing is stored on this object.
   */
  @Deprecated
  public boolean getLeaveTemporaryStorage()
  {
    AdjointSolver adjointSolver = (AdjointSolver)((AdjointSolverManager)getParent()).getParent();
    return adjointSolver.getLeaveTemporaryStorage();
  }

  /**
   * Writes the flag to the owning AdjointSolver, so it also changes what that solver reports.
   */
  @Deprecated
  public void setLeaveTemporaryStorage(boolean newValue)
  {
    AdjointSolver adjointSolver = (AdjointSolver)((AdjointSolverManager)getParent()).getParent();
    adjointSolver.setLeaveTemporaryStorage(newValue);
  }


  /**
   * Each property change, including CFL edits made through set, is followed by a notification to
   * this solver's changed-observers after the base class has handled it.
   */
  protected void firePropertyChange(String property)
  {
    super.firePropertyChange(property);
    this.getChangedObservable().notifyObservers();
  }
}
