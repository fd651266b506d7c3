// Stand-in for the host's SerializableEnum: an enum stored on the server by its value.
package star.base.neo;

public interface SerializableEnum {

    int getValue();

    class Utils {

        /** The element of the enum type whose value is the given one, or null if none is. */
        public static <T> T getElement(Class<T> type, int value) {
            for (T element : type.getEnumConstants()) {
                if (((SerializableEnum) element).getValue() == value) {
                    return element;
                }
            }
            return null;
        }
    }
}
