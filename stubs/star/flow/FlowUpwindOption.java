// Stand-in for the host's FlowUpwindOption: the convection scheme of a flow model.
package star.flow;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.SerializableEnum;
import star.common.EnumeratedOption;

/**
 * Values 4 (general upwind) and 5, 6, 7 (bounded central) carry parameters of their own, as
 * MARS does.
 */
public class FlowUpwindOption extends EnumeratedOption<FlowUpwindOption.Type> {

    public enum Type implements SerializableEnum {
        MARS(3);

        private final int _value;

        Type(int value) {
            _value = value;
        }

        public int getValue() {
            return _value;
        }
    }

    public FlowUpwindOption(ClientServerObjectKey key) {
        super(key);
    }
}
