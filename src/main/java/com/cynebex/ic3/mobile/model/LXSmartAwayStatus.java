/*
 * Models a smart-away status (two enum states plus the closest band's status code and participant)
 * and converts it to and from Gson JSON. fromJson accepts a bare object or one nested under
 * "status", which is the form toJsonStr writes. The nested enums map each constant to its wire
 * string both ways, so toJson and fromJson use the same text. initWithObject copies only non-null
 * fields, and isSubset lets null fields of this match anything.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXSmartAwayStatus {
    protected String closestBandParticipant;
    protected Integer closestBandStatus;
    protected LXSmartAwayStatus.LXSetpointState setpointState;
    protected LXSmartAwayStatus.LXState state;

    public LXSmartAwayStatus() {
        super();
    }

    public LXSmartAwayStatus(JsonObject src) {
        super();

        fromJson(src);
    }

    /**
     * Missing keys and non-primitive values leave fields unchanged. A null src throws inside the
     * try and is only logged.
     */
    public void fromJson(JsonObject src) {
        try {
            if (src.has("status") && src.get("status").isJsonObject())
                src = src.getAsJsonObject("status");

            // An unknown string such as "paused" sets state to null and clears any earlier value,
            // because fromString returns null when nothing matches.
            if (src.has("state") && src.get("state").isJsonPrimitive())
                this.state = LXSmartAwayStatus.LXState.fromString(src.get("state").getAsString());

            if (src.has("closestBandStatus")) {
                JsonElement elem = (JsonElement) src.get("closestBandStatus");

                // A non-integer string throws here, and after the catch setpointState and
                // closestBandParticipant are not read.
                if (elem.isJsonPrimitive())
                    this.closestBandStatus = elem.getAsJsonPrimitive().getAsInt();
            }

            // As with state, an unrecognised string clears setpointState to null.
            if (src.has("setpointState") && src.get("setpointState").isJsonPrimitive())
                this.setpointState = LXSmartAwayStatus.LXSetpointState.fromString(src.get("setpointState")
                        .getAsString());

            if (src.has("closestBandParticipant")) {
                JsonElement elem = (JsonElement) src.get("closestBandParticipant");

                if (elem.isJsonPrimitive())
                    this.closestBandParticipant = elem.getAsJsonPrimitive().getAsString();
            }
        } catch (Exception e) {
            System.out.println("smartAwayStatus: exception in JSON parsing" + e);
        }
    }

    public String getClosestBandParticipant() {
        return this.closestBandParticipant;
    }

    public Integer getClosestBandStatus() {
        return this.closestBandStatus;
    }

    public LXSmartAwayStatus.LXSetpointState getSetpointState() {
        return this.setpointState;
    }

    public LXSmartAwayStatus.LXState getState() {
        return this.state;
    }

    /**
     * Copies only non-null fields, so a merge cannot clear a value. For example, {state=disabled}
     * merged with {closestBandStatus=2} keeps the state and adds the status.
     */
    public void initWithObject(LXSmartAwayStatus instanceObj) {
        if (instanceObj.state != null)
            this.state = instanceObj.state;

        if (instanceObj.closestBandStatus != null)
            this.closestBandStatus = instanceObj.closestBandStatus;

        if (instanceObj.setpointState != null)
            this.setpointState = instanceObj.setpointState;

        if (instanceObj.closestBandParticipant != null)
            this.closestBandParticipant = instanceObj.closestBandParticipant;
    }

    /**
     * True when each non-null field of this equals the same field of instanceObj. A null here
     * matches anything, and a value here against a null there fails. The enum fields are compared
     * by constant identity.
     */
    public boolean isSubset(LXSmartAwayStatus instanceObj) {
        boolean result = true;

        if (instanceObj.state != null && this.state != null) {
            result = instanceObj.state.equals(this.state);
        } else if (this.state != null)
            result = false;

        if (result && instanceObj.closestBandStatus != null && this.closestBandStatus != null) {
            result = instanceObj.closestBandStatus.equals(this.closestBandStatus);
        } else if (this.closestBandStatus != null)
            result = false;

        if (result && instanceObj.setpointState != null && this.setpointState != null) {
            result = instanceObj.setpointState.equals(this.setpointState);
        } else if (this.setpointState != null)
            result = false;

        if (result && instanceObj.closestBandParticipant != null
                && this.closestBandParticipant != null) {
            result = instanceObj.closestBandParticipant.equals(this.closestBandParticipant);
        } else if (this.closestBandParticipant != null)
            result = false;

        return result;
    }

    public void setClosestBandParticipant(String closestBandParticipant) {
        this.closestBandParticipant = closestBandParticipant;
    }

    public void setClosestBandStatus(Integer closestBandStatus) {
        this.closestBandStatus = closestBandStatus;
    }

    public void setSetpointState(LXSmartAwayStatus.LXSetpointState setpointState) {
        this.setpointState = setpointState;
    }

    public void setState(LXSmartAwayStatus.LXState state) {
        this.state = state;
    }

    /**
     * Enums are written through toString, which gives their wire text, so fromString reads them
     * back. Null fields are omitted.
     */
    public JsonObject toJson() {
        JsonObject result = new JsonObject();

        if (this.state != null)
            result.addProperty("state", this.state.toString());

        if (this.closestBandStatus != null)
            result.addProperty("closestBandStatus", this.closestBandStatus);

        if (this.setpointState != null)
            result.addProperty("setpointState", this.setpointState.toString());

        if (this.closestBandParticipant != null)
            result.addProperty("closestBandParticipant", this.closestBandParticipant);

        return result;
    }

    /**
     * Wraps the object under "status", the form that fromJson unwraps.
     */
    public String toJsonStr() {
        JsonObject result = new JsonObject();

        result.add("status", this.toJson());

        return result.toString();
    }

 /**
  * Each constant carries the exact, case-sensitive string used in JSON; some of these strings
  * contain a space.
  */
 public enum LXState {
     STATEDISABLED("disabled"),
     STATEENABLEDINACTIVE("enabled inactive"),
     STATEENABLEDACTIVE("enabled active"),
     STATEENABLEDCANCELLED("enabled cancelled"),
     STATEENABLEDSUSPENDED("enabled suspended"),
     STATEERROR("error");

     protected String strValue;

     private LXState(String str) {
         this.strValue = str;
     }

     /**
      * Scans the constants with exact String.equals. Returns null for null, for unknown text and
      * for case variants such as "Disabled".
      */
     public static LXState fromString(String str) {
         if (str != null) {
             for (LXState state : LXState.values()) {
                 if (str.equals(state.strValue))
                     return state;
             }
         }

         return null;
     }

     /**
      * Unlike calling toString, returns null for a null state instead of throwing.
      */
     public static String getString(LXState state) {
         return (state != null) ? state.strValue : null;
     }

     @Override
     public String toString() {
         return this.strValue;
     }

 }

 /**
  * Follows the same string mapping and lookup rules as LXState.
  */
 public enum LXSetpointState {
     SETPOINTSTATEHOME("home"),
     SETPOINTSTATETRANSITION("transition"),
     SETPOINTSTATEAWAY("away"),
     SETPOINTSTATEERROR("error");

     protected String strValue;

     private LXSetpointState(String str) {
         this.strValue = str;
     }

     public static LXSetpointState fromString(String str) {
         if (str != null) {
             for (LXSetpointState state : LXSetpointState.values()) {
                 if (str.equals(state.strValue))
                     return state;
             }
         }

         return null;
     }

     public static String getString(LXSetpointState state) {
         return (state != null) ? state.strValue : null;
     }

     @Override
     public String toString() {
         return this.strValue;
     }

 }
}
