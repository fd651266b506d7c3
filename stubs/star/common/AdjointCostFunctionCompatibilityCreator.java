// Stand-in for the host's AdjointCostFunctionCompatibilityCreator.
package star.common;

/**
 * Makes cost functions of a class that older versions stored under a name.
 */
public class AdjointCostFunctionCompatibilityCreator {

    private final Class<?> _type;
    private final String _name;

    public AdjointCostFunctionCompatibilityCreator(Class<?> type, String name) {
        _type = type;
        _name = name;
    }

    /** Host side: the class of the cost functions it makes. */
    public Class<?> getCostFunctionClass() {
        return _type;
    }

    public String getName() {
        return _name;
    }
}
