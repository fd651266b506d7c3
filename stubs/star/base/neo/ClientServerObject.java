// Stand-in for the host's ClientServerObject: the client proxy of one server object.
package star.base.neo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import star.common.Simulation;
import star.locale.annotation.StarBean;

/**
 * Reads and writes the values of its record, reaches its children and parent, journals user
 * actions, sends commands and tells listeners and observers of changes.
 */
public class ClientServerObject implements NamedObject {

    final ClientServerObjectKey key;
    private PropertyChangeSupport _listeners = new PropertyChangeSupport(this);
    private final NeoSubject _changed = new NeoSubject();

    public ClientServerObject(ClientServerObjectKey key) {
        this.key = key;
        key.proxy = this;
    }

    //--- Values -------------------------------------------------------

    /** Stores the value and fires a property change of that name. */
    protected void set(String name, Object value) {
        key.values.put(name, value);
        firePropertyChange(name);
    }

    public double getDouble(String name) {
        Object v = key.values.get(name);
        return v == null ? 0 : ((Number) v).doubleValue();
    }

    public int getInt(String name) {
        Object v = key.values.get(name);
        return v == null ? 0 : ((Number) v).intValue();
    }

    public boolean getBoolean(String name) {
        return Boolean.TRUE.equals(key.values.get(name));
    }

    /** The value stored under the name, or null. */
    protected Object getObject(String name) {
        return key.values.get(name);
    }

    public <T> T getEnum(String name, Class<T> type) {
        return type.cast(key.values.get(name));
    }

    public DoubleVector getDoubleVector(String name) {
        return (DoubleVector) key.values.get(name);
    }

    public BooleanVector getBooleanVector(String name) {
        return (BooleanVector) key.values.get(name);
    }

    /** The child or object value stored under the name, or null. */
    public ClientServerObject getClientServerObject(String name) {
        Object v = key.values.get(name);
        return v instanceof ClientServerObject ? (ClientServerObject) v : null;
    }

    //--- Tree ---------------------------------------------------------

    public ClientServerObject getParent() {
        return key.parent == null ? null : key.parent.proxy;
    }

    /** The nearest ancestor, or this object, that is the simulation. */
    public Simulation getSimulation() {
        ClientServerObject o = this;
        while (o != null && !(o instanceof Simulation)) {
            o = o.getParent();
        }
        return (Simulation) o;
    }

    public String getPresentationName() {
        String name = (String) getObject("PresentationName");
        if (name != null) {
            return name;
        }
        StarBean bean = getClass().getAnnotation(StarBean.class);
        return bean != null && !bean.display().isEmpty() ? bean.display() : getClass().getSimpleName();
    }

    public void setPresentationName(String name) {
        set("PresentationName", name);
    }

    /** The objects shown under this one in the tree; subclasses add to a copy. */
    public Collection<Object> getChildren() {
        return new ArrayList<>();
    }

    public boolean isEmpty() {
        return getChildren().isEmpty();
    }

    /** The objects this record holds as children, in order. */
    protected <T> List<T> getChildObjects() {
        List<T> children = new ArrayList<>();
        for (Object v : key.values.values()) {
            if (v instanceof ClientServerObject && ((ClientServerObject) v).key.parent == key) {
                children.add((T) v);
            }
        }
        return children;
    }

    //--- Journal ------------------------------------------------------

    public String asJournalSymbol() {
        return getParent().journalChild(this);
    }

    public String journalChild(ClientServerObject child) {
        String name = key.values.entrySet().stream().filter(e -> e.getValue() == child)
            .map(Map.Entry::getKey).findFirst().orElse(child.getPresentationName());
        return child.getTypeCast(asJournalSymbol() + ".getClientServerObject(\"" + name + "\")");
    }

    public String getTypeCast(String expression) {
        return "((" + getClass().getSimpleName() + ") " + expression + ")";
    }

    /** Appends the line "symbol.method(args);" to the simulation's journal. */
    protected void methodToJournal(String method, NeoJournableArgument... args) {
        String list = Stream.of(args).map(String::valueOf).collect(Collectors.joining(", "));
        getSimulation().getJournal().add(asJournalSymbol() + "." + method + "(" + list + ");");
    }

    /** Sends a command to the server, which records it in the simulation's command log. */
    protected void execute(String command, NeoProperty args) {
        NeoProperty entry = new NeoProperty();
        entry.put("Command", command);
        entry.putAll(args);
        getSimulation().getCommands().add(entry);
    }

    //--- Listeners and observers --------------------------------------

    public void addPropertyChangeListener(String property, PropertyChangeListener listener) {
        _listeners.addPropertyChangeListener(property, listener);
    }

    protected void firePropertyChange(String property) {
        _listeners.firePropertyChange(new PropertyChangeEvent(this, property, null, null));
    }

    public NeoSubject getChangedObservable() {
        return _changed;
    }

    /** Ends the proxy: drops its listeners and observers. */
    public void disconnect() {
        _listeners = new PropertyChangeSupport(this);
        _changed.deleteObservers();
    }
}
