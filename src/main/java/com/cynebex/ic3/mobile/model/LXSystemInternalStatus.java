/*
 * Wraps one optional pureAir internal-status object, parsed from the object or from its
 * internalStatus member; toJson writes it back without the wrapper and toJsonStr with it.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonObject;

public class LXSystemInternalStatus {

  protected LXPureairInternalStatus pureAir;

  public LXSystemInternalStatus() {

  }

  public LXSystemInternalStatus(JsonObject jo) {

    this.fromJson(jo);
  }

  public void fromJson(JsonObject jo) {

    try {
      if (jo.has("internalStatus"))
        if (jo.get("internalStatus").isJsonObject())
          jo = jo.getAsJsonObject("internalStatus");

      // A pureAir value that is not an object is ignored and any earlier value stays; parse errors
      // are only printed.
      if (jo.has("pureAir"))
        if (jo.get("pureAir").isJsonObject())
          this.pureAir = new LXPureairInternalStatus(jo.getAsJsonObject("pureAir"));
    } catch (Exception ex) {
      System.out.println("systemInternalStatus: exception in JSON parsing" + ex);
    }
  }

  public LXPureairInternalStatus getPureAir() {

    return this.pureAir;
  }

  public void initWithObject(LXSystemInternalStatus status) {

    if (status.pureAir != null) {
      // With no pureAir here, the argument's instance is adopted by reference, so both objects
      // then share it; otherwise the nested merge runs.
      if (this.pureAir == null)
        this.pureAir = status.pureAir;
      else
        this.pureAir.initWithObject(status.pureAir);
    }
  }

  public boolean isSubset(LXSystemInternalStatus status) {

    boolean ret = true;
    // Null here means there is nothing to check, so the result is true even if status carries
    // pureAir.
    if ((status.pureAir != null) && (this.pureAir != null))
      ret = this.pureAir.isSubset(status.pureAir);
    else if (this.pureAir != null)
      ret = false;
    return ret;
  }

  public void setPureAir(LXPureairInternalStatus pureAir) {

    this.pureAir = pureAir;
  }

  public JsonObject toJson() {

    JsonObject jo = new JsonObject();

    if (this.pureAir != null)
      jo.add("pureAir", this.pureAir.toJson());

    return jo;
  }

  public String toJsonStr() {

    JsonObject jo = new JsonObject();
    jo.add("internalStatus", this.toJson());
    return jo.toString();
  }
}
