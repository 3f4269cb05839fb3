/*
 * Wraps a single optional state value, one of five wire strings, and converts it to and from Gson
 * JSON. fromJson reads it bare or from inside a "resetHomekit" object. toJsonStr writes it under
 * that same key, so the output reads back unchanged. A null state means not set for the JSON
 * writer, initWithObject and isSubset alike.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonObject;

public class LXHomekitReset {

        /* enums */
        public enum LXState {
            /**
             * There is no "none" constant in this set, so the string "none" parses to null.
             */
            STATERUN		        ("run"),
            STATERESET		        ("reset"),
            STATEFACTORYRESET		("factoryreset"),
            STATEREBOOT		        ("reboot"),
            STATEERROR		        ("error")
            ; //enum separator

            protected String strValue;

            private LXState(String strValue) {
                this.strValue = strValue;
            }

            /**
             * Exact, case-sensitive match against each constant's string; "Reboot" or null gives
             * null.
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

            /**
             * Returns null for a null constant, where toString would throw.
             */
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
        public LXHomekitReset() {
            super();
        }

        public LXHomekitReset(JsonObject jsonObject) {
            super();
            this.fromJson(jsonObject);
        }


        /* read methods */
        public void fromJson(JsonObject jsonObject) {
            // An unknown string stores null even over an earlier state, while an absent or
            // non-primitive "state" leaves it alone. A null argument only reaches the catch block.
            try {
                /* Handle case when JSON is wrapped in an extra layer */
                if (jsonObject.has("resetHomekit") && jsonObject.get("resetHomekit").isJsonObject()) {
                    jsonObject = jsonObject.getAsJsonObject("resetHomekit");
                }

                /* Parse needed values */
                if (jsonObject.has("state") && jsonObject.get("state").isJsonPrimitive()) {
                    this.state = LXHomekitReset.LXState.fromString(jsonObject.get("state").getAsString());
                }


            }
            catch (Exception e) {
                System.out.println("homekitReset: exception in JSON parsing" + e);
            }
        }


        /* getters */
        public LXState getState() {
            return this.state;
        }


        /* helper methods */
        public void initWithObject(LXHomekitReset objectToInitWith) {
            // Keeps the current state when the argument's is null; the argument must not be null.
            if (objectToInitWith.state != null) {
                this.state = objectToInitWith.state;
            }
        }

        public boolean isSubset(LXHomekitReset subsetCandidate) {
            boolean isSubset = true;

            // True if this state is null or equal to the candidate's. For example, this REBOOT
            // against candidate RUN or null gives false.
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
            if (this.state != null) {
                jsonObject.addProperty("state", this.state.toString());
            }

            return jsonObject;
        }

        public String toJsonStr() {
            JsonObject jsonObject = new JsonObject();
            // Output looks like {"resetHomekit":{"state":"factoryreset"}}.
            jsonObject.add("resetHomekit", this.toJson());

            return jsonObject.toString();
        }
    }
