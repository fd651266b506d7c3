// Stand-in for the host's EnumeratedOption: a choice among the elements of an enum.
package star.common;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.SerializableEnum;

/**
 * Keeps the selected value; its element is read from the option's type argument, or from the
 * option's own nested enum when it extends this class raw.
 */
public class EnumeratedOption<T> extends ClientServerObject {

    public EnumeratedOption(ClientServerObjectKey key) {
        super(key);
    }

    public int getSelected() {
        return getInt("Selected");
    }

    /** Selects the value, fires the option's property change and notifies its observers. */
    public void setSelected(int value) {
        set("Selected", value);
        getChangedObservable().notifyObservers();
    }

    public EnumeratedOptionInput getSelectedInput() {
        return new EnumeratedOptionInput(getSelected());
    }

    public void setSelectedInput(EnumeratedOptionInput input) {
        setSelected(input.getValue());
    }

    public T getSelectedElement() {
        Class<T> type = getElementType();
        return type == null ? null : SerializableEnum.Utils.getElement(type, getSelected());
    }

    private Class<T> getElementType() {
        for (Class<?> c = getClass(); c != EnumeratedOption.class; c = c.getSuperclass()) {
            Type superclass = c.getGenericSuperclass();
            if (superclass instanceof ParameterizedType) {
                Type element = ((ParameterizedType) superclass).getActualTypeArguments()[0];
                if (element instanceof Class && ((Class<?>) element).isEnum()) {
                    return (Class<T>) element;
                }
            }
        }
        for (Class<?> nested : getClass().getDeclaredClasses()) {
            if (nested.isEnum() && SerializableEnum.class.isAssignableFrom(nested)) {
                return (Class<T>) nested;
            }
        }
        return null;
    }
}
