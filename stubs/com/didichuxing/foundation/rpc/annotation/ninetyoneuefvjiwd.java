// Stands in for the DiDi foundation RPC library's annotation: the thread the callback parameter is called on.
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface ninetyoneuefvjiwd {
    ThreadType ninetyonebdylfeoeb() default ThreadType.MAIN;
}
