/*
 * Holds an optional command string and an optional rsbusAlarms collection parsed from a JSON
 * array. Values are read from the object or from its systemController member, and written back
 * with only the non-null fields. initWithObject overlays non-null values from another instance.
 * isSubset is true only when every field set here is also set and matching in the other instance,
 * and it delegates the alarms to their wrapper.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXSystemController {

  protected String command;
  protected LXRsbusAlarms.LXRsbusAlarmsWrapper rsbusAlarms;

  public LXSystemController() {

  }

  public LXSystemController(JsonObject jo) {

    this.fromJson(jo);
  }

  public void fromJson(JsonObject jo) {

    try {
      if (jo.has("systemController"))
        if (jo.get("systemController").isJsonObject())
          jo = jo.getAsJsonObject("systemController");

      if (jo.has("command")) {
        JsonElement je = jo.get("command");
        // getAsString also accepts numbers and booleans and turns them into their text form.
        if (je.isJsonPrimitive())
          this.command = je.getAsString();
      }
      // Only an array is accepted here; an object under rsbusAlarms is ignored and the field keeps
      // its previous value.
      if (jo.has("rsbusAlarms"))
        if (jo.get("rsbusAlarms").isJsonArray())
          this.rsbusAlarms = new LXRsbusAlarms.LXRsbusAlarmsWrapper(jo.getAsJsonArray("rsbusAlarms"));
    } catch (Exception ex) {
      System.out.println("systemController: exception in JSON parsing" + ex);
    }
  }

  public String getCommand() {

    return this.command;
  }

  //	Array instead of object
  public LXRsbusAlarms.LXRsbusAlarmsWrapper getRsbusAlarms() {

    return this.rsbusAlarms;
  }

  public void initWithObject(LXSystemController controller) {

    if (controller.command != null)
      this.command = controller.command;
    if (controller.rsbusAlarms != null) {
      if (this.rsbusAlarms == null)
        this.rsbusAlarms = controller.rsbusAlarms;
      else
        this.rsbusAlarms.initWithObject(controller.rsbusAlarms);
    }
  }

  public boolean isSubset(LXSystemController controller) {

    boolean ret = false;
    boolean allMatch = true;

    if ((controller.command != null) && (this.command != null))
      allMatch = controller.command.equals(this.command);
    else if (this.command != null)
      allMatch = false;
    // Example: equal commands with alarms present on both sides give the wrapper's subset result;
    // a command set here but null in controller gives false without consulting the alarms.
    if (allMatch && (controller.rsbusAlarms != null) && (this.rsbusAlarms != null))
      ret = this.rsbusAlarms.isSubset(controller.rsbusAlarms);
    else if (this.rsbusAlarms != null)
      ret = false;
    else
      ret = allMatch;
    return ret;
  }

  public void setCommand(String command) {

    this.command = command;
  }

  // Array instead of object
  public void setRsbusAlarms(LXRsbusAlarms.LXRsbusAlarmsWrapper alarms) {

    this.rsbusAlarms = alarms;
  }

  public JsonObject toJson() {

    JsonObject jo = new JsonObject();

    if (this.command != null)
      jo.addProperty("command", this.command);
    if (this.rsbusAlarms != null)
      jo.add("rsbusAlarms", this.rsbusAlarms.toJson());

    return jo;
  }

  public String toJsonStr() {

    JsonObject jo = new JsonObject();
    jo.add("systemController", this.toJson());
    return jo.toString();
  }
}
