// Stand-in for the host's ClientServerObjectNode: the tree node of a server object.
package star.base.neo.ui;

import java.beans.IntrospectionException;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import org.openide.nodes.BeanNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;

import star.base.neo.ClientServerObject;

/**
 * A bean node on its object, named after the object's presentation name, with a node for each of
 * the object's children, made by the host's node lookup.
 */
public class ClientServerObjectNode extends BeanNode<ClientServerObject> {

    private final ClientServerObject _object;
    private final Map<String, Boolean> _writeAllowed = new HashMap<>();

    public ClientServerObjectNode(ClientServerObject object) throws IntrospectionException {
        this(object, object);
    }

    public ClientServerObjectNode(ClientServerObject object, ClientServerObject bean) throws IntrospectionException {
        super(bean, object.isEmpty() ? Children.LEAF : new ObjectChildren(object));
        _object = object;
        setName(object.getPresentationName());
        setDisplayName(object.getPresentationName());
    }

    public ClientServerObject getClientServerObject() {
        return _object;
    }

    public boolean autoExpand() {
        return false;
    }

    public void setPropertyWriteAllowed(String property, boolean allowed) {
        _writeAllowed.put(property, allowed);
    }

    /** Host side: read by the property sheet. */
    public boolean isPropertyWriteAllowed(String property) {
        return _writeAllowed.getOrDefault(property, true);
    }

    /**
     * The host's node lookup: the class {@code <package>.ui.<SimpleName>Node} of the object's class
     * or nearest superclass that has one, made with the object, else a plain node.
     */
    public static Node createNode(ClientServerObject object) {
        try {
            for (Class<?> c = object.getClass(); c != Object.class; c = c.getSuperclass()) {
                Class<?> nodeClass;
                try {
                    nodeClass = Class.forName(c.getPackageName() + ".ui." + c.getSimpleName() + "Node");
                } catch (ClassNotFoundException e) {
                    continue;
                }
                for (Constructor<?> constructor : nodeClass.getConstructors()) {
                    Class<?>[] types = constructor.getParameterTypes();
                    if (types.length > 0 && types.length <= 2 && types[0].isInstance(object)
                        && types[types.length - 1].isInstance(object)) {
                        Object[] args = types.length == 1 ? new Object[] {object} : new Object[] {object, object};
                        return (Node) constructor.newInstance(args);
                    }
                }
            }
            return new ClientServerObjectNode(object);
        } catch (ReflectiveOperationException | IntrospectionException e) {
            throw new IllegalStateException("No node for " + object.getPresentationName(), e);
        }
    }

    private static class ObjectChildren extends Children.Keys<Object> {

        private final ClientServerObject _parent;

        ObjectChildren(ClientServerObject parent) {
            _parent = parent;
        }

        @Override
        protected void addNotify() {
            setKeys(_parent.getChildren());
        }

        @Override
        protected Node[] createNodes(Object child) {
            return new Node[] {createNode((ClientServerObject) child)};
        }
    }
}
