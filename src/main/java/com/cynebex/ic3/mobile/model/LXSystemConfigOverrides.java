/*
 * Holds one optional central-mode flag that round-trips through Gson JSON, either bare or wrapped
 * under configOverrides; null means unset, so the flag is left out of output, not copied by the
 * merge, and not checked on this side of the subset test.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXSystemConfigOverrides {

  protected Boolean centralMode;

  public LXSystemConfigOverrides() {

  }

  public LXSystemConfigOverrides(JsonObject jo) {

    this.fromJson(jo);
  }

  public void fromJson(JsonObject jo) {

    try {
      // Unwraps only when the key holds an object; otherwise fields are read from jo itself.
      if (jo.has("configOverrides"))
        if (jo.get("configOverrides").isJsonObject())
          jo = jo.getAsJsonObject("configOverrides");

      if (jo.has("centralMode")) {
        JsonElement je = jo.get("centralMode");
        if (je.isJsonPrimitive())
          this.centralMode = je.getAsBoolean();
      }
    } catch (Exception ex) {
      // A null jo also ends up here, because jo.has throws inside the try.
      System.out.println("systemConfigOverrides: exception in JSON parsing" + ex);
    }
  }

  public Boolean getCentralMode() {

    return this.centralMode;
  }

  public void initWithObject(LXSystemConfigOverrides config) {

    if (config.centralMode != null)
      this.centralMode = config.centralMode;
  }

  public boolean isSubset(LXSystemConfigOverrides config) {

    boolean ret = true;
    // Example: this true and config null gives false; this null and config false gives true.
    if ((config.centralMode != null) && (this.centralMode != null))
      ret = config.centralMode.equals(this.centralMode);
    else if (this.centralMode != null)
      ret = false;
    return ret;
  }

  public void setCentralMode(Boolean centralMode) {

    this.centralMode = centralMode;
  }

  public JsonObject toJson() {

    JsonObject jo = new JsonObject();

    if (this.centralMode != null)
      jo.addProperty("centralMode", this.centralMode);

    return jo;
  }

  public String toJsonStr() {

    JsonObject jo = new JsonObject();
    jo.add("configOverrides", this.toJson());
    return jo.toString();
  }
}
