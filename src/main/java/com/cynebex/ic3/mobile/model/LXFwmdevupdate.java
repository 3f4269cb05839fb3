package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Status of one firmware update. All fields are nullable, with the same null rules as
 * LXFwmdevimagesInt: omitted on output, skipped in merges, and wildcards in isSubset.
 */
public class LXFwmdevupdate {

    /* Internal fields */
    protected Integer id;
    protected Integer progress;
    protected String path;
    protected LXStatus status; /* enum */

    /**
     * Wire strings are upper case except "error". fromString matches exactly, so "in_progress" or
     * "ERROR" gives null.
     */
    public enum LXStatus {
        STATUSIN_PROGRESS("IN_PROGRESS"),
        STATUSFIRMWARE_UPDATE_FAILED("FIRMWARE_UPDATE_FAILED"),
        STATUSFIRMWARE_UPDATE_COMPLETE("FIRMWARE_UPDATE_COMPLETE"),
        STATUSFIRMWARE_HASH_FAIL("FIRMWARE_HASH_FAIL"),
        STATUSFIRMWARE_UPDATE_CANCELLED("FIRMWARE_UPDATE_CANCELLED"),
        STATUSERROR("error");

        protected String strValue;

        LXStatus(String strValue) {
            this.strValue = strValue;
        }

        @Override
        public String toString() {
            return strValue;
        }

        /**
         * Utility method to convert a string to the Enum
         * @param str string value to convert to an enum
         * @return a corresponding enum value if successful,
         *         or null if the provided string is null or an invalid string value.
         */
        public static LXStatus fromString(String str) {
            if(str != null) {
                for(LXStatus value : values()) {
                    if(str.equals(value.strValue)) {
                        return value;
                    }
                }
            }
            return null;
        }

        /**
         * Utility method to get the string representation of this enum
         * @param value the enum whose string value will be retrieved
         * @return a string representation of the Enum or null if the enum is null
         */
        public static String getString(LXStatus value) {
            return value != null ? value.toString() : null;
        }
    }

    /**
     * Creates a new LXFwmdevupdate object.
     */
    public LXFwmdevupdate() {
        //Do Nothing
    }


    /**
     * Parses the given JsonObject into a LXFwmdevupdate object.
     * Note: The given JsonObject must be the the fwmdevupdate JsonObject.
     *       For example, "fwmdevupdate": {...}
     * @param json the object to parse
     */
    public LXFwmdevupdate(JsonObject json){
        fromJson(json);
    }

    /**
     * Parses the given JsonObject into a LXFwmdevupdate object.
     * Note: The given JsonObject must be the the fwmdevupdate JsonObject.
     *       For example, "fwmdevupdate": {...}
     * @param json the object to parse
     */
    public void fromJson(JsonObject json) {
        // A null json throws on has() and is caught below, leaving all fields unchanged.
        try {
            // Accepts either {"fwmdevupdate": {...}} or the bare object.
            if (json.has("fwmdevupdate") && json.get("fwmdevupdate").isJsonObject()) {
                JsonObject obj = json.getAsJsonObject("fwmdevupdate");

                json = obj;
            }

            /* Get status enum */
            if (json.has("status")) {
                JsonElement elem = json.get("status");

                // A JSON null is skipped and keeps the current value. An unknown status string
                // gives null and clears it.
                if (elem.isJsonPrimitive()) {
                    LXStatus attrVal = null;
                    String str = elem.getAsJsonPrimitive().getAsString();
                    attrVal = LXStatus.fromString(str);

                    status = attrVal;
                }
            }

            /* Get path string */
            if (json.has("path")) {
                JsonElement elem = json.get("path");

                if (elem.isJsonPrimitive()) {
                    String attrVal = null;
                    attrVal = elem.getAsJsonPrimitive().getAsString();

                    path = attrVal;
                }
            }

            /* Get id int */
            if (json.has("id")) {
                JsonElement elem = json.get("id");

                if (elem.isJsonPrimitive()) {
                    Integer attrVal = null;
                    // Fields are read in the order status, path, id, progress. A non-integer id
                    // throws here, so status and path are already updated but progress is not.
                    attrVal = elem.getAsJsonPrimitive().getAsInt();

                    id = attrVal;
                }
            }

            /* Get progress int */
            if (json.has("progress")) {
                JsonElement elem = json.get("progress");

                if (elem.isJsonPrimitive()) {
                    Integer attrVal = null;
                    attrVal = elem.getAsJsonPrimitive().getAsInt();

                    progress = attrVal;
                }
            }

        } catch (Exception e) {
            System.out.println("fwmdevupdate: exception in JSON parsing" + e);
        }
    }

    /**
     * Initialize object.
     * Copies the non-null data from the given object.
     * @param obj the object whose non-null data is copied
     */
    public void initWithObject(LXFwmdevupdate obj) {
        // obj must not be null. Null values in it never overwrite, so a merge cannot clear a
        // field.
        if(obj.status != null) {
            status = obj.status;
        }

        if(obj.path != null) {
            path = obj.path;
        }

        if(obj.id != null) {
            id = obj.id;
        }

        if(obj.progress != null) {
            progress = obj.progress;
        }
    }

    /**
     * Check if LXFwmdevupdate object contains all non-null data in another LXFwmdevupdate object.
     */
    public boolean isSubset(LXFwmdevupdate obj) {

        // Returns true when each non-null field here equals the same field in obj. For example,
        // {status=IN_PROGRESS} is a subset of {status=IN_PROGRESS, progress=40}, but not the
        // reverse.
        boolean isMatch = true;

        if(obj.status != null && status != null) {
            isMatch = obj.status.equals(status);
        } else if(status != null) {
            isMatch = false;
        }

        if(isMatch && obj.path != null && path != null) {
            isMatch = obj.path.equals(path);
        } else if(path != null) {
            isMatch = false;
        }

        if(isMatch && obj.id != null && id != null) {
            isMatch = obj.id.equals(id);
        } else if(id != null) {
            isMatch = false;
        }

        if(isMatch && obj.progress != null && progress != null) {
            isMatch = obj.progress.equals(progress);
        } else if(progress != null) {
            isMatch = false;
        }

        return isMatch;
    }

    /**
     * Parses the data in this object into a JsonObject.
     * Note: The JsonObject does not have an object identifier... i.e. "fwmdevupdate"
     * For example, the returned JsonObject would correspond to the object
     * value represented by "fwmdevupdate": {...}.
     * @return the object's non-null data as JSON
     */
    public JsonObject toJson() {
        // Null fields are omitted, and status goes out as its wire string, e.g.
        // "FIRMWARE_UPDATE_COMPLETE".
        JsonObject jsonOut = new JsonObject();

        if(status != null) {
            jsonOut.addProperty("status", status.toString());
        }

        if(path != null) {
            jsonOut.addProperty("path", path);
        }

        if(id != null) {
            jsonOut.addProperty("id", id);
        }

        if(progress != null) {
            jsonOut.addProperty("progress", progress);
        }

        return jsonOut;
    }

    public String toJsonStr() {
        JsonObject jsonOut = new JsonObject();

        // This is the wrapped form that fromJson unwraps, so the string parses back to the same
        // field values.
        jsonOut.add("fwmdevupdate",toJson());

        return jsonOut.toString();
    }

    /* Get Data Accessors */

    public Integer getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public Integer getProgress() {
        return progress;
    }

    public LXStatus getStatus() {
        return status;
    }

    /* Set Data Accessors */

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public void setStatus(LXStatus status) {
        this.status = status;
    }

}
