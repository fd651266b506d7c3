// Stand-in for the host's Localizer: the localized text of a field.
package star.locale;

import star.locale.annotation.StarField;

public class Localizer {

    /**
     * The @StarField text of the field (a static String or an enum constant) of that name in the
     * calling class, or the name itself when the field has none.
     */
    public static String getField(String name) {
        Class<?> caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass();
        try {
            StarField field = caller.getDeclaredField(name).getAnnotation(StarField.class);
            return field == null ? name : field.value();
        } catch (NoSuchFieldException e) {
            return name;
        }
    }
}
