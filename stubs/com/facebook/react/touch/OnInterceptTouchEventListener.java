package com.facebook.react.touch;

import android.view.MotionEvent;
import android.view.ViewGroup;

/** Stands in for React Native's touch-intercept listener (react-android). */
public interface OnInterceptTouchEventListener {
    boolean onInterceptTouchEvent(ViewGroup view, MotionEvent event);
}
