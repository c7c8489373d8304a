package com.didi.map.sdk.assistant.net.action;

/**
 * The server's answer to a recognised voice action.
 */
public class ActionResult {
}
