package com.didi.map.sdk.assistant.business;

/**
 * Parameters a wake scene is entered with.
 */
public class SceneParams {
}
