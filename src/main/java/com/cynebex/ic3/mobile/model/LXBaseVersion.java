package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * All six fields are kept as strings, so they compare by text, not by number: "1" differs from
 * "01", and "10" is not treated as greater than "9".
 */
public class LXBaseVersion {

        protected String hardwareId;
        protected String hardwareRev;
        protected String modelNum;
        protected String softwareBuildNum;
        protected String softwareMajorRev;
        protected String softwareMinorRev;

        /**
         * Basic Constructor
         */
        public LXBaseVersion() {
        }

        /**
         * Constructor that calls fromJson with the JsonObject
         * @param obj - the version object as a JsonObject
         */
        public LXBaseVersion(JsonObject obj) {
                fromJson(obj);
        }

        /**
         * Reads in each of the fields of the version from a JsonObject
         * @param obj - the JsonObject representation of the version
         */
        public void fromJson(JsonObject obj) {
                // Reading a primitive as a string does not throw, so the catch is reached mainly
                // for a null obj, which leaves all fields as they were.
                try {

                        // we handle the case of this being a full suite of messages
                        // and just strip out the bit we need
                        if ((obj.has("version")) && (obj.get("version").isJsonObject())) {
                                // Only an object under "version" is unwrapped, so both the
                                // toJsonStr form and a bare body are accepted.
                                obj = obj.getAsJsonObject("version");
                        }

                        if (obj.has("modelNum")) {
                                JsonElement p = obj.get("modelNum");
                                if (p.isJsonPrimitive()) {
                                        // Any primitive is taken as its text: the number 3 becomes
                                        // "3", and a boolean becomes "true" or "false". Nulls,
                                        // arrays and objects are skipped and keep the old value.
                                        modelNum = p.getAsJsonPrimitive().getAsString();
                                }
                        }

                        if (obj.has("softwareBuildNum")) {
                                JsonElement p = obj.get("softwareBuildNum");
                                if (p.isJsonPrimitive()) {
                                        softwareBuildNum = p.getAsJsonPrimitive().getAsString();
                                }
                        }

                        if (obj.has("hardwareId")) {
                                JsonElement p = obj.get("hardwareId");
                                if (p.isJsonPrimitive()) {
                                        hardwareId = p.getAsJsonPrimitive().getAsString();
                                }
                        }

                        if (obj.has("softwareMinorRev")) {
                                JsonElement p = obj.get("softwareMinorRev");
                                if (p.isJsonPrimitive()) {
                                        softwareMinorRev = p.getAsJsonPrimitive().getAsString();
                                }
                        }

                        if (obj.has("softwareMajorRev")) {
                                JsonElement p = obj.get("softwareMajorRev");
                                if (p.isJsonPrimitive()) {
                                        softwareMajorRev = p.getAsJsonPrimitive().getAsString();
                                }
                        }

                        if (obj.has("hardwareRev")) {
                                JsonElement p = obj.get("hardwareRev");
                                if (p.isJsonPrimitive()) {
                                        hardwareRev = p.getAsJsonPrimitive().getAsString();
                                }
                        }

                } catch (Exception e) {
                        System.out.println("baseVersion: exception in JSON parsing" + e);
                }
        }

        /**
         * Gets the hardwareId of the version
         * @return String
         */
        public String getHardwareId() {
                return this.hardwareId;
        }

        /**
         * Gets the hardwareRev of the version
         * @return String
         */
        public String getHardwareRev() {
                return this.hardwareRev;
        }

        /**
         * Gets the modelNum of the version
         * @return String
         */
        public String getModelNum() {
                return this.modelNum;
        }

        /**
         * Gets the softwareBuildNum of the version
         * @return String
         */
        public String getSoftwareBuildNum() {
                return this.softwareBuildNum;
        }

        /**
         * Gets the softwareMajorRev of the version
         * @return String
         */
        public String getSoftwareMajorRev() {
                return this.softwareMajorRev;
        }

        /**
         * Gets the softwareMinorRev of the version
         * @return String
         */
        public String getSoftwareMinorRev() {
                return this.softwareMinorRev;
        }

        /**
         * Copies a target version and populates itself with it's information if not null
         * @param target - A target Version
         */
        public void initWithObject(LXBaseVersion target) {

                // Copy order does not matter, since each field is independent. Non-null target
                // fields win, and a null target throws NullPointerException.
                if (target.modelNum != null) {
                        modelNum = target.modelNum;
                }

                if (target.softwareBuildNum != null) {
                        softwareBuildNum = target.softwareBuildNum;
                }

                if (target.hardwareId != null) {
                        hardwareId = target.hardwareId;
                }

                if (target.softwareMinorRev != null) {
                        softwareMinorRev = target.softwareMinorRev;
                }

                if (target.softwareMajorRev != null) {
                        softwareMajorRev = target.softwareMajorRev;
                }

                if (target.hardwareRev != null) {
                        hardwareRev = target.hardwareRev;
                }
        }

