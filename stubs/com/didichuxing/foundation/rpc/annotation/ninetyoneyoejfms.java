// Stands in for the DiDi foundation RPC library's annotation: a path; on the interface it is the prefix of every method's path.
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface ninetyoneyoejfms {
    String ninetyonebdylfeoeb();
}
