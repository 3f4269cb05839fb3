package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Scheduler command: request, status and an optional schedule id; every field is null when not
 * set.
 */
public class LXCommandScheduler {

    protected LXCommandScheduler$LXRequest request;
    protected Integer resetSingleScheduleId;
    protected LXCommandScheduler$LXStatus status;   
    
    public LXCommandScheduler() {
    }

    public LXCommandScheduler(JsonObject ic3MessagejsonObj) {
        fromJson(ic3MessagejsonObj);
    }
    
    /**
     * Takes {"scheduler":{...}} or the bare body. Fields are read in the order status, request,
     * id. An exception stops the rest, so earlier fields keep the values already set. Unrecognized
     * enum strings store null; a missing key or JSON null leaves the field as it was.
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
                status = LXCommandScheduler$LXStatus
                    .fromString(schedulerJsonObj.get("status").getAsString());
            } 
            if (schedulerJsonObj.has("request") 
                    && schedulerJsonObj.get("request").isJsonPrimitive()) {
                request = LXCommandScheduler$LXRequest
                    .fromString(schedulerJsonObj.get("request").getAsString());
            }    
            if (schedulerJsonObj.has("resetSingleScheduleId")) {
                JsonElement valueElement = schedulerJsonObj.get("resetSingleScheduleId");
                if (valueElement.isJsonPrimitive()) {
                    // A numeric string such as "7" is accepted. A non-numeric one throws, is
                    // caught and logged, and leaves the id unchanged.
                    resetSingleScheduleId = valueElement.getAsJsonPrimitive().getAsInt();
                }
            }
        } catch (Exception exception) {
            System.out.println("commandScheduler: exception in JSON parsing" 
                                                        +exception);
        }
    }
    
    public LXCommandScheduler$LXRequest getRequest() {
        return request;
    }
    
    public Integer getResetSingleScheduleId() {
        return resetSingleScheduleId;
    }
    
    public LXCommandScheduler$LXStatus getStatus() {
        return status;
    }
    
    /**
     * Overwrites only with non-null values from other, so a merge can never clear a field here.
     * other must not be null.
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
     * Checks status, then request, then id, stopping at the first failure. Integer values compare
     * with equals, so two equal ids in separate boxes still match.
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
    
    public void setRequest(LXCommandScheduler$LXRequest request) {
        this.request = request;
    }
    
    public void setResetSingleScheduleId(Integer resetSingleScheduleId) {
        this.resetSingleScheduleId = resetSingleScheduleId;
    }
    
    public void setStatus(LXCommandScheduler$LXStatus status) {
        this.status = status;
    }
    
    /**
     * Example: status COMPLETED and id 3 give {"status":"completed","resetSingleScheduleId":3};
     * null fields are left out.
     */
    public JsonObject toJson() {
        JsonObject object = new JsonObject();
        if (status != null) {
            object.addProperty("status", status.toString());
        }
        
        if (request != null) {
            object.addProperty("request", request.toString());
        }
        
        if (resetSingleScheduleId != null) {
            object.addProperty("resetSingleScheduleId", resetSingleScheduleId);
        }
                    
        return object;
    }

    public String toJsonStr() {
        JsonObject ic3Message = new JsonObject();
        ic3Message.add("scheduler", toJson());
        return ic3Message.toString();
    }
    
}
