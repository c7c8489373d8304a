package com.facebook.react.bridge;

/** Stands in for React Native's native-backed map of JS props (react-android); type only. */
public class WritableNativeMap {
}
