package com.didi.map.sdk.assistant.net.bubble;

/**
 * A text shown in the assistant's bubble.
 */
public class TextContent {
}
