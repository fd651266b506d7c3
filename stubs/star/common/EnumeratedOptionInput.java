// Stand-in for the host's EnumeratedOptionInput: the value an option is selected with.
package star.common;

public class EnumeratedOptionInput {

    private final int _value;

    public EnumeratedOptionInput(int value) {
        _value = value;
    }

    public int getValue() {
        return _value;
    }
}
