/*
 * Converts a center button message between Gson JSON and a single status value. fromJson reads it
 * and toJson or toJsonStr write it back. fromJson accepts either the wrapped form with a
 * "centerButton" object or the bare inner object, so it can parse what toJsonStr produces.
 * initWithObject merges non-null fields from another instance, and isSubset tests whether every
 * field set here matches the other.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonObject;

public class LXCenterButton {

    protected LXCenterButton.LXStatus status;  

    public LXCenterButton() {
    }

    public LXCenterButton(JsonObject ic3MessagejsonObj) {
        fromJson(ic3MessagejsonObj);
    }

    /**
     * If "status" is absent, the current status is kept, so repeated calls merge into the object.
     * A "status" string with no matching enum value sets status to null. Any exception, such as
     * from a null argument, is caught and printed.
     */
    public void fromJson(JsonObject ic3MessagejsonObj) {
        try {
            JsonObject centerButtonJsonObj = ic3MessagejsonObj;
            if (ic3MessagejsonObj.has("centerButton") 
                    && ic3MessagejsonObj.get("centerButton").isJsonObject()) {
                centerButtonJsonObj = ic3MessagejsonObj
                        .getAsJsonObject("centerButton");
            }
            
            if (centerButtonJsonObj.has("status")
                    && centerButtonJsonObj.get("status").isJsonPrimitive()) {
                status = LXCenterButton.LXStatus
                        .fromString(centerButtonJsonObj.get("status").getAsString());
            }     
        } catch (Exception exception) {
            System.out.println("centerButton: exception in JSON parsing" +exception);
        }
    }

    public LXCenterButton.LXStatus getStatus() {
        return status;
    }

    public void initWithObject(LXCenterButton other) {
        if (other.status != null) {
            this.status = other.status;
        }
    }

    /**
     * Returns true when this status is null or equals the other's, and false when only this one is
     * set. For example, this singleClick with other null gives false, while this null with other
     * doubleClick gives true.
     */
    public boolean isSubset(LXCenterButton other) {
        boolean result = true;

        // Check status
        if ((other.status != null) && (this.status != null)) {
            result = other.status.equals(this.status);
        } else if (this.status != null) {
            result = false;
        }

        return result;
    }

    public void setStatus(LXCenterButton.LXStatus status) {
        this.status = status;
    }
    
    public JsonObject toJson() {
        JsonObject object = new JsonObject();
        if (status != null) {
            object.addProperty("status", status.toString());
        }
        return object;
    }
    
    /**
     * For STATUSSINGLECLICK this yields {"centerButton":{"status":"singleClick"}}, and with no
     * status it yields {"centerButton":{}}.
     */
    public String toJsonStr() {
        JsonObject ic3Message = new JsonObject();
        ic3Message.add("centerButton", toJson());
        return ic3Message.toString();
    }

 public enum LXStatus {

     STATUSUNKNOWN("unknown"), 
     STATUSSINGLECLICK("singleClick"),
     STATUSDOUBLECLICK("doubleClick"),
     STATUSERROR("error");    

     protected String strValue;

     private LXStatus(String strValue) {
         this.strValue = strValue;
     }

     /**
      * Matches the wire string case-sensitively, so "SingleClick" or null gives null rather than
      * STATUSUNKNOWN.
      */
     public static LXStatus fromString(String strToConvert) {
         LXStatus result = null;

         if (strToConvert != null) {
             for (LXStatus tmpVal : LXStatus.values()) {
                 if (strToConvert.equals(tmpVal.strValue)) {
                     result = tmpVal;
                     break;
                 }
             }
         }

         return result;
     }

     public static String getString(LXStatus lxStatus) {
         String result = null;

         if (lxStatus != null) {
             result = lxStatus.strValue;
         }

         return result;
     }

     @Override
     public String toString() {
         return strValue;
     }


 }
}
