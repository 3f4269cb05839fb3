/*
 * Wraps one optional value, drawn from a fixed set of wire strings, and moves it between Gson JSON
 * and Java. fromJson reads it, stepping into a nested "homekitFirmwareCertificationUtils" object
 * when present. toJsonStr writes it back under that key, so the two round-trip. A null value means
 * not set: toJson omits it, initWithObject skips it and isSubset accepts it against anything.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonObject;

public class LXHomekitFirmwareCertificationUtils {

        /* enums */
        public enum LXProcessCertFirmwareCandidate {
            /**
             * Matching is exact, so only "ProcessFirmware" with this capitalisation maps here;
             * "processfirmware" parses to null.
             */
            PROCESSCERTFIRMWARECANDIDATEPROCESSFIRMWARE		("ProcessFirmware"),
            PROCESSCERTFIRMWARECANDIDATENONE		        ("none"),
            PROCESSCERTFIRMWARECANDIDATEERROR		        ("error")
            ; //enum separator

            protected String strValue;

            private LXProcessCertFirmwareCandidate(String strValue) {
                this.strValue = strValue;
            }

            /**
             * Returns the first constant whose string equals the argument, or null for null or
             * unmatched input.
             */
            public static LXProcessCertFirmwareCandidate fromString(String string) {
                if (string != null) {
                    for (LXProcessCertFirmwareCandidate constant : LXProcessCertFirmwareCandidate.values()) {
                        if (string.equals(constant.strValue)) {
                            return constant;
                        }
                    }
                }
                return null;
            }

            /**
             * Unlike toString, tolerates a null constant and returns null.
             */
            public static String getString(LXProcessCertFirmwareCandidate constant) {
                return (constant != null) ? constant.strValue : null;
            }

            public String toString() {
                return strValue;
            }
        }


        /* fields */
        protected LXProcessCertFirmwareCandidate processCertFirmwareCandidate;


/* constructors */
        public LXHomekitFirmwareCertificationUtils() {
            super();
        }

        /**
         * Any parsing exception is logged by fromJson rather than thrown, leaving the field null.
         */
        public LXHomekitFirmwareCertificationUtils(JsonObject jsonObject) {
            super();
            this.fromJson(jsonObject);
        }


        /* read methods */
        public void fromJson(JsonObject jsonObject) {
            // Absent keys and non-primitive values leave the field unchanged. An unknown string
            // sets it to null, overwriting any earlier value. A null argument is caught and logged
            // here.
            try {
                /* Handle case when JSON is wrapped in an extra layer */
                if (jsonObject.has("homekitFirmwareCertificationUtils") && jsonObject.get("homekitFirmwareCertificationUtils").isJsonObject()) {
                    jsonObject = jsonObject.getAsJsonObject("homekitFirmwareCertificationUtils");
                }

                /* Parse needed values */
                if (jsonObject.has("processCertFirmwareCandidate") && jsonObject.get("processCertFirmwareCandidate").isJsonPrimitive()) {
                    this.processCertFirmwareCandidate = LXHomekitFirmwareCertificationUtils.LXProcessCertFirmwareCandidate.fromString(jsonObject.get("processCertFirmwareCandidate").getAsString());
                }


            }
            catch (Exception e) {
                System.out.println("homekitFirmwareCertificationUtils: exception in JSON parsing" + e);
            }
        }


        /* getters */
        public LXProcessCertFirmwareCandidate getProcessCertFirmwareCandidate() {
            return this.processCertFirmwareCandidate;
        }


        /* helper methods */
        public void initWithObject(LXHomekitFirmwareCertificationUtils objectToInitWith) {
            // Takes the argument's value only when it is non-null; a null argument throws.
            if (objectToInitWith.processCertFirmwareCandidate != null) {
                this.processCertFirmwareCandidate = objectToInitWith.processCertFirmwareCandidate;
            }
        }

        public boolean isSubset(LXHomekitFirmwareCertificationUtils subsetCandidate) {
            boolean isSubset = true;

            // If this object's value is null, the result stays true whatever the candidate holds.
            // Otherwise the candidate needs an equal value; for example, this NONE against
            // candidate null gives false.
            if (subsetCandidate.processCertFirmwareCandidate != null && this.processCertFirmwareCandidate != null) {
                isSubset = subsetCandidate.processCertFirmwareCandidate.equals(this.processCertFirmwareCandidate);
            }
            else if (this.processCertFirmwareCandidate != null) {
                isSubset = false;
            }

            return isSubset;
        }


        /* setters */
        public void setProcessCertFirmwareCandidate(LXProcessCertFirmwareCandidate processCertFirmwareCandidate) {
            this.processCertFirmwareCandidate = processCertFirmwareCandidate;
        }


        /* write methods */
        public JsonObject toJson() {
            JsonObject jsonObject = new JsonObject();
            // A null field yields an empty object.
            if (this.processCertFirmwareCandidate != null) {
                jsonObject.addProperty("processCertFirmwareCandidate", this.processCertFirmwareCandidate.toString());
            }

            return jsonObject;
        }

        /**
         * Output looks like
         * {"homekitFirmwareCertificationUtils":{"processCertFirmwareCandidate":"ProcessFirmware"}}.
         */
        public String toJsonStr() {
            JsonObject jsonObject = new JsonObject();
            jsonObject.add("homekitFirmwareCertificationUtils", this.toJson());

            return jsonObject.toString();
        }
    }
