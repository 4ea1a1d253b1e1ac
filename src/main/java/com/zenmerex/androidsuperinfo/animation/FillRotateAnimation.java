/*
 * A RotateAnimation that, once initialized, always runs for 300 ms at constant speed and keeps its
 * final angle, so the view stays turned after the animation ends.
 */
package com.zenmerex.androidsuperinfo.animation;

import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * 旋转动画
 */
public final class FillRotateAnimation extends RotateAnimation {

    /**
     * 动画持续时间
     */
    private int duration = 300;

    /**
     * This RotateAnimation constructor reads the pivot values as absolute pixel coordinates within
     * the view, not as fractions of its size.
     */
    public FillRotateAnimation(float fromDegrees, float toDegrees, float pivotXValue, float pivotYValue) {
        super(fromDegrees, toDegrees, pivotXValue, pivotYValue);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        setDuration(duration);
        setFillAfter(true);
        setInterpolator(new LinearInterpolator());
    }
}
