/*
 * Stand-in for the account-opening SDK's location helper (com.elrotro.kh, not in the tree, not served): it keeps the
 * last location it is given (the SDK's own moved Baidu coordinates onto its map datum; this one keeps them as
 * they are).
 */
package com.elrotro.kh;

import android.content.Context;
import android.location.Location;

public class GpsManager {

    private double latitude;
    private double longitude;

    public GpsManager(Context context) {
    }

    public void transformLocationFromBaidu(Location location) {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
