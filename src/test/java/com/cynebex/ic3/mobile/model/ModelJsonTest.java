/*
 * Checks the model classes built from Gson trees. LXZones and LXRoot must give equal JSON back
 * from toJson, and enum fields must map from their JSON strings. LXZonesWrapper.initWithObject
 * must merge a change by zone id, overwriting only the fields it carries and adding zones with new
 * ids.
 */
package com.cynebex.ic3.mobile.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

/** A component built from JSON gives that JSON back; initWithObject merges a change into it. */
public class ModelJsonTest {

    /**
     * Nested config, scheduleHold and status objects let one zone cover nested members and both
     * decimal and integer numbers.
     */
    private static final String ZONE = "{\"id\":1,\"config\":{\"name\":\"Upstairs\",\"scheduleId\":3,"
            + "\"maxHsp\":90.0,\"minCsp\":60.0,\"scheduleHold\":{\"enabled\":false}},"
            + "\"status\":{\"temperature\":71.0,\"humidity\":40}}";

    @Test
    public void zoneRoundTrips() {
        JsonObject json = JsonParser.parseString(ZONE).getAsJsonObject();
        // Compared as parsed trees, so member order and spacing in ZONE do not matter.
        assertEquals(json, new LXZones(json).toJson());
    }

    @Test
    public void rootRoundTripsItsNodes() {
        String text = "{\"system\":{\"config\":{\"name\":\"Home\",\"temperatureUnit\":\"C\",\"language\":\"french\"}},"
                + "\"zones\":[" + ZONE + "],"
                + "\"schedules\":[{\"id\":0,\"schedule\":{\"name\":\"iQ\",\"periodCount\":1,\"periods\":[{\"id\":0,"
                + "\"enabled\":true,\"period\":{\"startTime\":21600,\"systemMode\":\"heat and cool\",\"fanMode\":\"auto\"}}]}}]}";
        LXRoot root = new LXRoot(JsonParser.parseString(text).getAsJsonObject());
        // "C" in the system config maps to TEMPERATUREUNITC.
        assertEquals(LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITC, root.getSystem().getConfig().getTemperatureUnit());
        // Compares the model's output with its output after a second parse, which checks that
        // toJson is stable, not that every input member is kept.
        LXRoot again = new LXRoot(JsonParser.parseString(root.toJson().toString()).getAsJsonObject());
        assertEquals(root.toJson(), again.toJson());
        // The string "heat and cool" survives the round trip as SYSTEMMODEHEATANDCOOL.
        assertEquals(LXPeriod.LXSystemMode.SYSTEMMODEHEATANDCOOL,
                again.getSchedules().getSchedules().get(0).getSchedule().getPeriods().getPeriods().get(0).getPeriod().getSystemMode());
    }

    @Test
    public void initWithObjectMergesByIdAndKeepsTheRest() {
        LXZones.LXZonesWrapper zones = new LXZones.LXZonesWrapper(JsonParser.parseString("[" + ZONE + "]").getAsJsonArray());
        LXZones.LXZonesWrapper change = new LXZones.LXZonesWrapper(JsonParser.parseString(
                "[{\"id\":1,\"config\":{\"name\":\"Loft\"}},{\"id\":2,\"config\":{\"name\":\"Basement\"}}]").getAsJsonArray());
        // The change names zone 1 with only a new name and adds zone 2, which has no status.
        zones.initWithObject(change);
        assertEquals(2, zones.getZones().size());
        LXZones merged = zones.getZones().get(0);
        assertEquals("Loft", merged.getConfig().getName());
        // scheduleId 3 and temperature 71 were not in the change, so they come from the original
        // zone.
        assertEquals(Integer.valueOf(3), merged.getConfig().getScheduleId());
        assertEquals(71.0, merged.getStatus().getTemperature(), 1e-9);
        // The new zone carries only what the change gave it, so it has no status.
        assertNull(zones.getZones().get(1).getStatus());
    }
}
