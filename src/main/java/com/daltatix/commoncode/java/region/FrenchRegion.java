/*
 * Pairs each Region with its French display name, which RegionHelper.getRegionName returns when
 * the language is LANGUAGEFRENCH and the region matches an entry.
 */
package com.daltatix.commoncode.java.region;

public enum FrenchRegion
{
    LX_REGION_FR_US(Region.LX_REGION_US, "états-unis"),
    LX_REGION_FR_CANADA(Region.LX_REGION_CANADA, "canada"),
    LX_REGION_FR_AUSTRALIA(Region.LX_REGION_AUSTRALIA, "australie");

    private Region region;
    private String name;

    FrenchRegion(Region region, String name)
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
