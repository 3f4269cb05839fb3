/*
 * Holds one zone's data parsed from Gson JSON: a scalar command and id plus nested status, inputs,
 * schedule, sensors and config objects, each left null when absent. Objects are built with
 * fromJson, merged with initWithObject, compared with isSubset and written back with toJson, and
 * every one of these treats a null field as not present. The nested wrapper keeps a list of zones
 * keyed by id, merging incoming zones into existing ones with matching ids and appending the rest.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import java.util.ArrayList;
import java.util.Iterator;

public class LXZones
{
    /**
     * Every field stays null until fromJson, initWithObject or a setter assigns it; a null field
     * is left out of toJson and ignored as a source by initWithObject.
     */
    protected String command;
    protected LXZoneConfig config;
    protected Integer id;
    protected LXZoneInputs.LXZoneInputsWrapper inputs;
    protected LXSchedule schedule;
    protected LXZoneSensors.LXZoneSensorsWrapper sensors;
    protected LXZoneStatus status;

    public LXZones()
    {
    }

    public LXZones(JsonObject json)
    {
        fromJson(json);
    }

    /**
     * Fills fields from the keys present; keys that are missing or of the wrong JSON type leave
     * the current value unchanged, so calling it on a populated object overlays rather than
     * resets.
     */
    public void fromJson(JsonObject jsonObj)
    {
        try {
            // Unwrap the "zones" layer if the object is wrapped in one.
            if(jsonObj.has("zones") && jsonObj.get("zones").isJsonObject()) {
                jsonObj = jsonObj.getAsJsonObject("zones");
            }

            JsonElement elem;
            if(jsonObj.has("status") && jsonObj.get("status").isJsonObject()) {
                status = new LXZoneStatus(jsonObj.getAsJsonObject("status"));
            }
            if(jsonObj.has("inputs") && jsonObj.get("inputs").isJsonArray()) {
                inputs = new LXZoneInputs.LXZoneInputsWrapper(jsonObj.getAsJsonArray("inputs"));
            }
            if(jsonObj.has("schedule") && jsonObj.get("schedule").isJsonObject()) {
                schedule = new LXSchedule(jsonObj.getAsJsonObject("schedule"));
            }
            if(jsonObj.has("command")) {
                elem = jsonObj.get("command");
                if(elem.isJsonPrimitive()) {
                    command = elem.getAsJsonPrimitive().getAsString();
                }
            }
            if(jsonObj.has("sensors") && jsonObj.get("sensors").isJsonArray()) {
                sensors = new LXZoneSensors.LXZoneSensorsWrapper(jsonObj.getAsJsonArray("sensors"));
            }
            if(jsonObj.has("config") && jsonObj.get("config").isJsonObject()) {
                config = new LXZoneConfig(jsonObj.getAsJsonObject("config"));
            }
            if(jsonObj.has("id")) {
                elem = jsonObj.get("id");
                if(elem.isJsonPrimitive()) {
                    // getAsInt throws on a non-numeric primitive such as "abc", and the catch
                    // below then leaves id unchanged; a string such as "5" yields 5.
                    id = elem.getAsJsonPrimitive().getAsInt();
                }
            }
        }
        catch(Exception ex) {
            // A failure stops parsing at that key, so fields assigned earlier keep their new
            // values and later keys are skipped.
            System.out.println("zones: exception in JSON parsing" + ex);
        }
    }

    public String getCommand()
    {
        return command;
    }

    public LXZoneConfig getConfig()
    {
        return config;
    }

    public Integer getId()
    {
        return id;
    }

    public LXZoneInputs.LXZoneInputsWrapper getInputs()
    {
        return inputs;
    }

    public LXSchedule getSchedule()
    {
        return schedule;
    }

    public LXZoneSensors.LXZoneSensorsWrapper getSensors()
    {
        return sensors;
    }

    public LXZoneStatus getStatus()
    {
        return status;
    }

    /**
     * Merges a partial update into this zone. Nested objects are merged recursively when both
     * sides have them; otherwise the incoming instance itself is adopted, so both zones then share
     * it. Command and id are overwritten only when the incoming value is non-null.
     */
    public void initWithObject(LXZones objZones)
    {
        if(objZones.status != null) {
            if(status == null) {
                status = objZones.status;
            }
            else {
                status.initWithObject(objZones.status);
            }
        }
        if(objZones.inputs != null) {
            if(inputs == null) {
                inputs = objZones.inputs;
            }
            else {
                inputs.initWithObject(objZones.inputs);
            }
        }
        if(objZones.schedule != null) {
            if(schedule == null) {
                schedule = objZones.schedule;
            }
            else {
                schedule.initWithObject(objZones.schedule);
            }
        }
        if(objZones.command != null) {
            command = objZones.command;
        }
        if(objZones.sensors != null) {
            if(sensors == null) {
                sensors = objZones.sensors;
            }
            else {
                sensors.initWithObject(objZones.sensors);
            }
        }
        if(objZones.config != null) {
            if(config == null) {
                config = objZones.config;
            }
            else {
                config.initWithObject(objZones.config);
            }
        }
        if(objZones.id != null) {
            id = objZones.id;
        }
    }

    /**
     * Checks that every field set on this zone is also set on objZones with an equal or subset
     * value; fields that are null here are ignored, and the checks stop after the first false.
     * Example: this {id 3, command "on"} against {id 3} gives false because command is missing
     * there, while against {id 3, command "on", status ...} it gives true.
     */
    public boolean isSubset(LXZones objZones)
    {
        boolean isSubset = true;
        if(objZones.status != null && status != null) {
            isSubset = status.isSubset(objZones.status);
        }
        else if(status != null){
            isSubset = false;
        }
        if(isSubset) {
            if(objZones.inputs != null && inputs != null) {
                isSubset = inputs.isSubset(objZones.inputs);
            }
            else if(inputs != null){
                isSubset = false;
            }
        }
        if(isSubset) {
            if(objZones.schedule != null && schedule != null) {
                isSubset = schedule.isSubset(objZones.schedule);
            }
            else if(schedule != null){
                isSubset = false;
            }
        }
        if(isSubset) {
            if(objZones.command != null && command != null) {
                isSubset = objZones.command.equals(command);
            }
            else if(command != null){
                isSubset = false;
            }
        }
        if(isSubset) {
            if(objZones.sensors != null && sensors != null) {
                isSubset = sensors.isSubset(objZones.sensors);
            }
            else if(sensors != null){
                isSubset = false;
            }
        }
        if(isSubset) {
          if(objZones.config != null && config != null) {
              isSubset = config.isSubset(objZones.config);
          }
          else if(config != null){
              isSubset = false;
          }
        }
        if(isSubset) {
          if(objZones.id != null && id != null) {
              // Integer.equals compares values, so two boxed 300s match even when they are
              // distinct objects.
              isSubset = objZones.id.equals(id);
          }
          else if(id != null){
              isSubset = false;
          }
        }
        return isSubset;
    }

    public void setCommand(String aCommand)
    {
        command = aCommand;
    }

    public void setConfig(LXZoneConfig aConfig)
    {
        config = aConfig;
    }

    public void setId(Integer aId)
    {
        id = aId;
    }

    public void setInputs(LXZoneInputs.LXZoneInputsWrapper aInputsWrapper)
    {
        inputs = aInputsWrapper;
    }

    public void setSchedule(LXSchedule aSchedule)
    {
        schedule = aSchedule;
    }

    public void setSensors(LXZoneSensors.LXZoneSensorsWrapper aSensorsWrapper)
    {
        sensors = aSensorsWrapper;
    }

    public void setStatus(LXZoneStatus aStatus)
    {
        status = aStatus;
    }

    public JsonObject toJson()
    {
        // Keys are written only for non-null fields, under the same names fromJson reads, so
        // fromJson(toJson()) rebuilds the populated fields.
        JsonObject json = new JsonObject();
        if(status != null) {
            json.add("status", status.toJson());
        }
        if(inputs != null) {
            json.add("inputs", inputs.toJson());
        }
        if(schedule != null) {
            json.add("schedule", schedule.toJson());
        }
        if(command != null) {
            json.addProperty("command", command);
        }
        if(sensors != null) {
            json.add("sensors", sensors.toJson());
        }
        if(config != null) {
            json.add("config", config.toJson());
        }
        if(id != null) {
            json.addProperty("id", id);
        }
        return json;
    }

    public String toJsonStr()
    {
        // Nests the object under a "zones" key, which fromJson unwraps on the way back.
        JsonObject json = new JsonObject();
        json.add("zones", toJson());
        return json.toString();
    }

 /**
  * Holds a list of zones as parsed from or written to a JSON array; the list stays null until
  * fromJson, initWithObject or setZones creates it.
  */
 public static class LXZonesWrapper
 {
     protected ArrayList<LXZones> zones;

     public LXZonesWrapper()
     {
     }

     public LXZonesWrapper(JsonArray arrJson)
     {
         fromJson(arrJson);
     }

     /**
      * Each call builds a fresh list. Every array element must be a JSON object; any other element
      * makes the cast throw, and the catch keeps the zones parsed so far. A null array leaves the
      * list untouched.
      */
     public void fromJson(JsonArray arrJson)
     {
         try {
             if(arrJson != null) {
                 Iterator<JsonElement> iter = arrJson.iterator();
                 zones = new ArrayList<LXZones>();
                 while(iter.hasNext()) {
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
      * Merges incoming zones by id: a match merges fields into the existing zone, and no match
      * appends the incoming instance itself. Null ids on either side are first set to 0, which
      * mutates both lists, and null incoming entries are skipped.
      */
     public void initWithObject(LXZonesWrapper objZones)
     {
         if(objZones.zones != null) {
             if(zones == null) {
                 zones = new ArrayList<LXZones>();
             }
             Iterator<LXZones> iterAdd = objZones.zones.iterator();
             outerloop:
             while(iterAdd.hasNext()) {
                 LXZones objAddZones = iterAdd.next();
                 if(objAddZones != null) {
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
                             if(objModZones.getId().equals(objAddZones.getId())) {
                                 objModZones.initWithObject(objAddZones);
                                 isFound = true;
                                 // Moves on to the next incoming zone after the first match, so
                                 // only the earliest existing zone with that id is updated.
                                 continue outerloop;
                             }
                         }
                     }
                     if(!isFound) {
                         // Appended zones become match targets for later incoming ones: merging
                         // incoming ids [1, 1] into an empty list appends the first and merges the
                         // second into it.
                         zones.add(objAddZones);
                     }
                 }
             }
         }
     }

     /**
      * Returns true as soon as any zone in this list is a subset of any zone in objZonesWrapper,
      * scanning this list in order. Example: this [A, B] against other [X, Y] checks A against X,
      * then Y, then B against both; an empty or null list on either side yields false.
      */
     public boolean isSubset(LXZonesWrapper objZonesWrapper)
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
      * Zones are serialized in list order; a null list gives an empty array.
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
}
