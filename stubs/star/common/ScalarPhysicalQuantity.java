// Stand-in for the host's ScalarPhysicalQuantity: a value and its units.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class ScalarPhysicalQuantity extends ClientServerObject {

    public ScalarPhysicalQuantity(ClientServerObjectKey key) {
        super(key);
    }

    public double getValue() {
        return getDouble("Value");
    }

    /** Sets the value in the units the quantity has. */
    public void setValue(double value) {
        set("Value", value);
    }

    public Units getUnits() {
        return (Units) getClientServerObject("Units");
    }

    public double getSIValue() {
        return getValue() * getUnits().getConversion();
    }

    public ScalarPhysicalQuantityInput getInput() {
        return new ScalarPhysicalQuantityInput(getValue(), getUnits());
    }

    public void setInput(ScalarPhysicalQuantityInput input) {
        set("Units", input.getUnits());
        setValue(input.getValue());
    }
}
