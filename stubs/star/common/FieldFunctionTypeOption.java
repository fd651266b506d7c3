// Stand-in for the host's FieldFunctionTypeOption, as far as its element types are concerned.
package star.common;

public class FieldFunctionTypeOption {

    public enum Type {
        SCALAR
    }
}
