/*
 * Holds one update-change entry made of a sender, a services list and a change summary, and
 * converts it between Gson JSON and Java fields. fromJson reads either a bare object or one
 * wrapped under "updateChanges"; toJson writes the bare fields, and toJsonStr adds that wrapper
 * back so its parsed output can be fed to fromJson again. initWithObject merges another instance
 * into this one field by field, and isSubset compares two instances, handing the services part to
 * the services wrapper. The nested enum maps the sender strings used in JSON to constants.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXHistoryMaintUpdateChanges {

    /**
     * Null when the JSON had no senderID, or when its string matched no enum value.
     */
    protected LXHistoryMaintUpdateChanges.LXSenderID senderID;
    protected LXHistoryMaintListOfServices.LXHistoryMaintListOfServicesWrapper services;
    protected String changeSummary;

    public LXHistoryMaintUpdateChanges() {
        super();
    }

    public LXHistoryMaintUpdateChanges(JsonObject jsonObject) {
        super();
        this.fromJson(jsonObject);
    }

    /**
     * A key that is absent or has the wrong JSON kind leaves its field unchanged, so calling this
     * on a filled object updates only what the JSON carries. Any exception is printed and
     * swallowed, and fields parsed before it stay set.
     */
    public void fromJson(JsonObject jsonObject) {
        JsonElement jsonElement;

        try {
            // Unwraps the envelope that toJsonStr writes; a bare object is read as it is.
            if (jsonObject.has("updateChanges") && jsonObject.get("updateChanges").isJsonObject())
                jsonObject = jsonObject.getAsJsonObject("updateChanges");

            if (jsonObject.has("services") && jsonObject.get("services").isJsonArray())
                services = new LXHistoryMaintListOfServices.LXHistoryMaintListOfServicesWrapper(jsonObject.getAsJsonArray("services"));

            // A string that matches no constant or differs in case, such as "Tstat", makes
            // fromString return null, and that null replaces any earlier sender.
            if (jsonObject.has("senderID") && jsonObject.get("senderID").isJsonPrimitive())
                senderID = LXHistoryMaintUpdateChanges.LXSenderID.fromString(jsonObject.get("senderID").getAsString());

            if (jsonObject.has("changeSummary")) {
                jsonElement = jsonObject.get("changeSummary");
                if (jsonElement.isJsonPrimitive())
                    changeSummary = jsonElement.getAsJsonPrimitive().getAsString();
            }
        } catch (Exception e) {
            System.out.println("historyMaintUpdateChanges: exception in JSON parsing" + e);
        }
    }

    public String getChangeSummary() {
        return changeSummary;
    }

    public LXHistoryMaintUpdateChanges.LXSenderID getSenderID() {
        return senderID;
    }

    public LXHistoryMaintListOfServices.LXHistoryMaintListOfServicesWrapper getServices() {
        return services;
    }

    /**
     * Each non-null field of the argument overwrites this one, and null fields in the argument
     * change nothing. If both objects hold services, the lists are merged through the wrapper.
     * Otherwise the argument's own services instance is stored, so both objects then share it. The
     * argument must not be null.
     */
    public void initWithObject(LXHistoryMaintUpdateChanges initalObject) {
        if (initalObject.services != null) {
            if (this.services == null)
                this.services = initalObject.services;
            else
                this.services.initWithObject(initalObject.services);
        }

        if (initalObject.senderID != null)
            this.senderID = initalObject.senderID;

        if (initalObject.changeSummary != null)
            this.changeSummary = initalObject.changeSummary;
    }

    /**
     * This object acts as the pattern: a field left null here matches anything, and a field set
     * here needs an equal value in the argument. The wrapper's isSubset checks services. The
     * checks stop at the first mismatch. Example: this has only changeSummary "fan" and the
     * argument has "fan" plus a sender, so the result is true. Swapped, this now has a sender the
     * argument lacks, so the result is false.
     */
    public boolean isSubset(LXHistoryMaintUpdateChanges subsetObject) {
        boolean result = false;

        if (subsetObject.services != null && this.services != null) {
            result = this.services.isSubset(subsetObject.services);
        } else if (this.services != null) {
            result = false;
        } else {
            result = true;
        }

        if (result) {
            if (subsetObject.senderID != null && this.senderID != null) {
                result = subsetObject.senderID.equals(this.senderID);
            } else if (this.senderID != null) {
                result = false;
            } else {
                result = true;
            }
        }

        if (result) {
            if (subsetObject.changeSummary != null && this.changeSummary != null) {
                result = subsetObject.changeSummary.equals(this.changeSummary);
            } else if (this.changeSummary != null) {
                result = false;
            } else {
                result = true;
            }
        }

        return result;
    }

    public void setChangeSummary(String changeSummary) {
        this.changeSummary = changeSummary;
    }

    public void setSenderID(LXHistoryMaintUpdateChanges.LXSenderID senderID) {
        this.senderID = senderID;
    }

    public void setServices(LXHistoryMaintListOfServices.LXHistoryMaintListOfServicesWrapper services) {
        this.services = services;
    }

    /**
     * Null fields are left out instead of being written as JSON null, so fromJson on this output
     * leaves those fields as they were.
     */
    public JsonObject toJson() {
        JsonObject result = new JsonObject();

        if (this.services != null)
            result.add("services", this.services.toJson());

        if (this.senderID != null)
            result.addProperty("senderID", this.senderID.toString());

        if (this.changeSummary != null)
            result.addProperty("changeSummary", this.changeSummary);

        return result;
    }

    public String toJsonStr() {
        JsonObject json = new JsonObject();
        json.add("updateChanges", this.toJson());
        return json.toString();
    }

 public enum LXSenderID {
     SENDERIDTSTAT("tstat"),
     SENDERIDDEALERPORTAL("dealerPortal"),
     SENDERIDDEALERCOMMMOBILEAPP("dealerCommMobileApp"),
     SENDERIDERROR("error");

     protected String strValue;

     @Override
     public String toString() {
         return this.strValue;
     }

     /**
      * Runs a linear, case-sensitive search over the string values. Null input or no match returns
      * null instead of throwing, so callers must handle null.
      */
     public static LXSenderID fromString(String value) {
         if (value != null) {
             LXSenderID[] allValues = LXSenderID.values();
             int count = allValues.length;
             int index = 0;
             while (index < count) {
                 LXSenderID enumValue = allValues[index];
                 if (value.equals(enumValue.strValue)) {
                     return enumValue;
                 }
                 ++index;
             }
         }
         return null;
     }

     /**
      * Null-safe version of toString: a null constant gives null.
      */
     public static String getString(LXSenderID enumValue) {
         return enumValue != null ? enumValue.strValue : null;
     }

     private LXSenderID(String value) {
         this.strValue = value;
     }
 }
}
