/*
 * Toggles the camera flash as a torch through the legacy Camera API, keyed on the static
 * FlashlightActivity.torchOn flag. While the flag is true, it opens the camera, sets torch mode
 * and clears the flag. Otherwise it sets flash off, sets the flag and releases the camera, using
 * the camera and parameters left by the earlier branch.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.hardware.Camera;
import android.view.View;

import com.zenmerex.androidsuperinfo.R;

final class FlashlightClickListener implements View.OnClickListener {

    final FlashlightActivity activity;

    FlashlightClickListener(FlashlightActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (FlashlightActivity.torchOn) { // turn torch on
            activity.torchButton.setBackgroundResource(R.drawable.torch);
            activity.camera = Camera.open();
            activity.cameraParams = activity.camera.getParameters();
            activity.cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            activity.camera.setParameters(activity.cameraParams);
            FlashlightActivity.torchOn = false;
        } // turn torch off
        else {
            activity.torchButton.setBackgroundResource(R.drawable.no_torch);
            activity.cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            activity.camera.setParameters(activity.cameraParams);
            FlashlightActivity.torchOn = true;
            // The release comes after the off mode is applied, because parameters cannot be set on
            // a released camera.
            activity.camera.release();
        }
    }
}
