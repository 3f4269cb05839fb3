/*
 * Models a system control request as two optional Boolean flags and six optional nested control
 * objects, each converted to and from Gson JSON. fromJson fills fields from the object or from its
 * systemControl member, and toJson writes back only the non-null fields. initWithObject merges
 * another instance into this one and delegates nested objects to their own merge. isSubset checks
 * that everything set here is matched in another instance, delegating nested checks the same way.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXSystemControl {

  protected Boolean getAlarms;
  protected LXZoneTestControl zoneTestControl;
  protected LXDiagControl diagControl;
  protected LXParameterReset parameterReset;
  protected LXParameterUpdate parameterUpdate;
  protected Boolean reconfigure;
  protected LXTestControl testControl;
  protected LXProcessControl processControl;

  public LXSystemControl() {

  }

  public LXSystemControl(JsonObject jo) {

    this.fromJson(jo);
  }

  /**
   * Fields that are missing or hold the wrong JSON type keep their previous values, so calling
   * this on a populated object overlays it rather than resetting it.
   */
  public void fromJson(JsonObject jo) {

    try {
      // Unwraps only when systemControl holds an object; a bare object is read directly.
      if (jo.has("systemControl"))
        if (jo.get("systemControl").isJsonObject())
          jo = jo.getAsJsonObject("systemControl");

      if (jo.has("getAlarms")) {
        JsonElement je = jo.get("getAlarms");
        // Any primitive is accepted, so a string or number is converted by Gson instead of being
        // skipped.
        if (je.isJsonPrimitive())
          this.getAlarms = je.getAsBoolean();
      }
      // Each nested object is built by its own constructor from its sub-object; a value under the
      // key that is not an object is ignored.
      if (jo.has("zoneTestControl"))
        if (jo.get("zoneTestControl").isJsonObject())
          this.zoneTestControl = new LXZoneTestControl(jo.getAsJsonObject("zoneTestControl"));
      if (jo.has("diagControl"))
        if (jo.get("diagControl").isJsonObject())
          this.diagControl = new LXDiagControl(jo.getAsJsonObject("diagControl"));
      if (jo.has("parameterReset"))
        if (jo.get("parameterReset").isJsonObject())
          this.parameterReset = new LXParameterReset(jo.getAsJsonObject("parameterReset"));
      if (jo.has("parameterUpdate"))
        if (jo.get("parameterUpdate").isJsonObject())
          this.parameterUpdate = new LXParameterUpdate(jo.getAsJsonObject("parameterUpdate"));
      if (jo.has("reconfigure")) {
        JsonElement je = jo.get("reconfigure");
        if (je.isJsonPrimitive())
          this.reconfigure = je.getAsBoolean();
      }
      if (jo.has("testControl"))
        if (jo.get("testControl").isJsonObject())
          this.testControl = new LXTestControl(jo.getAsJsonObject("testControl"));
      if (jo.has("processControl"))
        if (jo.get("processControl").isJsonObject())
          this.processControl = new LXProcessControl(jo.getAsJsonObject("processControl"));
    } catch (Exception ex) {
      // An exception stops parsing midway and leaves the fields read before it in place; a null jo
      // also lands here.
      System.out.println("systemControl: exception in JSON parsing" + ex);
    }
  }

  public LXDiagControl getDiagControl() {

    return this.diagControl;
  }

  public Boolean getGetAlarms() {

    return this.getAlarms;
  }

  public LXParameterReset getParameterReset() {

    return this.parameterReset;
  }

  public LXParameterUpdate getParameterUpdate() {

    return this.parameterUpdate;
  }

  public LXProcessControl getProcessControl() {

    return this.processControl;
  }

  public Boolean getReconfigure() {

    return this.reconfigure;
  }

  public LXTestControl getTestControl() {

    return this.testControl;
  }

  public LXZoneTestControl getZoneTestControl() {

    return this.zoneTestControl;
  }

  /**
   * Merges control into this: non-null scalars overwrite, and null ones leave this unchanged;
   * control itself must not be null.
   */
  public void initWithObject(LXSystemControl control) {

    if (control.getAlarms != null)
      this.getAlarms = control.getAlarms;
    if (control.zoneTestControl != null) {
      // When this has no nested object, the argument's instance is taken by reference, so later
      // changes through either owner affect both; otherwise the nested merge is delegated.
      if (this.zoneTestControl == null)
        this.zoneTestControl = control.zoneTestControl;
      else
        this.zoneTestControl.initWithObject(control.zoneTestControl);
    }
    if (control.diagControl != null) {
      if (this.diagControl == null)
        this.diagControl = control.diagControl;
      else
        this.diagControl.initWithObject(control.diagControl);
    }

    if (control.parameterReset != null) {
      if (this.parameterReset == null)
        this.parameterReset = control.parameterReset;
      else
        this.parameterReset.initWithObject(control.parameterReset);
    }
    if (control.parameterUpdate != null) {
      if (this.parameterUpdate == null)
        this.parameterUpdate = control.parameterUpdate;
      else
        this.parameterUpdate.initWithObject(control.parameterUpdate);
    }
    if (control.reconfigure != null)
      this.reconfigure = control.reconfigure;
    if (control.testControl != null) {
      if (this.testControl == null)
        this.testControl = control.testControl;
      else
        this.testControl.initWithObject(control.testControl);
    }
    if (control.processControl != null) {
      if (this.processControl == null)
        this.processControl = control.processControl;
      else
        this.processControl.initWithObject(control.processControl);
    }
  }

  /**
   * Returns true only when every field set on this is also set in control and matches it, by
   * equals for Booleans and by the nested isSubset for objects; fields that are null on this are
   * not checked.
   */
  public boolean isSubset(LXSystemControl control) {

    boolean ret = false;
    boolean allMatch = true;

    if ((control.getAlarms != null) && (this.getAlarms != null))
      allMatch = control.getAlarms.equals(this.getAlarms);
    else if (this.getAlarms != null)
      allMatch = false;
    // Once allMatch is false, the remaining nested isSubset calls are skipped, because the first
    // branch is guarded by allMatch and the else branch can only set false again.
    if (allMatch && (control.zoneTestControl != null) && (this.zoneTestControl != null))
      allMatch = this.zoneTestControl.isSubset(control.zoneTestControl);
    else if (this.zoneTestControl != null)
      allMatch = false;
    if (allMatch && (control.diagControl != null) && (this.diagControl != null))
      allMatch = this.diagControl.isSubset(control.diagControl);
    else if (this.diagControl != null)
      allMatch = false;
    if (allMatch && (control.parameterReset != null) && (this.parameterReset != null))
      allMatch = this.parameterReset.isSubset(control.parameterReset);
    else if (this.parameterReset != null)
      allMatch = false;
    if (allMatch && (control.parameterUpdate != null) && (this.parameterUpdate != null))
      allMatch = this.parameterUpdate.isSubset(control.parameterUpdate);
    else if (this.parameterUpdate != null)
      allMatch = false;
    if (allMatch && (control.reconfigure != null) && (this.reconfigure != null))
      allMatch = control.reconfigure.equals(this.reconfigure);
    else if (this.reconfigure != null)
      allMatch = false;
    if (allMatch && (control.testControl != null) && (this.testControl != null))
      allMatch = this.testControl.isSubset(control.testControl);
    else if (this.testControl != null)
      allMatch = false;
    // The last field writes ret directly; when processControl is null on this, the accumulated
    // allMatch becomes the result. Example: getAlarms true here and null in control makes allMatch
    // false, and with processControl null on both sides the method returns false.
    if (allMatch && (control.processControl != null) && (this.processControl != null))
      ret = this.processControl.isSubset(control.processControl);
    else if (this.processControl != null)
      ret = false;
    else
      ret = allMatch;
    return ret;
  }

  public void setDiagControl(LXDiagControl control) {

    this.diagControl = control;
  }

  public void setGetAlarms(Boolean getAlarms) {

    this.getAlarms = getAlarms;
  }

  public void setParameterReset(LXParameterReset control) {

    this.parameterReset = control;
  }

  public void setParameterUpdate(LXParameterUpdate control) {

    this.parameterUpdate = control;
  }

  public void setProcessControl(LXProcessControl control) {

    this.processControl = control;
  }

  public void setReconfigure(Boolean reconfigure) {

    this.reconfigure = reconfigure;
  }

  public void setTestControl(LXTestControl control) {

    this.testControl = control;
  }

  public void setZoneTestControl(LXZoneTestControl control) {

    this.zoneTestControl = control;
  }

  /**
   * Only non-null fields are written, so an empty instance yields {} and the output carries no
   * systemControl wrapper; toJsonStr adds that wrapper under the same key fromJson unwraps.
   */
  public JsonObject toJson() {

    JsonObject jo = new JsonObject();

    if (this.getAlarms != null)
      jo.addProperty("getAlarms", this.getAlarms);
    if (this.zoneTestControl != null)
      jo.add("zoneTestControl", this.zoneTestControl.toJson());
    if (this.diagControl != null)
      jo.add("diagControl", this.diagControl.toJson());
    if (this.parameterReset != null)
      jo.add("parameterReset", this.parameterReset.toJson());
    if (this.parameterUpdate != null)
      jo.add("parameterUpdate", this.parameterUpdate.toJson());
    if (this.reconfigure != null)
      jo.addProperty("reconfigure", this.reconfigure);
    if (this.testControl != null)
      jo.add("testControl", this.testControl.toJson());
    if (this.processControl != null)
      jo.add("processControl", this.processControl.toJson());

    return jo;
  }

  public String toJsonStr() {

    JsonObject jo = new JsonObject();
    jo.add("systemControl", this.toJson());
    return jo.toString();
  }
}
