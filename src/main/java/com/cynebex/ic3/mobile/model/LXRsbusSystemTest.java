/*
 * Holds a test's tid, name and explanation and converts them to and from Gson JSON, accepting the
 * bare object or one wrapped under "test". toJson writes only the non-null fields and toJsonStr
 * adds the "test" wrapper. initWithObject overlays non-null fields from another instance, and
 * isSubset checks that each field set here equals obj's.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXRsbusSystemTest {

    protected Integer tid;
    protected String explanation;
    protected String name;

    public LXRsbusSystemTest() {
    }

    public LXRsbusSystemTest(JsonObject json) {
        fromJson(json);
    }

    public void fromJson(JsonObject json) {
        try {
            if (json.has(PROPERTY_TEST)
                    && (json.get(PROPERTY_TEST)).isJsonObject()) {

                json = json.getAsJsonObject(PROPERTY_TEST);
            }

            // tid is read first, so a non-numeric tid throws in getAsInt and the catch leaves
            // explanation and name unread.
            if (json.has(PROPERTY_TID)) {
                JsonElement tmp = json.get(PROPERTY_TID);
                if (tmp.isJsonPrimitive()) {
                    this.tid = tmp.getAsJsonPrimitive().getAsInt();
                }
            }

            if (json.has(PROPERTY_EXPLANATION)) {
                JsonElement tmp = json.get(PROPERTY_EXPLANATION);
                if (tmp.isJsonPrimitive()) {
                    this.explanation = tmp.getAsJsonPrimitive().getAsString();
                }
            }

            if (json.has(PROPERTY_NAME)) {
                JsonElement tmp = json.get(PROPERTY_NAME);
                if (tmp.isJsonPrimitive()) {
                    this.name = tmp.getAsJsonPrimitive().getAsString();
                }
            }
        } catch (Exception e) {
            // Parse errors, including a null json, are only printed.
            System.out.println("rsbusSystemTest: exception in JSON parsing" + e);
        }
    }

    public String getExplanation() {
        return explanation;
    }

    public String getName() {
        return name;
    }

    public Integer getTid() {
        return tid;
    }

    /**
     * Only obj's non-null fields overwrite these, so merging a test that carries just a name keeps
     * the current tid and explanation.
     */
    public void initWithObject(LXRsbusSystemTest obj) {
        if (obj.tid != null) {
            this.tid = obj.tid;
        }

        if (obj.explanation != null) {
            this.explanation = obj.explanation;
        }

        if (obj.name != null) {
            this.name = obj.name;
        }
    }

    /**
     * Null fields here are wildcards and set fields must be set and equal in obj. For example tid
     * 4 here against obj with tid 4 and a name gives true, while tid 4 against tid 5 gives false
     * and skips the later comparisons.
     */
    public boolean isSubset(LXRsbusSystemTest obj) {
        boolean result = true;

        if (obj.tid != null && this.tid != null) {
            result = obj.tid.equals(this.tid);
        } else if (this.tid != null) {
            result = false;
        }

        if (result == true && obj.explanation != null
                && this.explanation != null) {
            result = obj.explanation.equals(this.explanation);
        } else if (this.explanation != null) {
            result = false;
        }

        if (result == true && obj.name != null && this.name != null) {
            result = obj.name.equals(this.name);
        } else if (this.name != null) {
            result = false;
        }

        return result;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTid(Integer tid) {
        this.tid = tid;
    }

    /**
     * Omits null fields, so an empty test serialises as {} and toJsonStr then gives {"test":{}}.
     */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();

        if (this.tid != null) {
            json.addProperty(PROPERTY_TID, this.tid);
        }

        if (this.explanation != null) {
            json.addProperty(PROPERTY_EXPLANATION, this.explanation);
        }

        if (this.name != null) {
            json.addProperty(PROPERTY_NAME, this.name);
        }

        return json;
    }

    public String toJsonStr() {
        JsonObject json = new JsonObject();

        json.add(PROPERTY_TEST, toJson());

        return json.toString();
    }

    private static final String PROPERTY_TEST = "test";
    private static final String PROPERTY_TID = "tid";
    private static final String PROPERTY_EXPLANATION = "explanation";
    private static final String PROPERTY_NAME = "name";

}
