package com.cynebex.ic3.mobile.framework.smartaway;

/**
 * This is a POJO class that holds the home location and base radius (in miles) that
 * SmartAwayGeofenceManager registers its geofences around, keyed by system id.
 */
public class SmartAwaySystem {
    // Private fields.
    private String systemId;
    private double latitude;
    private double longitude;
    private double radius;

    public String getSystemId() {
        return this.systemId;
    }
    public void setSystemId(String psSystemId) {
        this.systemId = psSystemId;
    }
    public double getLatitude() {
        return this.latitude;
    }
    public void setLatitude(double pnLatitude) {
        this.latitude = pnLatitude;
    }
    public double getLongitude() {
        return this.longitude;
    }
    public void setLongitude(double pnLongitude) {
        this.longitude = pnLongitude;
    }
    public double getRadius() {
        return this.radius;
    }
    public void setRadius(double pnRadius) {
        this.radius = pnRadius;
    }
}
