/*
 * Pairs each Region with its Spanish display name, which RegionHelper.getRegionName returns for
 * LANGUAGESPANISH; only the first entry matching a region is ever used, so each Region should
 * appear once.
 */
package com.daltatix.commoncode.java.region;

public enum SpanishRegion
{
    LX_REGION_SP_US(Region.LX_REGION_US, "Estados Unidos"),                 // this is estados unidos
    LX_REGION_SP_CANADA(Region.LX_REGION_CANADA, "Canadá"),
    LX_REGION_SP_AUSTRALIA(Region.LX_REGION_AUSTRALIA, "australia");

    private Region region;
    private String name;

    SpanishRegion(Region region, String name)
    {
        this.region = region;
        this.name = name;
    }

    public String getName()
    {
        return this.name;
    }

    public Region getRegion()
    {
        return this.region;
    }
}
