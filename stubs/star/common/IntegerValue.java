// Stand-in for the host's IntegerValue: an integer given by a definition.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class IntegerValue extends ClientServerObject {

    public IntegerValue(ClientServerObjectKey key) {
        super(key);
    }

    public String getDefinition() {
        return (String) getObject("Definition");
    }

    public void setDefinition(String definition) {
        set("Definition", definition);
    }

    public int getValue() {
        return Integer.parseInt(getDefinition().trim());
    }

    public void setValue(int value) {
        setDefinition(Integer.toString(value));
    }

    /** The quantity that holds the definition's expression. */
    public ClientServerObject getQuantity() {
        return getClientServerObject("Quantity");
    }
}
