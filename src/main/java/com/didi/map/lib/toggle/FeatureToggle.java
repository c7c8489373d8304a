/*
 * Marks a feature switch that is on unless an implementation overrides isEnabled.
 */
package com.didi.map.lib.toggle;

/**
 * 特性开关.
 */
public interface FeatureToggle {
    default boolean isEnabled() {
        return true;
    }
}
