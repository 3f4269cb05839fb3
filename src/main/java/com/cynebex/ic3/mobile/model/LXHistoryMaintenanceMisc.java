/*
 * Models a miscellaneous maintenance-history entry that combines a services list, a remote-in
 * direction and a nested update-changes object, and converts it to and from Gson JSON. fromJson
 * accepts the object bare or wrapped in "maintenanceHistoryMisc" and builds each nested type from
 * its own piece of JSON. toJson asks each nested type for its JSON, and toJsonStr puts the wrapper
 * back. initWithObject and isSubset visit the same three fields in the same order and call the
 * nested types' methods of the same names.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonObject;

/**
 * Element name="maintenanceHistoryMisc"
 * attribute name="services"
 * attribute name="remoteIn"
 * attribute name="updateChanges"
 */

public class LXHistoryMaintenanceMisc {

    protected LXHistoryMaintListOfServices.LXHistoryMaintListOfServicesWrapper services;
    /**
     * Null when the key is absent or when its string matches no enum value.
     */
    protected LXHistoryMaintenanceMisc.LXRemoteIn remoteIn;
    protected LXHistoryMaintUpdateChanges updateChanges;

    public LXHistoryMaintenanceMisc() {
        super();
    }

    public LXHistoryMaintenanceMisc(JsonObject jsonObject) {
        super();
        this.fromJson(jsonObject);
    }

    /**
     * Each field is set only when its key is present with the expected JSON kind: array for
     * services, primitive for remoteIn, object for updateChanges. Otherwise the old value stays.
     * An exception is printed and swallowed, and fields set before it are kept.
     */
    public void fromJson(JsonObject jsonObject) {
        try {
            if (jsonObject.has("maintenanceHistoryMisc") && jsonObject.get("maintenanceHistoryMisc").isJsonObject())
                jsonObject = jsonObject.getAsJsonObject("maintenanceHistoryMisc");

            if (jsonObject.has("services") && jsonObject.get("services").isJsonArray())
                this.services = new LXHistoryMaintListOfServices.LXHistoryMaintListOfServicesWrapper(jsonObject.getAsJsonArray("services"));

            if (jsonObject.has("remoteIn") && jsonObject.get("remoteIn").isJsonPrimitive())
                this.remoteIn = LXHistoryMaintenanceMisc.LXRemoteIn.fromString(jsonObject.get("remoteIn").getAsString());

            // The inner object goes to LXHistoryMaintUpdateChanges, which reads its senderID,
            // services and changeSummary keys.
            if (jsonObject.has("updateChanges") && jsonObject.get("updateChanges").isJsonObject())
                this.updateChanges = new LXHistoryMaintUpdateChanges(jsonObject.getAsJsonObject("updateChanges"));
        } catch (Exception e) {
            System.out.println("historyMaintenanceMisc: exception in JSON parsing" + e);
        }
    }

    public LXHistoryMaintenanceMisc.LXRemoteIn getRemoteIn() {
        return remoteIn;
    }

    public LXHistoryMaintListOfServices.LXHistoryMaintListOfServicesWrapper getServices() {
        return services;
    }

    public LXHistoryMaintUpdateChanges getUpdateChanges() {
        return updateChanges;
    }

    /**
     * Non-null fields of the argument win. services and updateChanges merge into the existing
     * instances when this object has them. When it does not, the argument's instances are stored
     * and shared by both objects.
     */
    public void initWithObject(LXHistoryMaintenanceMisc initalObject) {
        if (initalObject.services != null) {
            if (this.services == null)
                this.services = initalObject.services;
            else
                this.services.initWithObject(initalObject.services);
        }

        if (initalObject.remoteIn != null)
            this.remoteIn = initalObject.remoteIn;

        if (initalObject.updateChanges != null) {
            if (this.updateChanges == null)
                this.updateChanges = initalObject.updateChanges;
            else
                this.updateChanges.initWithObject(initalObject.updateChanges);
        }
    }

    /**
     * Uses the same pattern rule as LXHistoryMaintUpdateChanges.isSubset: a null field here
     * matches anything, and a set field needs a match in the argument. Example: this has only
     * remoteIn REMOTEININ. An argument with REMOTEININ and any services gives true, while one with
     * REMOTEINOUT or no remoteIn gives false. The argument must not be null.
     */
    public boolean isSubset(LXHistoryMaintenanceMisc subsetObject) {
        boolean result = false;

        if (subsetObject.services != null && this.services != null) {
            result = this.services.isSubset(subsetObject.services);
        } else if (this.services != null) {
            result = false;
        } else {
            result = true;
        }

        if (result) {
            if (subsetObject.remoteIn != null && this.remoteIn != null) {
                result = subsetObject.remoteIn.equals(this.remoteIn);
            } else if (this.remoteIn != null) {
                result = false;
            } else {
                result = true;
            }
        }

        if (result) {
            if (subsetObject.updateChanges != null && this.updateChanges != null) {
                result = this.updateChanges.isSubset(subsetObject.updateChanges);
            } else if (this.updateChanges != null) {
                result = false;
            } else {
                result = true;
            }
        }

        return result;
    }

    public void setRemoteIn(LXHistoryMaintenanceMisc.LXRemoteIn remoteIn) {
        this.remoteIn = remoteIn;
    }

    public void setServices(LXHistoryMaintListOfServices.LXHistoryMaintListOfServicesWrapper services) {
        this.services = services;
    }

    public void setUpdateChanges(LXHistoryMaintUpdateChanges updateChanges) {
        this.updateChanges = updateChanges;
    }

    public JsonObject toJson() {
        JsonObject result = new JsonObject();

        if (this.services != null)
            result.add("services", this.services.toJson());

        if (this.remoteIn != null)
            result.addProperty("remoteIn", this.remoteIn.toString());

        if (this.updateChanges != null)
            result.add("updateChanges", this.updateChanges.toJson());

        return result;
    }

    public String toJsonStr() {
        JsonObject json = new JsonObject();
        json.add("maintenanceHistoryMisc", this.toJson());
        return json.toString();
    }

 public enum LXRemoteIn {
     REMOTEINOUT("out"),
     REMOTEININ("in"),
     REMOTEINERROR("error");

     protected String strValue;

     @Override
     public String toString() {
         return this.strValue;
     }

     /**
      * Matches the string value case-sensitively, so "IN" or any unknown value returns null.
      */
     public static LXRemoteIn fromString(String value) {
         if (value != null) {
             LXRemoteIn[] allValues = LXRemoteIn.values();
             int count = allValues.length;
             int index = 0;
             while (index < count) {
                 LXRemoteIn enumValue = allValues[index];
                 if (value.equals(enumValue.strValue)) {
                     return enumValue;
                 }
                 ++index;
             }
         }
         return null;
     }

     /**
      * Null-safe string lookup: a null constant gives null.
      */
     public static String getString(LXRemoteIn enumValue) {
         return enumValue != null ? enumValue.strValue : null;
     }

     private LXRemoteIn(String value) {
         this.strValue = value;
     }
 }
}
