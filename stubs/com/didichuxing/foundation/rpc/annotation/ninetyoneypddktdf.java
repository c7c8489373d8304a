// Stands in for the DiDi foundation RPC library's annotation: a body parameter; name "" means the Map is the whole body.
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface ninetyoneypddktdf {
    String ninetyonebdylfeoeb() default "";
}
