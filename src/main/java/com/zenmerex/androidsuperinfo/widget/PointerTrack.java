/*
 * Per-pointer record that MultiTouchView fills from touch events: X and Y histories with NaN lift
 * markers, the latest position, pressure, size and radius, and a velocity tracker.
 */
package com.zenmerex.androidsuperinfo.widget;

import android.view.VelocityTracker;

import java.util.ArrayList;

public final class PointerTrack {
    final ArrayList xHistory = new ArrayList();
    final ArrayList yHistory = new ArrayList();
    int x;
    int y;
    float pressure;
    float size;
    boolean pressed;
    VelocityTracker velocityTracker;
    int radius;

    public PointerTrack() {
    }
}
