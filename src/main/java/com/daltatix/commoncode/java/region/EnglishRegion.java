/*
 * Gives each supported Region its English display name; RegionHelper.getRegionName scans these
 * values in order and returns the first name whose region matches.
 */
package com.daltatix.commoncode.java.region;

public enum EnglishRegion
{
    LX_REGION_ENG_US(Region.LX_REGION_US, "united states"),
    LX_REGION_ENG_CANADA(Region.LX_REGION_CANADA, "canada"),
    LX_REGION_ENG_AUSTRALIA(Region.LX_REGION_AUSTRALIA, "australia");

    private Region region;
    private String name;

    EnglishRegion(Region region, String name)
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
