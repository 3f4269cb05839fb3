package com.cynebex.ic3.mobile.framework.smartaway;

/**
 * This is a POJO class that contains the latest information about the
 * current most updated Band relative to the Geofence associated with the System Id.
 */
class SmartAwayBand {
    // Private fields.
    private String systemId;
    /**
     * The system's base radius, taken from the first fence seen.
     */
    private double radius;
    /**
     * The radius of the kept band. It has no getter and is not in toString.
     */
    private double bandRadius;
    /**
     * On exits, this is the fence's band id plus one.
     */
    private int band;

    public double getRadius() {
        return this.radius;
    }
    public void setRadius(double pnRadius) {
        this.radius = pnRadius;
    }
    public void setBand(int pnBand) {
        this.band = pnBand;
    }
    public void setSystemId(String psSystemId) {
        this.systemId = psSystemId;
    }
    public String getSystemId() {
        return this.systemId;
    }
    public void setBandRadius(double pnRadius) {
        this.bandRadius = pnRadius;
    }
    public int getBand() {
        return  this.band;
    }

    @Override
    public String toString() {
        return String.format("System %s\tRadius %f\tBand %d", systemId, radius, band);
    }
}
