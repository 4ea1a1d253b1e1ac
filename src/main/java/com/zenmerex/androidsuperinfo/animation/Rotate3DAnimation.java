/*
 * Tilts a view in 3D with a fixed Camera rotation chosen by mode and holds it for 3000 ms. On each
 * frame the camera is saved, rotated, copied into the frame's transformation matrix and then
 * restored, so the rotations do not add up from one frame to the next.
 */
package com.zenmerex.androidsuperinfo.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

/**
 * 3D旋转动画 
 * 
 */
public final class Rotate3DAnimation extends Animation
{
    private int mode;
    
    private Camera camera = null;
    private int duration = 3000;
    
    public Rotate3DAnimation(int mode) {
    	this.mode = mode;
    	camera = new Camera();
    }

    @Override
	protected void applyTransformation(float interpolatedTime, Transformation transformation) {
		camera.save();
		if (mode == 0) {
			camera.rotateY(20.0f);
		} else if (mode == 1) {
			camera.rotateX(20.0f);
			camera.rotateY(10.0f);
		} else if (mode == 2) {
			camera.rotateX(30.0f);
			camera.rotateY(10.0f);
		} else if (mode == 3) {
			camera.rotateY(30.0f);
		} else if (mode == 4) {
			camera.rotateY(40.0f);
		} else if (mode == 5) {
			camera.rotateX(40.0f);
			camera.rotateY(10.0f);
		}else if (mode == 6) {
			camera.rotateX(50.0f);
			camera.rotateY(10.0f);
		}else if (mode == 7) {
			camera.rotateY(50.0f);
		} else {
			camera.rotateX(20.0f);
		}
		Matrix m = transformation.getMatrix();
		camera.getMatrix(m);
		camera.restore();
	}

	@Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        setDuration(duration);
        // With fillAfter false the view returns to its untilted state when the 3000 ms are over.
        setFillAfter(false);
        setInterpolator(new LinearInterpolator());
    }
}
