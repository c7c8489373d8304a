package com.didichuxing.foundation.ninetyonejycgf.ninetyonebdylfeoeb;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stands in for DiDi's SPI provider marker (obfuscated name kept): the interfaces a class provides. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ninetyonebdylfeoeb_2 {
    Class<?>[] value() default {};
}
