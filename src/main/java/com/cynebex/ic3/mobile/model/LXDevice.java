/*
 * Models device metadata exchanged as JSON through Gson: a device type, two count values and
 * nested feature and parameter lists held in wrapper types. fromJson reads an object optionally
 * nested under a "device" key, toJson writes only set fields, and toJsonStr adds the "device" key
 * back. initWithObject merges another instance into this one and isSubset checks that every field
 * set here matches the argument, passing the nested lists to their wrappers' own initWithObject
 * and isSubset.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * 
 * REST representation of device metadata.
 * The metadata contains the device type and the configured features and parameters of a device.
 * 
 * * Uses Google GSON library for JSON parsing.
 *
 */

public class LXDevice {
    /**
     * The count fields are parsed independently of the features and parameters arrays; nothing
     * here compares them with the arrays' lengths.
     */
    protected Integer szFeatures;
    protected Integer szParameters;
    protected Integer deviceType;
    protected LXDeviceFeatures.LXDeviceFeaturesWrapper features;
    protected LXDeviceParameters.LXDeviceParametersWrapper parameters;
    
    
    public LXDevice () {
    }
    
    public LXDevice (final JsonObject jsonObject) {
        this.fromJson ( jsonObject);
    }
    
    /**
     * Keys that are missing or of the wrong JSON type leave the current value, so calling this on
     * a filled object overlays it; any exception is printed and swallowed, leaving fields read
     * before the failure set.
     */
    public void fromJson (final JsonObject jsonObject) {
        try {
            JsonObject jobj = jsonObject;
            // Accepts both the {"device": {...}} form from toJsonStr and the bare object.
            if (jsonObject.has("device") && jsonObject.get("device").isJsonObject()) {
                jobj = jsonObject.getAsJsonObject("device");
            } 
            if (jobj.has("szFeatures")) {
                JsonElement jelem = jobj.get("szFeatures");
                if (jelem.isJsonPrimitive()) {
                    // A non-numeric string value makes getAsInt throw, which skips every key after
                    // it.
                    szFeatures = jelem.getAsJsonPrimitive().getAsInt();
                }
            }
            if (jobj.has("szParameters")) {
                JsonElement jelem = jobj.get("szParameters");
                if (jelem.isJsonPrimitive()) {
                    szParameters = jelem.getAsJsonPrimitive().getAsInt();
                }
            }
            if (jobj.has("deviceType")) {
                JsonElement jelem = jobj.get("deviceType");
                if (jelem.isJsonPrimitive()) {
                    deviceType = jelem.getAsJsonPrimitive().getAsInt();
                }
            }
            // Only a JSON array is accepted; it builds a new wrapper that replaces any existing
            // one instead of merging.
            if (jobj.has("features") && jobj.get("features").isJsonArray()) {
                features = new LXDeviceFeatures.LXDeviceFeaturesWrapper ( jobj.getAsJsonArray("features"));
            }
            if (jobj.has("parameters") && jobj.get("parameters").isJsonArray()) {
                parameters = new LXDeviceParameters.LXDeviceParametersWrapper ( jobj.getAsJsonArray("parameters"));
            }
        } catch ( Exception e) {
            System.out.println ( "device: exception in JSON parsing" + e);
        }
    }

    public Integer getDeviceType() {
        return deviceType;
    }
    
    public LXDeviceFeatures.LXDeviceFeaturesWrapper getFeatures() {
        return features;
    }
    
    public LXDeviceParameters.LXDeviceParametersWrapper getParameters() {
        return parameters;
    }
    
    public Integer getSzFeatures() {
        return szFeatures;
    }
    
    public Integer getSzParameters() {
        return szParameters;
    }
    
    /**
     * Null fields of the argument are skipped and set scalars overwrite this object's; a null
     * argument throws NullPointerException.
     */
    public void initWithObject ( final LXDevice device) {
        if ( device.szFeatures != null) {
            this.szFeatures = device.szFeatures;
        }
        if ( device.szParameters != null) {
            this.szParameters = device.szParameters;
        }
        if ( device.deviceType != null) {
            this.deviceType = device.deviceType;
        }
        if ( device.features != null) {
            if ( this.features == null) {
                // Without an existing wrapper this object takes the argument's instance itself, so
                // both devices then share it; otherwise the wrapper merges the lists.
                this.features = device.features;
            } else {
                this.features.initWithObject ( device.features);
            }
        }
        if ( device.parameters != null) {
            if ( this.parameters == null) {
                this.parameters = device.parameters;
            } else {
                this.parameters.initWithObject ( device.parameters);
            }
        }
    }
    
    /**
     * True when each field set here is set and equal on the argument; null fields here are ignored
     * and checking stops at the first mismatch. Example: this {deviceType 3} against {deviceType
     * 3, szFeatures 5} gives true, the reverse gives false.
     */
    public boolean isSubset ( final LXDevice device) {
        boolean ret = true;
        boolean bval = true;
        if ( device.szFeatures != null && this.szFeatures != null) {
            bval = device.szFeatures.equals(this.szFeatures);
        } else if ( this.szFeatures != null) {
            bval = false;
        }
        ret = ret && bval;
        if ( ret) {
            if ( device.szParameters != null && this.szParameters != null) {
                bval = device.szParameters.equals(this.szParameters);
            } else if ( this.szParameters != null) {
                bval = false;
            }
            ret = ret && bval;
        }
        if ( ret) {
            if ( device.deviceType != null && this.deviceType != null) {
                bval = device.deviceType.equals(this.deviceType);
            } else if ( this.deviceType != null) {
                bval = false;
            }
            ret = ret && bval;
        }
        if ( ret) {
            if ( device.features != null && this.features != null) {
                // Nested lists are compared in the same direction, this object's wrapper against
                // the argument's.
                bval = this.features.isSubset ( device.features);
            } else if ( this.features != null) {
                bval = false;
            }
            ret = ret && bval;
        }
        if ( ret) {
            if ( device.parameters != null && this.parameters != null) {
                bval = this.parameters.isSubset ( device.parameters);
            } else if ( this.parameters != null) {
                bval = false;
            }
            ret = ret && bval;
        }
        return ret;
    }
    
    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }
    
    public void setFeatures(LXDeviceFeatures.LXDeviceFeaturesWrapper features) {
        this.features = features;
    }
    
    public void setParameters(LXDeviceParameters.LXDeviceParametersWrapper parameters) {
        this.parameters = parameters;
    }
    
    public void setSzFeatures(Integer szFeatures) {
        this.szFeatures = szFeatures;
    }
    
    public void setSzParameters(Integer szParameters) {
        this.szParameters = szParameters;
    }
    
    /**
     * Builds the bare object without the "device" key, omitting null fields instead of writing
     * JSON null.
     */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        if ( this.szFeatures != null) {
            json.addProperty("szFeatures", this.szFeatures);
        }
        if ( this.szParameters != null) {
            json.addProperty("szParameters", this.szParameters);
        }
        if ( this.deviceType != null) {
            json.addProperty("deviceType", this.deviceType);
        }
        if ( this.features != null) {
            json.add("features", this.features.toJson());
        }
        if ( this.parameters != null) {
            json.add("parameters", this.parameters.toJson());
        }
        return json;
    }
    
    /**
     * Returns compact JSON text of the form {"device": {...}}, which fromJson unwraps.
     */
    public String toJsonStr() {
        JsonObject root = new JsonObject();
        root.add("device", this.toJson());
        return root.toString();
    }
}
