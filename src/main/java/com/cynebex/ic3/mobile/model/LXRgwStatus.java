/*
 * Models boolean status flags reported for a remote gateway, each nullable so that unknown differs
 * from false, and converts them to and from Gson JSON. fromJson reads only the keys present,
 * initWithObject overlays non-null flags from another instance, isSubset compares the flags set
 * here, and toJsonStr wraps toJson's output under a "status" key that fromJson unwraps.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXRgwStatus {
    /**
     * Null means the flag was never reported; toJson omits null flags.
     */
    protected Boolean remoteUserLoggedIn;
    protected Boolean pingInProgress;
    protected Boolean relayServerConnected;
    protected Boolean internetStatus;
    protected Boolean rgwUp;

    public LXRgwStatus()
    {}
    public LXRgwStatus (JsonObject jsonStatusObj)
    {
        fromJson(jsonStatusObj);
    }

    /**
     * Accepts either {"status":{...}} as written by toJsonStr or the bare flags object, and only
     * overwrites flags whose keys hold a primitive. Gson's getAsBoolean on a string primitive does
     * not throw: any string other than "true", ignoring case, reads as false, so "yes" becomes
     * false.
     */
    public void fromJson(JsonObject jsonStatusObj) {
        try {
            if (jsonStatusObj.has("status") && jsonStatusObj.get("status").isJsonObject()) {
                jsonStatusObj = jsonStatusObj.getAsJsonObject("status");
            }
            if (jsonStatusObj.has("remoteUserLoggedIn")) {
                JsonElement jsonUserLoggedIn = jsonStatusObj.get("remoteUserLoggedIn");
                if (jsonUserLoggedIn.isJsonPrimitive()) {
                    remoteUserLoggedIn = jsonUserLoggedIn.getAsJsonPrimitive().getAsBoolean();
                }
            }
            if (jsonStatusObj.has("pingInProgress")) {
                JsonElement jsonPingInProgress = jsonStatusObj.get("pingInProgress");
                if (jsonPingInProgress.isJsonPrimitive()) {
                    pingInProgress = jsonPingInProgress.getAsJsonPrimitive().getAsBoolean();
                }
            }
            if (jsonStatusObj.has("relayServerConnected")) {
                JsonElement jsonRelayServerConnected = jsonStatusObj.get("relayServerConnected");
                if (jsonRelayServerConnected.isJsonPrimitive()) {
                    relayServerConnected = jsonRelayServerConnected.getAsJsonPrimitive().getAsBoolean();
                }
            }
            if (jsonStatusObj.has("internetStatus")) {
                JsonElement jsonInternetStatus = jsonStatusObj.get("internetStatus");
                if (jsonInternetStatus.isJsonPrimitive()) {
                    internetStatus = jsonInternetStatus.getAsJsonPrimitive().getAsBoolean();
                }
            }
            if (jsonStatusObj.has("rgwUp")) {
                JsonElement jsonRgwUp = jsonStatusObj.get("rgwUp");
                if (jsonRgwUp.isJsonPrimitive()) {
                    rgwUp = jsonRgwUp.getAsJsonPrimitive().getAsBoolean();
                }
            }
        } catch (Exception e) {
            // A null argument also lands here; flags read before a failure keep their new values.
            System.out.println("rgwStatus: exception in JSON parsing"+e);
        }
    }

    public Boolean getInternetStatus() {
        return internetStatus;
    }

    public Boolean getPingInProgress() {
        return pingInProgress;
    }

    public Boolean getRelayServerConnected() {
        return relayServerConnected;
    }

    public Boolean getRemoteUserLoggedIn() {
        return remoteUserLoggedIn;
    }

    public Boolean getRgwUp() {
        return rgwUp;
    }

    /**
     * Overlays each non-null flag of the argument onto this instance; a null flag there keeps the
     * current value here. Example: {rgwUp=true} merged with {rgwUp=false, pingInProgress=null}
     * ends as {rgwUp=false}.
     */
    public void initWithObject(LXRgwStatus object) {
        if (object.remoteUserLoggedIn != null) {
            remoteUserLoggedIn = object.remoteUserLoggedIn;
        }
        if (object.pingInProgress != null) {
            pingInProgress = object.pingInProgress;
        }
        if (object.relayServerConnected != null) {
            relayServerConnected = object.relayServerConnected;
        }
        if (object.internetStatus != null) {
            internetStatus = object.internetStatus;
        }
        if (object.rgwUp != null) {
            rgwUp = object.rgwUp;
        }
    }

    /**
     * True when each flag set here is also set, with the same value, on the argument; flags that
     * are null here are ignored, and the first mismatch skips the remaining checks. Example:
     * {rgwUp=true} is a subset of {rgwUp=true, internetStatus=false}, but {internetStatus=false}
     * is not a subset of {rgwUp=true}.
     */
    public boolean isSubset(LXRgwStatus object) {
        boolean result = true;
        if (object.remoteUserLoggedIn != null && remoteUserLoggedIn != null) {
           result = object.remoteUserLoggedIn.equals(remoteUserLoggedIn);
        } else {
            if (remoteUserLoggedIn != null) {
                result = false;
            }
        }
        if (result) {
            if (object.pingInProgress != null && pingInProgress != null) {
                result = object.pingInProgress.equals(pingInProgress);
            } else {
                if (pingInProgress != null) {
                    result = false;
                }
            }
        }
        if (result) {
            if (object.relayServerConnected != null && relayServerConnected != null) {
                result = object.relayServerConnected.equals(relayServerConnected);
            } else {
                if (relayServerConnected != null) {
                    result = false;
                }
            }
        }
        if (result) {
            if (object.internetStatus != null && internetStatus != null) {
                result = object.internetStatus.equals(internetStatus);
            } else {
                if (internetStatus != null) {
                    result = false;
                }
            }
        }
        if (result) {
            if (object.rgwUp != null && rgwUp != null) {
                result = object.rgwUp.equals(rgwUp);
            } else {
                if (rgwUp != null) {
                    result = false;
                }
            }
        }

        return result;
    }

    public void setInternetStatus(Boolean internetStatus) {
        this.internetStatus = internetStatus;
    }

    public void setPingInProgress(Boolean pingInProgress) {
        this.pingInProgress = pingInProgress;
    }

    public void setRelayServerConnected(Boolean relayServerConnected) {
        this.relayServerConnected = relayServerConnected;
    }

    public void setRemoteUserLoggedIn(Boolean remoteUserLoggedIn) {
        this.remoteUserLoggedIn = remoteUserLoggedIn;
    }

    public void setRgwUp(Boolean rgwUp) {
        this.rgwUp = rgwUp;
    }

    /**
     * Adds only non-null flags as JSON booleans, so an instance with no flags set produces {}.
     */
    public JsonObject toJson() {
        JsonObject jsonStatus = new JsonObject();
        if (remoteUserLoggedIn != null) {
            jsonStatus.addProperty("remoteUserLoggedIn", remoteUserLoggedIn);
        }
        if (pingInProgress != null) {
            jsonStatus.addProperty("pingInProgress", pingInProgress);
        }
        if (relayServerConnected != null) {
            jsonStatus.addProperty("relayServerConnected", relayServerConnected);
        }
        if (internetStatus != null) {
            jsonStatus.addProperty("internetStatus", internetStatus);
        }
        if (rgwUp != null) {
            jsonStatus.addProperty("rgwUp", rgwUp);
        }
        return jsonStatus;
    }

    /**
     * The "status" key added here is the one fromJson strips, so the string can be parsed back
     * into an equal instance.
     */
    public String toJsonStr() {
        JsonObject jsonRgwRspObj = new JsonObject();
        JsonObject status = toJson();
        jsonRgwRspObj.add("status", status);
        return jsonRgwRspObj.toString();
    }
}
