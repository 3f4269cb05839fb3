/*
 * Carries the scheduler part of a command: a status, a request and an optional Integer
 * resetSingleScheduleId. fromJson reads the wrapped "scheduler" object or the bare one. toJson
 * writes each non-null field back, and toJsonStr wraps it under "scheduler", so the output parses
 * back into equal fields. initWithObject layers the other's non-null fields over these. isSubset
 * compares status, request and id in that order and stops at the first mismatch.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXCommandScheduler {

    protected LXCommandScheduler.LXRequest request;
    protected Integer resetSingleScheduleId;
    protected LXCommandScheduler.LXStatus status;   
    
    public LXCommandScheduler() {
    }

    public LXCommandScheduler(JsonObject ic3MessagejsonObj) {
        fromJson(ic3MessagejsonObj);
    }
    
    /**
     * Fields are read in the order status, request, id, so if the id read throws, the status and
     * request already assigned remain. Absent keys keep their current values, and an unknown
     * status or request string sets that field to null.
     */
    public void fromJson(JsonObject ic3MessagejsonObj) {
        try {
            JsonObject schedulerJsonObj = ic3MessagejsonObj;
            if (ic3MessagejsonObj.has("scheduler") 
                    && ic3MessagejsonObj.get("scheduler").isJsonObject()) {
                schedulerJsonObj = ic3MessagejsonObj
                        .getAsJsonObject("scheduler");
            }
            
            if (schedulerJsonObj.has("status")
                    && schedulerJsonObj.get("status").isJsonPrimitive()) {
                status = LXCommandScheduler.LXStatus
                    .fromString(schedulerJsonObj.get("status").getAsString());
            } 
            if (schedulerJsonObj.has("request") 
                    && schedulerJsonObj.get("request").isJsonPrimitive()) {
                request = LXCommandScheduler.LXRequest
                    .fromString(schedulerJsonObj.get("request").getAsString());
            }    
            // getAsInt also accepts a numeric string, so "12" becomes 12, while "abc" or true
            // throws NumberFormatException, which the catch below prints. A JSON null or an object
            // under this key is not a primitive and leaves the id unchanged.
            if (schedulerJsonObj.has("resetSingleScheduleId")) {
                JsonElement valueElement = schedulerJsonObj.get("resetSingleScheduleId");
                if (valueElement.isJsonPrimitive()) {
                    resetSingleScheduleId = valueElement.getAsJsonPrimitive().getAsInt();
                }
            }
        } catch (Exception exception) {
            System.out.println("commandScheduler: exception in JSON parsing" 
                                                        +exception);
        }
    }
    
    public LXCommandScheduler.LXRequest getRequest() {
        return request;
    }
    
    public Integer getResetSingleScheduleId() {
        return resetSingleScheduleId;
    }
    
    public LXCommandScheduler.LXStatus getStatus() {
        return status;
    }
    
    /**
     * Each non-null field of other overwrites the one here, and nulls in other never clear
     * anything.
     */
    public void initWithObject(LXCommandScheduler other) {
        if (other.status != null) {
            this.status = other.status;
        }
        if (other.request != null) {
            this.request = other.request;
        }
        if (other.resetSingleScheduleId != null) {
            this.resetSingleScheduleId = other.resetSingleScheduleId;
        }
    }
    
    /**
     * For example, this {status: accepted, resetSingleScheduleId: 4} against other {status:
     * accepted, request: none, resetSingleScheduleId: 4} gives true. Changing the other's id to 5
     * gives false, and so does dropping it from other. Ids are compared with equals rather than
     * ==, so large values outside the Integer cache still match.
     */
    public boolean isSubset(LXCommandScheduler other) {
        boolean result = true;
        
        //Check status
        if ((other.status != null) && (this.status != null)) {
            result = other.status.equals(this.status);
        } else if (this.status != null) {
            result = false;
        } 
        if (result) {
            //Check request
            if ((other.request != null) && (this.request != null)) {
                result = other.request.equals(this.request);
            } else if (this.request != null) {
                result = false;
            }
            
            if (result) {
                //Check resetSingleScheduleId
                if ((other.resetSingleScheduleId != null) && (this.resetSingleScheduleId != null)) {
                    result = other.resetSingleScheduleId.equals(this.resetSingleScheduleId);
                } else if (this.resetSingleScheduleId != null) {
                    result = false;
                }
            }            
        }
        return result;
    }
    
    public void setRequest(LXCommandScheduler.LXRequest request) {
        this.request = request;
    }
    
    public void setResetSingleScheduleId(Integer resetSingleScheduleId) {
        this.resetSingleScheduleId = resetSingleScheduleId;
    }
    
    public void setStatus(LXCommandScheduler.LXStatus status) {
        this.status = status;
    }
    
    public JsonObject toJson() {
        JsonObject object = new JsonObject();
        if (status != null) {
            object.addProperty("status", status.toString());
        }
        
        if (request != null) {
            object.addProperty("request", request.toString());
        }
        
        // Written as a JSON number, for example "resetSingleScheduleId":7.
        if (resetSingleScheduleId != null) {
            object.addProperty("resetSingleScheduleId", resetSingleScheduleId);
        }
                    
        return object;
    }

    /**
     * Wraps toJson under "scheduler", the key that fromJson unwraps when present.
     */
    public String toJsonStr() {
        JsonObject ic3Message = new JsonObject();
        ic3Message.add("scheduler", toJson());
        return ic3Message.toString();
    }
    

 /**
  * Request values and their wire strings. Output uses the string, so REQUESTRESETSINGLESCHEDULE is
  * written as "resetSingleSchedule".
  */
 public enum LXRequest {
     REQUESTRESETALLSCHEDULES("resetAllSchedules"), 
     REQUESTRESETALLPROGRAMSCHEDULES("resetAllProgramSchedules"), 
     REQUESTRESETSINGLESCHEDULE("resetSingleSchedule"),
     REQUESTNONE("none"),
     REQUESTERROR("error");    

     protected String strValue;

     private LXRequest(String strValue) {
         this.strValue = strValue;
     }

     /**
      * Scans case-sensitively and returns null for null or for any string not listed, such as
      * "resetall".
      */
     public static LXRequest fromString(String strToConvert) {
         LXRequest result = null;

         if (strToConvert != null) {
             for (LXRequest tmpVal : LXRequest.values()) {
                 if (strToConvert.equals(tmpVal.strValue)) {
                     result = tmpVal;
                     break;
                 }
             }
         }

         return result;
     }

     public static String getString(LXRequest lxRequest) {
         String result = null;

         if (lxRequest != null) {
             result = lxRequest.strValue;
         }

         return result;
     }

     @Override
     public String toString() {
         return strValue;
     }


 }

 /**
  * Same values and wire strings as the performance data status enum, but a distinct type, so a
  * value of one cannot be assigned to a field of the other.
  */
 public enum LXStatus {
     STATUSACCEPTED("accepted"), 
     STATUSCOMPLETED("completed"),
     STATUSFAILED("failed"),
     STATUSREJECTED("rejected"),
     STATUSNONE("none"),
     STATUSERROR("error");    

     protected String strValue;

     private LXStatus(String strValue) {
         this.strValue = strValue;
     }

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

     /**
      * Returns null for a null argument, where calling toString would throw.
      */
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
