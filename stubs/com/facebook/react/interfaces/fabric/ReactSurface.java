package com.facebook.react.interfaces.fabric;

/** Stands in for React Native's Fabric surface (react-android); type only. */
public interface ReactSurface {
}
