/*
 * Holds two optional Boolean flags and converts them to and from Gson JSON. fromJson reads them
 * from the given object or from a nested "identify" object. toJsonStr writes that same wrapper, so
 * its output reads back unchanged. A null flag means not set: it is left out of JSON, skipped by
 * initWithObject and ignored on this side of isSubset.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXHomekitIdentify  {

        /* fields */
        protected Boolean isIdentify;
        /**
         * Independent of isIdentify; nothing here keeps the two flags consistent.
         */
        protected Boolean isIdentifyStopped;


/* constructors */
        public LXHomekitIdentify() {
            super();
        }

        public LXHomekitIdentify(JsonObject jsonObject) {
            super();
            // Exceptions during parsing are swallowed by fromJson, so construction completes with
            // any unparsed flags null.
            this.fromJson(jsonObject);
        }


        /* read methods */
        public void fromJson(JsonObject jsonObject) {
            // Only present, primitive values are taken, and a string such as "yes" becomes false
            // through Gson's getAsBoolean. JSON null or an array leaves the flag as it was. A null
            // argument is caught and printed.
            try {
                /* Handle case when JSON is wrapped in an extra layer */
                if (jsonObject.has("identify") && jsonObject.get("identify").isJsonObject()) {
                    jsonObject = jsonObject.getAsJsonObject("identify");
                }

                /* Parse needed values */
                if (jsonObject.has("isIdentify")) {
                    JsonElement jsonElement = jsonObject.get("isIdentify");
                    if (jsonElement.isJsonPrimitive()) {
                        this.isIdentify = jsonElement.getAsJsonPrimitive().getAsBoolean();
                    }
                }

                if (jsonObject.has("isIdentifyStopped")) {
                    JsonElement jsonElement = jsonObject.get("isIdentifyStopped");
                    if (jsonElement.isJsonPrimitive()) {
                        this.isIdentifyStopped = jsonElement.getAsJsonPrimitive().getAsBoolean();
                    }
                }


            }
            catch (Exception e) {
                System.out.println("homekitIdentify: exception in JSON parsing" + e);
            }
        }


        /* getters */
        public Boolean getIsIdentify() {
            return this.isIdentify;
        }
        public Boolean getIsIdentifyStopped() {
            return this.isIdentifyStopped;
        }


        /* helper methods */
        public void initWithObject(LXHomekitIdentify objectToInitWith) {
            // Merges non-null flags from the argument, which must not be null.
            if (objectToInitWith.isIdentify != null) {
                this.isIdentify = objectToInitWith.isIdentify;
            }

            if (objectToInitWith.isIdentifyStopped != null) {
                this.isIdentifyStopped = objectToInitWith.isIdentifyStopped;
            }
        }

        public boolean isSubset(LXHomekitIdentify subsetCandidate) {
            boolean isSubset = true;

            // Boolean.equals compares values, so two separately boxed true flags match. For
            // example, this {true, null} against candidate {true, true} gives true, and against
            // {false, null} gives false.
            if (subsetCandidate.isIdentify != null && this.isIdentify != null) {
                isSubset = subsetCandidate.isIdentify.equals(this.isIdentify);
            }
            else if (this.isIdentify != null) {
                isSubset = false;
            }

            // A failure on isIdentify short-circuits here and leaves the result false.
            if (isSubset && subsetCandidate.isIdentifyStopped != null && this.isIdentifyStopped != null) {
                isSubset = subsetCandidate.isIdentifyStopped.equals(this.isIdentifyStopped);
            }
            else if (this.isIdentifyStopped != null) {
                isSubset = false;
            }

            return isSubset;
        }


        /* setters */
        public void setIsIdentify(Boolean isIdentify) {
            this.isIdentify = isIdentify;
        }
        public void setIsIdentifyStopped(Boolean isIdentifyStopped) {
            this.isIdentifyStopped = isIdentifyStopped;
        }


        /* write methods */
        public JsonObject toJson() {
            // Nothing set gives {}.
            JsonObject jsonObject = new JsonObject();
            if (this.isIdentify != null) {
                jsonObject.addProperty("isIdentify", this.isIdentify);
            }
            if (this.isIdentifyStopped != null) {
                jsonObject.addProperty("isIdentifyStopped", this.isIdentifyStopped);
            }

            return jsonObject;
        }

        /**
         * Output looks like {"identify":{"isIdentify":true,"isIdentifyStopped":false}}.
         */
        public String toJsonStr() {
            JsonObject jsonObject = new JsonObject();
            jsonObject.add("identify", this.toJson());

            return jsonObject.toString();
        }
    }
