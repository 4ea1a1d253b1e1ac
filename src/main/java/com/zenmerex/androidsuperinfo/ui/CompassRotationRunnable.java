/*
 * Eases the shown compass angle toward the latest sensor heading one step at a time, and reposts
 * itself every 20 ms while the view exists and the activity is not paused. Once either check
 * fails, no further post is made and the loop stops.
 */
package com.zenmerex.androidsuperinfo.ui;

final class CompassRotationRunnable implements Runnable {
    final CompassActivity activity;

    CompassRotationRunnable(CompassActivity compassActivity) {
        this.activity = compassActivity;
    }

    public final void run() {
        if (this.activity.compassView != null && !this.activity.paused) {
            if (this.activity.lastHeading != this.activity.heading) {
                float interpolateHead = this.activity.heading;
                // 取最短的旋转方向
                if (interpolateHead - this.activity.lastHeading > 180.0f) {
                    // Example: a heading of 350 and a lastHeading of 10 differ by 340, so the
                    // target becomes -10 and the needle turns 20 degrees back through 0 instead of
                    // 340 degrees forward.
                    interpolateHead -= 360.0f;
                } else if (interpolateHead - this.activity.lastHeading < -180.0f) {
                    interpolateHead += 360.0f;
                }
                float head = interpolateHead - this.activity.lastHeading;
                head = Math.abs(head) > 1.0f ? head > 0.0f ? 1.0f : -1.0f : head;
                float interpolateFactor = Math.abs(head) > 1.0f ? 0.4f : 0.3f;
                // Moves lastHeading by the interpolator's output at that factor times the
                // remaining arc, then normalizes the result.
                this.activity.lastHeading = CompassActivity.normalizeDegrees((this.activity.interpolator.getInterpolation(interpolateFactor) * (interpolateHead - this.activity.lastHeading)) + this.activity.lastHeading);
                this.activity.compassView.setAngle(this.activity.lastHeading);
            }
            CompassActivity.updateDirection(this.activity);
            this.activity.handler.postDelayed(this.activity.updateTask, 20);
        }
    }
}
