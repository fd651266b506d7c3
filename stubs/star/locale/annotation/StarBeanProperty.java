// Stand-in for the host's @StarBeanProperty annotation.
package star.locale.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface StarBeanProperty {
    String display() default "";
    String hint() default "";
    String link() default "";
    boolean expert() default false;
    boolean hidden() default false;
    boolean readOnly() default false;
    int index() default -1;
    Class<?> editor() default Object.class;
}
