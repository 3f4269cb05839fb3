/*
 * Carries one optional state value from a fixed set of wire strings and converts it to and from
 * Gson JSON. fromJson reads it directly or from a nested "homekitState" object. toJsonStr writes
 * that same wrapper, so output round-trips. A null state is treated as not set when writing JSON,
 * merging with initWithObject and comparing with isSubset.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonObject;

public class LXHomekitState {

        /* enums */
        public enum LXState {
            /**
             * These constants keep the exact upper-case strings, underscores included. This
             * LXState is a separate type from the LXState nested in LXHomekitReset, so values
             * cannot be passed between them.
             */
            STATEUPDATE_STATE_INIT_HK		("UPDATE_STATE_INIT_HK"),
            STATEUPDATE_STATE_EXIT_HK		("UPDATE_STATE_EXIT_HK"),
            STATENONE		                ("none"),
            STATEERROR		                ("error")
            ; //enum separator

            protected String strValue;

            private LXState(String strValue) {
                this.strValue = strValue;
            }

            /**
             * Returns the constant whose string equals the argument exactly, or null for null or
             * anything else.
             */
            public static LXState fromString(String string) {
                if (string != null) {
                    for (LXState constant : LXState.values()) {
                        if (string.equals(constant.strValue)) {
                            return constant;
                        }
                    }
                }
                return null;
            }

            public static String getString(LXState constant) {
                return (constant != null) ? constant.strValue : null;
            }

            public String toString() {
                return strValue;
            }
        }


        /* fields */
        protected LXState state;


/* constructors */
        public LXHomekitState() {
            super();
        }

        public LXHomekitState(JsonObject jsonObject) {
            super();
            this.fromJson(jsonObject);
        }


        /* read methods */
        public void fromJson(JsonObject jsonObject) {
            // Only a primitive "state" is read; an unmatched string such as "update_state_init_hk"
            // sets the field to null. A null argument is caught and logged.
            try {
                /* Handle case when JSON is wrapped in an extra layer */
                if (jsonObject.has("homekitState") && jsonObject.get("homekitState").isJsonObject()) {
                    jsonObject = jsonObject.getAsJsonObject("homekitState");
                }

                /* Parse needed values */
                if (jsonObject.has("state") && jsonObject.get("state").isJsonPrimitive()) {
                    this.state = LXHomekitState.LXState.fromString(jsonObject.get("state").getAsString());
                }


            }
            catch (Exception e) {
                System.out.println("homekitState: exception in JSON parsing" + e);
            }
        }


        /* getters */
        public LXState getState() {
            return this.state;
        }


        /* helper methods */
        public void initWithObject(LXHomekitState objectToInitWith) {
            // The argument's state replaces this one only when non-null; a null argument throws.
            if (objectToInitWith.state != null) {
                this.state = objectToInitWith.state;
            }
        }

        public boolean isSubset(LXHomekitState subsetCandidate) {
            boolean isSubset = true;

            // For example, this STATENONE against candidate STATENONE gives true, and against null
            // gives false. A null state here gives true.
            if (subsetCandidate.state != null && this.state != null) {
                isSubset = subsetCandidate.state.equals(this.state);
            }
            else if (this.state != null) {
                isSubset = false;
            }

            return isSubset;
        }


        /* setters */
        public void setState(LXState state) {
            this.state = state;
        }


        /* write methods */
        public JsonObject toJson() {
            JsonObject jsonObject = new JsonObject();
            // A null state gives an empty object.
            if (this.state != null) {
                jsonObject.addProperty("state", this.state.toString());
            }

            return jsonObject;
        }

        /**
         * Output looks like {"homekitState":{"state":"UPDATE_STATE_INIT_HK"}}.
         */
        public String toJsonStr() {
            JsonObject jsonObject = new JsonObject();
            jsonObject.add("homekitState", this.toJson());

            return jsonObject.toString();
        }
    }
