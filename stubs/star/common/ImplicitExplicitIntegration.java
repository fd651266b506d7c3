// Stand-in for the host's ImplicitExplicitIntegration enum.
package star.common;

import star.base.neo.SerializableEnum;

public enum ImplicitExplicitIntegration implements SerializableEnum {
    IMPLICIT(0),
    EXPLICIT(1);

    private final int _value;

    ImplicitExplicitIntegration(int value) {
        _value = value;
    }

    public int getValue() {
        return _value;
    }
}
