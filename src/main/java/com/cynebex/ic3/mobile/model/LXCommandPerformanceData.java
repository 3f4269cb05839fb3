/*
 * Carries the performance data part of a command: a request value and a status value, each an enum
 * with its own wire string. fromJson reads either the wrapped "performanceData" object or the bare
 * one and turns strings into enum values through fromString. toJson writes them back with
 * toString, so the two round-trip. initWithObject overwrites fields with the other's non-null
 * values, and isSubset checks status, then request.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonObject;

public class LXCommandPerformanceData {

    protected LXCommandPerformanceData.LXRequest request;
    protected LXCommandPerformanceData.LXStatus status;   
    
    public LXCommandPerformanceData() {
    }

    public LXCommandPerformanceData(JsonObject ic3MessagejsonObj) {
        fromJson(ic3MessagejsonObj);
    }
    
    /**
     * Status is parsed before request, and if the argument is null the exception is caught and
     * printed and neither field changes. An absent key keeps the current value, while an
     * unrecognized string such as "done" sets the field to null. A numeric primitive is read as
     * its string form, so 5 becomes "5" and also maps to null.
     */
    public void fromJson(JsonObject ic3MessagejsonObj) {
        try {
            JsonObject performanceDataJsonObj = ic3MessagejsonObj;
            if (ic3MessagejsonObj.has("performanceData") 
                    && ic3MessagejsonObj.get("performanceData").isJsonObject()) {
                performanceDataJsonObj = ic3MessagejsonObj
                        .getAsJsonObject("performanceData");
            }
            
            if (performanceDataJsonObj.has("status")
                    && performanceDataJsonObj.get("status").isJsonPrimitive()) {
                status = LXCommandPerformanceData.LXStatus
                    .fromString(performanceDataJsonObj.get("status").getAsString());
            } 
            if (performanceDataJsonObj.has("request") 
                    && performanceDataJsonObj.get("request").isJsonPrimitive()) {
                request = LXCommandPerformanceData.LXRequest
                    .fromString(performanceDataJsonObj.get("request").getAsString());
            }    
        } catch (Exception exception) {
            System.out.println("commandPerformanceData: exception in JSON parsing" 
                                                            +exception);
        }
    }
    
    public LXCommandPerformanceData.LXRequest getRequest() {
        return request;
    }
    
    public LXCommandPerformanceData.LXStatus getStatus() {
        return status;
    }
    
    /**
     * Only non-null values are copied over, so a null in other never clears a field here, which
     * lets a partial update be layered onto a fuller object.
     */
    public void initWithObject(LXCommandPerformanceData other) {
        if (other.status != null) {
            this.status = other.status;
        }
        if (other.request != null) {
            this.request = other.request;
        }
    }
    
    /**
     * For example, this {status: completed} against other {status: completed, request: none} gives
     * true, because the null request here is not checked. This {request: none} against other {}
     * gives false.
     */
    public boolean isSubset(LXCommandPerformanceData other) {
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
        }
        return result;
    }
    
    public void setRequest(LXCommandPerformanceData.LXRequest request) {
        this.request = request;
    }
    
    public void setStatus(LXCommandPerformanceData.LXStatus status) {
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
        return object;
    }

    /**
     * Wraps toJson under "performanceData", the same key that fromJson unwraps.
     */
    public String toJsonStr() {
        JsonObject ic3Message = new JsonObject();
        ic3Message.add("performanceData", toJson());
        return ic3Message.toString();
    }
    

 /**
  * Status values with their wire strings. Output uses the wire string without the STATUS prefix,
  * so STATUSFAILED is written as "failed".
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

     /**
      * Scans values() in order and returns the first exact, case-sensitive match, or null for null
      * or unknown input.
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

     /**
      * A null-safe form of toString that returns null for a null argument instead of throwing.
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

 /**
  * Request values with their wire strings, parsed and printed the same way as LXStatus.
  */
 public enum LXRequest {
     REQUESTARCHIVELITTLEDATA("archiveLittleData"), 
     REQUESTARCHIVEPERFORMANCEDATA("archivePerformanceData"),
     REQUESTNONE("none"),
     REQUESTERROR("error");    

     protected String strValue;

     private LXRequest(String strValue) {
         this.strValue = strValue;
     }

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
}
