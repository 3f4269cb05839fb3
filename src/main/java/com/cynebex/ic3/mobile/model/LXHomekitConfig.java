/*
 * Holds two optional settings, each limited to a fixed set of wire strings, and converts them to
 * and from Gson JSON objects. fromJson reads them from an object, first stepping into a nested
 * "config" object when one is present. toJsonStr writes them back under that same key, so its
 * output parses back through the JSON constructor. A null field means not set: toJson omits it,
 * initWithObject does not copy it, and isSubset places no requirement on it.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonObject;

public class LXHomekitConfig  {

        /* enums */
        public enum LXAutoWACModeConfig {
            /**
             * Each constant stores the exact JSON string; "none" and "error" are parsed like any
             * other value.
             */
            AUTOWACMODECONFIGON		        ("on"),
            AUTOWACMODECONFIGOFF		    ("off"),
            AUTOWACMODECONFIGNONE		    ("none"),
            AUTOWACMODECONFIGERROR		    ("error")
            ; //enum separator

            protected String strValue;

            private LXAutoWACModeConfig(String strValue) {
                this.strValue = strValue;
            }

            /**
             * Case-sensitive scan of values(): "ON", " on" or a null argument all yield null.
             */
            public static LXAutoWACModeConfig fromString(String string) {
                if (string != null) {
                    for (LXAutoWACModeConfig constant : LXAutoWACModeConfig.values()) {
                        if (string.equals(constant.strValue)) {
                            return constant;
                        }
                    }
                }
                return null;
            }

            /**
             * Null-safe form of toString, returning null for a null constant.
             */
            public static String getString(LXAutoWACModeConfig constant) {
                return (constant != null) ? constant.strValue : null;
            }

            public String toString() {
                return strValue;
            }
        }

        public enum LXWacConfig {
            WACCONFIGON		            ("on"),
            WACCONFIGOFF		        ("off"),
            WACCONFIGNONE		        ("none"),
            WACCONFIGERROR		        ("error")
            ; //enum separator

            protected String strValue;

            private LXWacConfig(String strValue) {
                this.strValue = strValue;
            }

            public static LXWacConfig fromString(String string) {
                if (string != null) {
                    for (LXWacConfig constant : LXWacConfig.values()) {
                        if (string.equals(constant.strValue)) {
                            return constant;
                        }
                    }
                }
                return null;
            }

            public static String getString(LXWacConfig constant) {
                return (constant != null) ? constant.strValue : null;
            }

            public String toString() {
                return strValue;
            }
        }


        /* fields */
        protected LXAutoWACModeConfig autoWACModeConfig;
        /**
         * Both fields stay null until a setter, fromJson or initWithObject assigns them.
         */
        protected LXWacConfig wacConfig;


/* constructors */
        public LXHomekitConfig() {
            super();
        }

        public LXHomekitConfig(JsonObject jsonObject) {
            super();
            this.fromJson(jsonObject);
        }


        /* read methods */
        public void fromJson(JsonObject jsonObject) {
            // A null argument throws inside the try and is only logged. An absent key, or one
            // holding an object, array or JSON null, leaves its field as it was. A primitive that
            // matches no wire string stores null, so "wacConfig":"maybe" clears a previous
            // WACCONFIGON.
            try {
                /* Handle case when JSON is wrapped in an extra layer */
                if (jsonObject.has("config") && jsonObject.get("config").isJsonObject()) {
                    jsonObject = jsonObject.getAsJsonObject("config");
                }

                /* Parse needed values */
                if (jsonObject.has("autoWACModeConfig") && jsonObject.get("autoWACModeConfig").isJsonPrimitive()) {
                    this.autoWACModeConfig = LXHomekitConfig.LXAutoWACModeConfig.fromString(jsonObject.get("autoWACModeConfig").getAsString());
                }

                if (jsonObject.has("wacConfig") && jsonObject.get("wacConfig").isJsonPrimitive()) {
                    this.wacConfig = LXHomekitConfig.LXWacConfig.fromString(jsonObject.get("wacConfig").getAsString());
                }


            }
            catch (Exception e) {
                System.out.println("homekitConfig: exception in JSON parsing" + e);
            }
        }


        /* getters */
        public LXAutoWACModeConfig getAutoWACModeConfig() {
            return this.autoWACModeConfig;
        }
        public LXWacConfig getWacConfig() {
            return this.wacConfig;
        }


        /* helper methods */
        public void initWithObject(LXHomekitConfig objectToInitWith) {
            // Copies only the argument's non-null fields over this object's; the argument itself
            // must not be null.
            if (objectToInitWith.autoWACModeConfig != null) {
                this.autoWACModeConfig = objectToInitWith.autoWACModeConfig;
            }

            if (objectToInitWith.wacConfig != null) {
                this.wacConfig = objectToInitWith.wacConfig;
            }
        }

        /**
         * True when every field set on this object has an equal value on the candidate. For
         * example, this {on, null} against candidate {on, off} gives true. This {on, off} against
         * {on, null} gives false, since wacConfig is set here and missing there. A null candidate
         * throws.
         */
        public boolean isSubset(LXHomekitConfig subsetCandidate) {
            boolean isSubset = true;

            if (subsetCandidate.autoWACModeConfig != null && this.autoWACModeConfig != null) {
                isSubset = subsetCandidate.autoWACModeConfig.equals(this.autoWACModeConfig);
            }
            else if (this.autoWACModeConfig != null) {
                isSubset = false;
            }

            // Checking isSubset first keeps a mismatch found above from being overwritten by this
            // comparison.
            if (isSubset && subsetCandidate.wacConfig != null && this.wacConfig != null) {
                isSubset = subsetCandidate.wacConfig.equals(this.wacConfig);
            }
            else if (this.wacConfig != null) {
                isSubset = false;
            }

            return isSubset;
        }


        /* setters */
        public void setAutoWACModeConfig(LXAutoWACModeConfig autoWACModeConfig) {
            this.autoWACModeConfig = autoWACModeConfig;
        }
        public void setWacConfig(LXWacConfig wacConfig) {
            this.wacConfig = wacConfig;
        }


        /* write methods */
        public JsonObject toJson() {
            // Null fields are skipped, so an object with nothing set gives {}.
            JsonObject jsonObject = new JsonObject();
            if (this.autoWACModeConfig != null) {
                jsonObject.addProperty("autoWACModeConfig", this.autoWACModeConfig.toString());
            }
            if (this.wacConfig != null) {
                jsonObject.addProperty("wacConfig", this.wacConfig.toString());
            }

            return jsonObject;
        }

        /**
         * Produces for example {"config":{"autoWACModeConfig":"on"}}, the wrapped shape that
         * fromJson unwraps.
         */
        public String toJsonStr() {
            JsonObject jsonObject = new JsonObject();
            jsonObject.add("config", this.toJson());

            return jsonObject.toString();
        }
    }
