/*
 * Forwards location fixes to CompassActivity.updateLocation. On a provider status change it either
 * re-reads the last known fix for the activity's provider, or shows the not-acquired text when
 * that provider is out of service. Provider enable and disable events do nothing.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;

import com.zenmerex.androidsuperinfo.R;

final class CompassLocationListener implements LocationListener {
    final CompassActivity activity;

    CompassLocationListener(CompassActivity compassActivity) {
        this.activity = compassActivity;
    }

    public final void onLocationChanged(Location location) {
        // Each new fix goes straight to the activity; this listener keeps no state of its own.
        CompassActivity.updateLocation(this.activity, location);
    }

    public final void onProviderDisabled(String provider) {
    }

    public final void onProviderEnabled(String provider) {
    }

    public final void onStatusChanged(String provider, int status, Bundle extras) {
        // Any status but out of service re-reads the last known fix, which may be null.
        if (status != LocationProvider.OUT_OF_SERVICE) {
            CompassActivity.updateLocation(this.activity, this.activity.locationManager.getLastKnownLocation(this.activity.provider));
        } else {
            this.activity.locationText.setText(R.string.not_acquired);
        }
    }
}
