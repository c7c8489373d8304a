// Stands in for the DiDi foundation RPC library's annotation: OkHttp interceptor classes (with a no-argument constructor) the calls pass through.
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface ninetyonekihjbs {
    Class<?>[] ninetyonebdylfeoeb();
}
