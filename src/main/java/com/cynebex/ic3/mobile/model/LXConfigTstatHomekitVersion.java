/*
 * Wraps one optional integer version in a "configTstatHomekitVersion" message. fromJson accepts
 * the wrapped or bare object, and toJson writes the version back when it is set. initWithObject
 * and isSubset follow the same null rules as the other model classes: they merge non-null values
 * and treat a null here as matching anything.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXConfigTstatHomekitVersion {

    protected Integer  version;  

    public LXConfigTstatHomekitVersion() {
    }

    public LXConfigTstatHomekitVersion(JsonObject ic3MessagejsonObj) {
        fromJson(ic3MessagejsonObj);
    }

    /**
     * A string version such as "3" parses to 3 through getAsInt. A non-numeric one throws, and the
     * catch prints it. A missing key or a JSON null leaves version unchanged.
     */
    public void fromJson(JsonObject ic3MessagejsonObj) {
        try {
            JsonObject configTstatHomekitVersionJsonObj = ic3MessagejsonObj;
            if (ic3MessagejsonObj.has("configTstatHomekitVersion") 
                    && ic3MessagejsonObj.get("configTstatHomekitVersion").isJsonObject()) {
                configTstatHomekitVersionJsonObj = ic3MessagejsonObj
                        .getAsJsonObject("configTstatHomekitVersion");
            }
            
            if (configTstatHomekitVersionJsonObj.has("version")) {
                JsonElement valueElement = configTstatHomekitVersionJsonObj.get("version");
                if (valueElement.isJsonPrimitive()) {
                    version = valueElement.getAsJsonPrimitive().getAsInt();
                }
            }     
        } catch (Exception exception) {
            System.out.println("configTstatHomekitVersion: exception in JSON parsing" +exception);
        }
    }

    public Integer  getVersion() {
        return version;
    }

    public void initWithObject(LXConfigTstatHomekitVersion other) {
        if (other.version != null) {
            this.version = other.version;
        }
    }

    /**
     * For example, this 2 with other 2 gives true and this 2 with other null gives false, while
     * this null gives true whatever other holds.
     */
    public boolean isSubset(LXConfigTstatHomekitVersion other) {
        boolean result = true;

        //Check Version
        if (other.version != null && this.version != null) {
            result = other.version.equals(this.version);
        } else if (this.version != null) {
            result = false;
        } 
        return result; 
    }

    public void setVersion(Integer  value) {
        this.version = value;
    }
    
    public JsonObject toJson() {
        JsonObject object = new JsonObject();
        if (version != null) {
        	object.addProperty("version", version);
        }
        return object;
    }
    
    public String toJsonStr() {
        JsonObject ic3Message = new JsonObject();
        ic3Message.add("configTstatHomekitVersion", toJson());
        return ic3Message.toString();
    }

}
