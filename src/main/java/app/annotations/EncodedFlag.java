/*
 * Runtime-retained annotation for method parameters whose single boolean element, encoded,
 * defaults to false when omitted.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface EncodedFlag {

    boolean encoded() default false;
}
