/*
 * An empty holder class whose private constructor blocks outside instantiation.
 */
package com.didi.map.assistant;

public final class Constants {
    private Constants() {}
}
