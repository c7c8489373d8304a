package com.didi.map.sdk.assistant.ui;

/**
 * A scene in which the assistant wakes by itself.
 */
public class WakeScene {
}
