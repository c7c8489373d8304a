/*
 * Immutable: all four values are set at construction and only read afterwards, so a label that
 * moves needs a new Marker.
 */
package com.didi.sdk.map.mappoiselect.label.collision;

/**
 * A label's box on screen: centre x/y and size, in pixels.
 */
public class Marker {
    private final float x;
    private final float y;
    private final float width;
    private final float height;

    public Marker(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public float getX() { return x; }
    public float getY() { return y; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
}
