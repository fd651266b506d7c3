// Stand-in for the host's AdjointCostFunctionManager.
package star.common;

import java.util.HashMap;
import java.util.Map;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

/**
 * Holds the simulation's cost functions, and the creators that read cost functions of older
 * versions, registered by name.
 */
public class AdjointCostFunctionManager extends ClientServerObjectManager<AdjointCostFunction> {

    private static final Map<String, AdjointCostFunctionCompatibilityCreator> CREATORS = new HashMap<>();

    public AdjointCostFunctionManager(ClientServerObjectKey key) {
        super(key);
    }

    public static synchronized void addCompatibilityCreator(Class<?> type, AdjointCostFunctionCompatibilityCreator creator) {
        CREATORS.put(creator.getName(), creator);
    }

    /** Host side: the creator registered under that name, or null. */
    public static synchronized AdjointCostFunctionCompatibilityCreator getCompatibilityCreator(String name) {
        return CREATORS.get(name);
    }
}
