// Stands in for the DiDi foundation RPC library's annotation: the deserializer class that turns the response body into the callback's type.
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface ninetyonejycgf {
    Class<?> ninetyonebdylfeoeb();
}