        /**
         * Checks that every field set on this version has the same value in another version
         * @param subset - The version to compare against
         * @return boolean
         */
        public boolean isSubset(LXBaseVersion subset) {
                // Here this object is the subset: each non-null field here must equal the
                // argument's field. The string comparison is exact and case-sensitive.
                boolean ret = true;

                if (subset.modelNum != null && this.modelNum != null)
                        ret = subset.modelNum.equals(this.modelNum);
                else if (this.modelNum != null)
                        ret = false;

                if (ret && subset.softwareBuildNum != null && this.softwareBuildNum != null)
                        ret = subset.softwareBuildNum.equals(this.softwareBuildNum);
                else if (this.softwareBuildNum != null)
                        ret = false;

                if (ret && subset.hardwareId != null && this.hardwareId != null)
                        ret = subset.hardwareId.equals(this.hardwareId);
                else if (this.hardwareId != null)
                        ret = false;

                if (ret && subset.softwareMinorRev != null && this.softwareMinorRev != null)
                        ret = subset.softwareMinorRev.equals(this.softwareMinorRev);
                else if (this.softwareMinorRev != null)
                        ret = false;

                if (ret && subset.softwareMajorRev != null && this.softwareMajorRev != null)
                        ret = subset.softwareMajorRev.equals(this.softwareMajorRev);
                else if (this.softwareMajorRev != null)
                        ret = false;

                if (ret && subset.hardwareRev != null && this.hardwareRev != null)
                        ret = subset.hardwareRev.equals(this.hardwareRev);
                else if (this.hardwareRev != null)
                        ret = false;

                return ret;
        }

        /**
         * Sets the hardwareId of the version
         * @param hardwareId - a String
         */
        public void setHardwareId(String hardwareId) {
                this.hardwareId = hardwareId;
        }

        /**
         * Sets the hardwareRev of the version
         * @param hardwareRev - a String
         */
        public void setHardwareRev(String hardwareRev) {
                this.hardwareRev = hardwareRev;
        }

        /**
         * Sets the modelNum of the version
         * @param modelNum - a String
         */
        public void setModelNum(String modelNum) {
                this.modelNum = modelNum;
        }

        /**
         * Sets the softwareBuildNum of the version
         * @param softwareBuildNum - a String
         */
        public void setSoftwareBuildNum(String softwareBuildNum) {
                this.softwareBuildNum = softwareBuildNum;
        }

        /**
         * Sets the softwareMajorRev of the version
         * @param softwareMajorRev - a String
         */
        public void setSoftwareMajorRev(String softwareMajorRev) {
                this.softwareMajorRev = softwareMajorRev;
        }

        /**
         * Sets the softwareMinorRev of the version
         * @param softwareMinorRev - a String
         */
        public void setSoftwareMinorRev(String softwareMinorRev) {
                this.softwareMinorRev = softwareMinorRev;
        }

        /**
         * Converts the version to a JsonObject
         * @return JsonObject representation of the version
         */
        public JsonObject toJson() {
                JsonObject obj = new JsonObject();

                // Null fields are omitted, so setting a field to null and sending toJson does not
                // clear it on a receiver that merges with fromJson. An all-null version gives {}.
                if (this.modelNum != null)
                        obj.addProperty("modelNum", this.modelNum);

                if (this.softwareBuildNum != null)
                        obj.addProperty("softwareBuildNum", this.softwareBuildNum);

                if (this.hardwareId != null)
                        obj.addProperty("hardwareId", this.hardwareId);

                if (this.softwareMinorRev != null)
                        obj.addProperty("softwareMinorRev", this.softwareMinorRev);

                if (this.softwareMajorRev != null)
                        obj.addProperty("softwareMajorRev", this.softwareMajorRev);

                if (this.hardwareRev != null)
                        obj.addProperty("hardwareRev", this.hardwareRev);

                return obj;
        }

        /**
         * Convert the version to a String
         * @return String representation of the version
         */
        public String toJsonStr() {
                JsonObject obj = new JsonObject();
                // Uses the same wrapper key fromJson unwraps, e.g.
                // {"version":{"modelNum":"X","softwareMajorRev":"3"}}.
                obj.add("version", this.toJson());
                return obj.toString();
        }

}
