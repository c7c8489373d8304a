// Stands in for the DiDi foundation RPC library's annotation: the serializer class that turns the body parameter into the request body.
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface ninetyonetuxkhcb {
    Class<?> ninetyonebdylfeoeb();
}
