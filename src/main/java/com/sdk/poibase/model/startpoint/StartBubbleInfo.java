/*
 * Serializable start-point bubble: an icon plus a top and a bottom line, each with its own text,
 * text color and background color, and either line may be null.
 */
package com.sdk.poibase.model.startpoint;

import java.io.Serializable;

/**
 * The bubble over a start point: an icon and a top and bottom line.
 */
public class StartBubbleInfo implements Serializable {
    public String bubbleIcon;
    public BubbleContent bubbleTop;
    public BubbleContent bubbleBottom;

    public static class BubbleContent implements Serializable {
        public String content;
        public String contentColor;
        public String backgroundColor;
    }
}
