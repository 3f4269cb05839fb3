/*
 * Carries an optional user notification reply, one of a fixed set of wire strings, and converts it
 * to and from Gson JSON. fromJson accepts the value either bare or inside a
 * "homekitFirmwareNotificationResponse" object. toJsonStr emits that same wrapper, so written
 * output reads back unchanged. A null value stands for not set throughout: it is left out of JSON,
 * not copied by initWithObject and imposes nothing in isSubset.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonObject;

public class LXHomekitFirmwareNotificationResponse {

        /* enums */
        public enum LXHomekitFwmUserNotification {
            /**
             * ACK and NACK are matched in upper case only; "ack" parses to null.
             */
            HOMEKITFWMUSERNOTIFICATIONACK		("ACK"),
            HOMEKITFWMUSERNOTIFICATIONNACK		("NACK"),
            HOMEKITFWMUSERNOTIFICATIONNONE		("none"),
            HOMEKITFWMUSERNOTIFICATIONERROR		("error")
            ; //enum separator

            protected String strValue;

            private LXHomekitFwmUserNotification(String strValue) {
                this.strValue = strValue;
            }

            /**
             * Walks values() in declaration order and returns the first exact, case-sensitive
             * match, or null.
             */
            public static LXHomekitFwmUserNotification fromString(String string) {
                if (string != null) {
                    for (LXHomekitFwmUserNotification constant : LXHomekitFwmUserNotification.values()) {
                        if (string.equals(constant.strValue)) {
                            return constant;
                        }
                    }
                }
                return null;
            }

            /**
             * Static null-safe variant of toString.
             */
            public static String getString(LXHomekitFwmUserNotification constant) {
                return (constant != null) ? constant.strValue : null;
            }

            public String toString() {
                return strValue;
            }
        }


        /* fields */
        protected LXHomekitFwmUserNotification homekitFwmUserNotification;


/* constructors */
        public LXHomekitFirmwareNotificationResponse() {
            super();
        }

        /**
         * Parses through fromJson, whose catch means malformed input leaves the field null instead
         * of failing construction.
         */
        public LXHomekitFirmwareNotificationResponse(JsonObject jsonObject) {
            super();
            this.fromJson(jsonObject);
        }


        /* read methods */
        public void fromJson(JsonObject jsonObject) {
            // The field changes only when the key holds a JSON primitive. Its getAsString text is
            // then matched, so a number such as 1 becomes "1" and maps to null. A null argument
            // ends in the catch block.
            try {
                /* Handle case when JSON is wrapped in an extra layer */
                if (jsonObject.has("homekitFirmwareNotificationResponse") && jsonObject.get("homekitFirmwareNotificationResponse").isJsonObject()) {
                    jsonObject = jsonObject.getAsJsonObject("homekitFirmwareNotificationResponse");
                }

                /* Parse needed values */
                if (jsonObject.has("homekitFwmUserNotification") && jsonObject.get("homekitFwmUserNotification").isJsonPrimitive()) {
                    this.homekitFwmUserNotification = LXHomekitFirmwareNotificationResponse.LXHomekitFwmUserNotification.fromString(jsonObject.get("homekitFwmUserNotification").getAsString());
                }


            }
            catch (Exception e) {
                System.out.println("homekitFirmwareNotificationResponse: exception in JSON parsing" + e);
            }
        }


        /* getters */
        public LXHomekitFwmUserNotification getHomekitFwmUserNotification() {
            return this.homekitFwmUserNotification;
        }


        /* helper methods */
        public void initWithObject(LXHomekitFirmwareNotificationResponse objectToInitWith) {
            // A non-null value wins and a null keeps the current one; the argument must be
            // non-null.
            if (objectToInitWith.homekitFwmUserNotification != null) {
                this.homekitFwmUserNotification = objectToInitWith.homekitFwmUserNotification;
            }
        }

        public boolean isSubset(LXHomekitFirmwareNotificationResponse subsetCandidate) {
            boolean isSubset = true;

            // For example, this ACK against candidate ACK gives true, and against NACK or null
            // gives false. A null value here gives true for any candidate.
            if (subsetCandidate.homekitFwmUserNotification != null && this.homekitFwmUserNotification != null) {
                isSubset = subsetCandidate.homekitFwmUserNotification.equals(this.homekitFwmUserNotification);
            }
            else if (this.homekitFwmUserNotification != null) {
                isSubset = false;
            }

            return isSubset;
        }


        /* setters */
        public void setHomekitFwmUserNotification(LXHomekitFwmUserNotification homekitFwmUserNotification) {
            this.homekitFwmUserNotification = homekitFwmUserNotification;
        }


        /* write methods */
        public JsonObject toJson() {
            JsonObject jsonObject = new JsonObject();
            // Omitted when null, so the result may be {}.
            if (this.homekitFwmUserNotification != null) {
                jsonObject.addProperty("homekitFwmUserNotification", this.homekitFwmUserNotification.toString());
            }

            return jsonObject;
        }

        /**
         * Output looks like
         * {"homekitFirmwareNotificationResponse":{"homekitFwmUserNotification":"ACK"}}.
         */
        public String toJsonStr() {
            JsonObject jsonObject = new JsonObject();
            jsonObject.add("homekitFirmwareNotificationResponse", this.toJson());

            return jsonObject.toString();
        }
    }
