/*
 * Holds a command message made of two optional parts, performance data and scheduler. Each part
 * does its own JSON parsing, merging, comparison and output in its own class. fromJson takes the
 * wrapped "command" form or the bare inner object and builds a new part for each nested object it
 * finds. initWithObject and isSubset visit both parts in turn, and toJsonStr wraps toJson under
 * "command".
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonObject;

public class LXCommand {
    
    protected LXCommandPerformanceData performanceData;
    protected LXCommandScheduler scheduler;
    
    public LXCommand() {
    }
    
    public LXCommand(JsonObject ic3MessagejsonObj) {
        fromJson(ic3MessagejsonObj);
    }
    
    /**
     * A part is replaced with a freshly parsed object only when its key holds a JSON object. A
     * missing key or a non-object value keeps the current part. Parse errors inside a part are
     * caught and printed by that part's own fromJson, not here.
     */
    public void fromJson(JsonObject ic3MessagejsonObj) {
        try {
            JsonObject commandJsonObj = ic3MessagejsonObj;
            if (ic3MessagejsonObj.has("command") 
                    && ic3MessagejsonObj.get("command").isJsonObject()) {
                commandJsonObj = ic3MessagejsonObj
                        .getAsJsonObject("command");
            }
            
            if (commandJsonObj.has("performanceData")
                    && commandJsonObj.get("performanceData").isJsonObject()) {
                this.performanceData = new LXCommandPerformanceData(
                        commandJsonObj.getAsJsonObject("performanceData"));
            }     
            
            if (commandJsonObj.has("scheduler")
                    && commandJsonObj.get("scheduler").isJsonObject()) {
                this.scheduler = new LXCommandScheduler(
                        commandJsonObj.getAsJsonObject("scheduler"));
            } 
        } catch (Exception exception) {
            System.out.println("command: exception in JSON parsing" 
                                                        +exception);
        }
    }
    
    public LXCommandPerformanceData getPerformanceData() {
        return performanceData;
    } 
    
    public LXCommandScheduler getScheduler() {
        return scheduler;
    }

    /**
     * When this command lacks a part, it takes the other's instance itself rather than a copy.
     * Both commands then share that part, so later setter calls on one show through the other.
     * When both have the part, its fields are merged in place.
     */
    public void initWithObject(LXCommand other) {
        if (other.performanceData != null) {
            if (this.performanceData == null) {
                this.performanceData = other.performanceData;
            } else {
                this.performanceData.initWithObject(other.performanceData);
            }
        }
        if (other.scheduler != null) {
            if (this.scheduler == null) {
                this.scheduler = other.scheduler;
            } else {
                this.scheduler.initWithObject(other.scheduler);
            }
        }
    }
    
    /**
     * Each part set here must also be set in the other and be a subset of it, while a part that is
     * null here is ignored. The scheduler is checked only if the performance data passed.
     */
    public boolean isSubset(LXCommand other) {
        boolean result = true;
        
        //Check Performance Data
        if ((other.performanceData != null) && (this.performanceData != null)) {
            result = this.performanceData.isSubset(other.performanceData);
        } else if (this.performanceData != null) {
            result = false;
        } 
        if (result) {
            //Check Scheduler
            if ((other.scheduler != null) && (this.scheduler != null)) {
                result = this.scheduler.isSubset(other.scheduler);
            } else if (this.scheduler != null) {
                result = false;
            }
        }
        return result; 
    }
    
    public void setPerformanceData(LXCommandPerformanceData data) {
        this.performanceData = data;
    }
    
    public void setScheduler(LXCommandScheduler data) {
        this.scheduler = data;
    }
    
    public JsonObject toJson() {
        JsonObject object = new JsonObject();
        if (performanceData != null) {
            object.add("performanceData", performanceData.toJson());
        } 
        if (scheduler != null) {
            object.add("scheduler", scheduler.toJson());
        } 
        return object;
    }
    
    public String toJsonStr() {
        JsonObject ic3Message = new JsonObject();
        ic3Message.add("command", toJson());
        return ic3Message.toString();
    }
}
