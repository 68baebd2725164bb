/*
 * Immutable latitude and longitude pair: both values are fixed by the constructor and only read
 * after that.
 */
package com.belremex.sdk.android.common;

public class LatLong {
    private final double latitude;
    private final double longitude;

    public LatLong(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
