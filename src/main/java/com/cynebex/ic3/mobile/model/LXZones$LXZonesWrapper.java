package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * List of zones, matched to each other by id when merging.
 */
public class LXZones$LXZonesWrapper
{
    protected ArrayList<LXZones> zones;

    public LXZones$LXZonesWrapper()
    {
    }

    public LXZones$LXZonesWrapper(JsonArray arrJson)
    {
        fromJson(arrJson);
    }

    /**
     * A null array leaves the current list untouched; otherwise the list is replaced even when the
     * array is empty.
     */
    public void fromJson(JsonArray arrJson)
    {
        try {
            if(arrJson != null) {
                Iterator<JsonElement> iter = arrJson.iterator();
                zones = new ArrayList<LXZones>();
                while(iter.hasNext()) {
                    // A non-object element throws here; the catch then leaves the list holding
                    // only the zones read before it.
                    JsonObject json = (JsonObject) iter.next();
                    zones.add(new LXZones(json));
                }
            }
        }
        catch(Exception ex) {
            System.out.println("zones: exception in JSON parsing" + ex);
        }
    }

    public ArrayList<LXZones> getZones()
    {
        return zones;
    }

    /**
     * Merges incoming zones by id: a match is merged in place, and a zone with no match is
     * appended. Null entries in the argument are skipped.
     */
    public void initWithObject(LXZones$LXZonesWrapper objZones)
    {
        if(objZones.zones != null) {
            Iterator<LXZones> iterAdd = objZones.zones.iterator();
            outerloop:
            while(iterAdd.hasNext()) {
                LXZones objAddZones = iterAdd.next();
                if(objAddZones != null) {
                    // A missing id counts as 0 on both sides, and is written back into the zone
                    // objects themselves. The argument is changed too.
                    if(objAddZones.getId() == null) {
                        objAddZones.setId(0);
                    }
                    Iterator<LXZones> iterMod = zones.iterator();
                    boolean isFound = false;
                    while(iterMod.hasNext()) {
                        LXZones objModZones = iterMod.next();
                        if(objModZones != null) {
                            if(objModZones.getId() == null) {
                                objModZones.setId(0);
                            }
                            // Only the first existing zone with an equal id is merged; the
                            // continue then moves to the next incoming zone.
                            if(objModZones.getId().equals(objAddZones.getId())) {
                                objModZones.initWithObject(objAddZones);
                                isFound = true;
                                continue outerloop;
                            }
                        }
                    }
                    if(!isFound) {
                        // The incoming instance is added directly, so this list and the argument's
                        // list share it.
                        zones.add(objAddZones);
                    }
                }
            }
        }
    }

    /**
     * True as soon as any zone here is a subset of any zone in the argument. False when either
     * list is null or empty.
     */
    public boolean isSubset(LXZones$LXZonesWrapper objZonesWrapper)
    {
        boolean isSubset = false;
        if(zones != null && objZonesWrapper.zones != null) {
            Iterator<LXZones> iterMod = zones.iterator();
            while(iterMod.hasNext()) {
                isSubset = false;
                LXZones modZones = iterMod.next();
                Iterator<LXZones> iter = objZonesWrapper.zones.iterator();
                while(iter.hasNext()) {
                    LXZones reqZones = iter.next();
                    isSubset = modZones.isSubset(reqZones);
                    if(isSubset) {
                        break;
                    }
                }
                if(isSubset) {
                    return isSubset;
                }
            }
        }

        return isSubset;
    }

    public void setZones(ArrayList<LXZones> aZonesList)
    {
        zones = aZonesList;
    }

    /**
     * A null list serialises as an empty array.
     */
    public JsonArray toJson()
    {
        JsonArray json = new JsonArray();
        if(zones != null) {
            Iterator<LXZones> iter = zones.iterator();
            while(iter.hasNext()) {
                json.add(iter.next().toJson());
            }
        }
        return json;
    }

    public String toJsonStr()
    {
        JsonObject json = new JsonObject();
        json.add("zones", toJson());
        return json.toString();
    }
}
