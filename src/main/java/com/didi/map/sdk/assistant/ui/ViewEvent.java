package com.didi.map.sdk.assistant.ui;

/**
 * An event from the assistant's view (a tap, a choice).
 */
public class ViewEvent {
}
