/*
 * Provides a surface sensitivity solver node with boolean and integer settings stored by string
 * key and an AMG linear solver held as a child object. computeSurfaceSensitivity forwards to the
 * simulation's AdjointSolver. The epsilon getter and setter translate a number to and from the
 * filtering switch of every SurfaceSensitivityModel found in the simulation's continua. The AMG
 * child is appended to getChildren and given a journal path, and each property change fired here
 * also notifies the changed observable.
 */
package star.coupledflow;

import java.util.Collection;
import java.util.Vector;

import star.annotation.StarBeanBounded;
import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.AMGLinearSolver;
import star.common.AdjointSolver;
import star.common.AdjointSolverBase;
import star.common.Continuum;
import star.common.ContinuumManager;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "Surface Sensitivity", hint = "Surface Sensitivity solver")
public class SurfaceSensitivitySolver extends AdjointSolverBase {

    public SurfaceSensitivitySolver(ClientServerObjectKey key) {
        super(key);
    }

    @Deprecated()
    public void computeSurfaceSensitivity() {
        // The solver is looked up on each call, and the cast result is used directly, so an
        // AdjointSolver is expected to exist in the simulation.
        AdjointSolver solver = (AdjointSolver)getSimulation().getSolverManager().hasSolver(AdjointSolver.class);
        solver.computeSurfaceSensitivity();
    }

    
    @StarBeanProperty(display = "Solver Frozen", hint = "This solver is frozen during iteration", expert = true, hidden = true)
    public boolean getFrozen() {
        return getBoolean("Frozen");
    }

    
    @StarBeanProperty(display = "Temporary Storage Retained", hint = "Retain temporary storage after operation", expert = true)
    public boolean getLeaveTemporaryStorage() {
        return getBoolean("LeaveTemporaryStorage");
    }

    
    public void setLeaveTemporaryStorage(boolean newValue) {
        set("LeaveTemporaryStorage", newValue);
    }

    
    @StarBeanProperty(expert = true, display = "Maximum Points in Filter Query Return List", hint = "Warn and do not proceed to filtering when query list is larger than this number")
    @StarBeanBounded(min = 1)
    public int getMaxFilterQueryListSize() {
        return getInt("MaxFilterQueryListSize");
    }

    public void setMaxFilterQueryListSize(int newValue) {
        set("MaxFilterQueryListSize", newValue);
    }

    /**
     * Returns 1.0 if filtering is enabled in any surface sensitivity model, 0.0 otherwise.
     */
    @Deprecated()
    public double getEpsilon() {
        // Uses OR, so one enabled model is enough. For example, with three continua where
        // filtering is on, off, and with no model, the result is 1.0. With no models at all, the
        // result is 0.0.
        boolean ret = false;
        ContinuumManager cm = this.getSimulation().getContinuumManager();
        for (Continuum c : cm.getObjects()) {
            SurfaceSensitivityModel model = (SurfaceSensitivityModel)c.getModelManager().hasModel(SurfaceSensitivityModel.class);
            if (model!=null) {
                ret = ret || model.getSurfaceSensitivityFilteringEnabled();
            }
        }
        return  ret ? 1.0 : 0.0;
    }

    /**
     * Enables filtering in all surface sensitivity models when the value is positive, disables it otherwise.
     */
    @Deprecated()
    public void setEpsilon(double newValue) {
        boolean filterStatus;
        // Only strictly positive values enable filtering: 0.5 gives true, while 0.0 or -1 give
        // false. The same flag is then written to every model found.
        if (newValue>0) {
            filterStatus = true;
        } else {
            filterStatus = false;
        }
        ContinuumManager cm = this.getSimulation().getContinuumManager();
        for (Continuum c : cm.getObjects()) {
            SurfaceSensitivityModel model = (SurfaceSensitivityModel)c.getModelManager().hasModel(SurfaceSensitivityModel.class);
            if (model!=null) {
                model.setSurfaceSensitivityFilteringEnabled(filterStatus);
            }
        }
    }

    public AMGLinearSolver getAMGLinearSolver() {
        return (AMGLinearSolver)getClientServerObject("AMGLinearSolver");
    }

    @Override
    protected void firePropertyChange(String property)
    {
        // The base notification runs first, then observers of the changed observable are told, so
        // both listener paths see each property change fired through this method.
        super.firePropertyChange(property);
        this.getChangedObservable().notifyObservers();
    }

    public boolean isEmpty() {
        return false;
    }

    @Override
    public Collection<Object> getChildren()
    {
        // The base children are copied into a new Vector before the AMG solver is appended, so the
        // collection returned by the base class is not modified.
        Vector<Object> keys = new Vector<Object>(super.getChildren());
        keys.add(getAMGLinearSolver());
        return keys;
    }

    @Override
    public String journalChild(ClientServerObject child)
    {
        String j = asJournalSymbol() + ".";
        // The AMG solver is matched by identity with the object the getter returns. Any other
        // child gets only the text from the base class, and the prefix above is dropped.
        if (child == getAMGLinearSolver()) {
            j += "getAMGLinearSolver()";
        } else
            j = super.journalChild(child);
        return j;
    }
}
