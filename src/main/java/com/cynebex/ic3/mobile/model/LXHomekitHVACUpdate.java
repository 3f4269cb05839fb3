/*
 * Holds up to three optional values, two Booleans and a string, and converts them to and from Gson
 * JSON. fromJson reads them either bare or wrapped in a "homekitHVACUpdate" object. toJson writes
 * them in the same key order, and toJsonStr adds that wrapper back. Boxed types let null mean not
 * set: the JSON writers omit it, initWithObject skips it and isSubset leaves it unconstrained.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXHomekitHVACUpdate  {

        /* fields */
        protected Boolean hold;
        /**
         * Kept as whatever string the JSON held; no date parsing or format check is done.
         */
        protected String holdTimestamp;
        protected Boolean triggerHVACUpdate;


/* constructors */
        public LXHomekitHVACUpdate() {
            super();
        }

        public LXHomekitHVACUpdate(JsonObject jsonObject) {
            super();
            this.fromJson(jsonObject);
        }


        /* read methods */
        public void fromJson(JsonObject jsonObject) {
            // Each key is read only if present and primitive, so JSON null or an object leaves its
            // field as before. getAsBoolean on a string primitive goes through
            // Boolean.parseBoolean, so "true" in any letter case gives true and any other text
            // gives false. A number for holdTimestamp is kept as its text, so 42 becomes "42". A
            // null argument is caught and logged.
            try {
                /* Handle case when JSON is wrapped in an extra layer */
                if (jsonObject.has("homekitHVACUpdate") && jsonObject.get("homekitHVACUpdate").isJsonObject()) {
                    jsonObject = jsonObject.getAsJsonObject("homekitHVACUpdate");
                }

                /* Parse needed values */
                if (jsonObject.has("triggerHVACUpdate")) {
                    JsonElement jsonElement = jsonObject.get("triggerHVACUpdate");
                    if (jsonElement.isJsonPrimitive()) {
                        this.triggerHVACUpdate = jsonElement.getAsJsonPrimitive().getAsBoolean();
                    }
                }

                if (jsonObject.has("hold")) {
                    JsonElement jsonElement = jsonObject.get("hold");
                    if (jsonElement.isJsonPrimitive()) {
                        this.hold = jsonElement.getAsJsonPrimitive().getAsBoolean();
                    }
                }

                if (jsonObject.has("holdTimestamp")) {
                    JsonElement jsonElement = jsonObject.get("holdTimestamp");
                    if (jsonElement.isJsonPrimitive()) {
                        this.holdTimestamp = jsonElement.getAsJsonPrimitive().getAsString();
                    }
                }


            }
            catch (Exception e) {
                System.out.println("homekitHVACUpdate: exception in JSON parsing" + e);
            }
        }


        /* getters */
        public Boolean getHold() {
            return this.hold;
        }
        public String getHoldTimestamp() {
            return this.holdTimestamp;
        }
        public Boolean getTriggerHVACUpdate() {
            return this.triggerHVACUpdate;
        }


        /* helper methods */
        public void initWithObject(LXHomekitHVACUpdate objectToInitWith) {
            // Each non-null field of the argument overwrites this one; nulls there are ignored.
            // Passing null throws.
            if (objectToInitWith.triggerHVACUpdate != null) {
                this.triggerHVACUpdate = objectToInitWith.triggerHVACUpdate;
            }

            if (objectToInitWith.hold != null) {
                this.hold = objectToInitWith.hold;
            }

            if (objectToInitWith.holdTimestamp != null) {
                this.holdTimestamp = objectToInitWith.holdTimestamp;
            }
        }

        public boolean isSubset(LXHomekitHVACUpdate subsetCandidate) {
            boolean isSubset = true;

            // Fields are checked in the order triggerHVACUpdate, hold, holdTimestamp; once one
            // fails, the isSubset guard keeps the result false. For example, this {true, null,
            // null} against candidate {true, false, "x"} gives true.
            if (subsetCandidate.triggerHVACUpdate != null && this.triggerHVACUpdate != null) {
                isSubset = subsetCandidate.triggerHVACUpdate.equals(this.triggerHVACUpdate);
            }
            else if (this.triggerHVACUpdate != null) {
                isSubset = false;
            }

            if (isSubset && subsetCandidate.hold != null && this.hold != null) {
                isSubset = subsetCandidate.hold.equals(this.hold);
            }
            else if (this.hold != null) {
                isSubset = false;
            }

            // String equality is exact, so timestamps that differ only in format count as
            // different.
            if (isSubset && subsetCandidate.holdTimestamp != null && this.holdTimestamp != null) {
                isSubset = subsetCandidate.holdTimestamp.equals(this.holdTimestamp);
            }
            else if (this.holdTimestamp != null) {
                isSubset = false;
            }

            return isSubset;
        }


        /* setters */
        public void setHold(Boolean hold) {
            this.hold = hold;
        }
        public void setHoldTimestamp(String holdTimestamp) {
            this.holdTimestamp = holdTimestamp;
        }
        public void setTriggerHVACUpdate(Boolean triggerHVACUpdate) {
            this.triggerHVACUpdate = triggerHVACUpdate;
        }


        /* write methods */
        public JsonObject toJson() {
            // addProperty takes the Boolean and String as they are, so booleans stay JSON
            // booleans.
            JsonObject jsonObject = new JsonObject();
            if (this.triggerHVACUpdate != null) {
                jsonObject.addProperty("triggerHVACUpdate", this.triggerHVACUpdate);
            }
            if (this.hold != null) {
                jsonObject.addProperty("hold", this.hold);
            }
            if (this.holdTimestamp != null) {
                jsonObject.addProperty("holdTimestamp", this.holdTimestamp);
            }

            return jsonObject;
        }

        /**
         * Gives for example {"homekitHVACUpdate":{"hold":true}} when only hold is set.
         */
        public String toJsonStr() {
            JsonObject jsonObject = new JsonObject();
            jsonObject.add("homekitHVACUpdate", this.toJson());

            return jsonObject.toString();
        }
    }
