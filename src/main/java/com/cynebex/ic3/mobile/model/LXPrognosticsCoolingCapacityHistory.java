package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * This is a wrapper class used to serialize and deserialize
 * prognostics cooling capacity history data from a device.
 */


public class LXPrognosticsCoolingCapacityHistory {

    /**
     * id is the key that the wrapper's initWithObject merges on, and a null id is turned into 0
     * there.
     */
    protected Integer id;
    protected String timestamp;

    /**
     * Constructor for LXPrognosticsCoolingCapacityHistory.
     */
    public LXPrognosticsCoolingCapacityHistory() {
    }

    /**
     * Constructor for LXPrognosticsCoolingCapacityHistory
     * @param object JsonObject used to instantiate class.
     */
    public LXPrognosticsCoolingCapacityHistory(JsonObject object) {
        fromJson(object);
    }

    /**
     * Populate this class from a Json object.
     *
     * @param object JsonObject to read from
     */
    public void fromJson(JsonObject object) {
        try {
            JsonObject target = object;
            // An entry is read either bare or wrapped under "history".
            if (object.has("history") && object.get("history").isJsonObject()) {
                target = object.getAsJsonObject("history");
            }
            if (target.has("timestamp")) {
                JsonElement retObj = target.get("timestamp");
                if (retObj.isJsonPrimitive()) {
                    // getAsString also accepts numeric and boolean primitives, so 42 becomes "42".
                    // The value is kept as text and not parsed.
                    timestamp = retObj.getAsJsonPrimitive().getAsString();
                }
            }
            if (target.has("id")) {
                JsonElement retObj = target.get("id");
                if (retObj.isJsonPrimitive()) {
                    // A non-numeric string id throws. It is caught below, and because timestamp is
                    // read first, timestamp is already set by then.
                    id = retObj.getAsJsonPrimitive().getAsInt();
                }
            }
        } catch (Exception e) {
            System.out.println("prognosticsCoolingCapacityHistory: exception in JSON parsing" + e);
        }
    }

    /**
     * Get id (Integer).
     * @return id as Integer
     */
    public Integer getId() {
        return id;
    }


    /**
     * Get timestamp (String).
     * @return timestamp as String
     */
    public String getTimestamp() {
        return timestamp;
    }


    /**
     *  Initialize LXPrognosticsCoolingCapacityHistory with another LXPrognosticsCoolingCapacityHistory
     *
     * @param value LXPrognosticsCoolingCapacityHistory to initialize with
     */
    public void initWithObject(LXPrognosticsCoolingCapacityHistory value) {

        // This is a merge: only non-null fields of value are copied. value must not be null.
        if (value.timestamp != null) {
            this.timestamp = value.timestamp;
        }

        if (value.id != null) {
            this.id = value.id;
        }
    }


    /**
     *  Check if this object is a subset of other object
     *
     * @param value LXPrognosticsCoolingCapacityHistory to match with
     */
    public boolean isSubset(LXPrognosticsCoolingCapacityHistory value) {
        boolean retVal = true;

        // Fields null here match anything. A non-null field needs an equal non-null field in
        // value.
        if ((value.timestamp != null) && (timestamp != null)) {
            retVal = value.timestamp.equals(timestamp);
        } else if (timestamp != null) {
            retVal = false;
        }
        if (retVal && ((value.id != null) && (id != null))) {
            retVal = value.id.equals(id);
        } else if (id != null) {
            retVal = false;
        }
        return retVal;
    }

    /**
     * Set id (Integer).
     * @param id Integer to set
     */
    public void setId(Integer id) {
        this.id = id;
    }


    /**
     * Set timestamp (String).
     * @param timestamp String to set
     */
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }


    /**
     * Populate JsonObject with values from this class.
     *
     * @return  JsonObject
     */
    public JsonObject toJson() {
        JsonObject object = new JsonObject();
        // Output is flat, unlike the nested groups in the other prognostics models, and it matches
        // what fromJson reads.
        if (timestamp != null) {
            object.addProperty("timestamp", timestamp);
        }
        if (id != null) {
            object.addProperty("id", id);
        }
        return object;
    }


    /**
     * Populate JSON string with values from this class.
     * @return  JSON formatted String
     */
    public String toJsonStr() {
        JsonObject object = new JsonObject();
        // Wrapped under "history", the same key that fromJson unwraps.
        object.add("history", this.toJson());
        return (object.toString());
    }

    public static class LXPrognosticsCoolingCapacityHistoryWrapper {


        /**
         * This stays null until fromJson or setHistory sets it. toJson treats null as an empty
         * array.
         */
        protected ArrayList<LXPrognosticsCoolingCapacityHistory> history;

        /**
         * Constructor for LXPrognosticsCoolingCapacityHistoryWrapper.
         */
        public LXPrognosticsCoolingCapacityHistoryWrapper() {
        }

        /**
         * Constructor for LXPrognosticsCoolingCapacityHistoryWrapper
         * @param object JsonArray used to instantiate class.
         */
        public LXPrognosticsCoolingCapacityHistoryWrapper(JsonArray object) {
            fromJson(object);
        }

        /**
         * Populate this class from a Json Array.
         *
         * @param a JsonArray to read from
         */
        public void fromJson(JsonArray a) {
            try {
                // A null array leaves history untouched. Otherwise the list is replaced, not
                // merged with existing entries.
                if (a != null) {
                    Iterator<JsonElement> it = a.iterator();
                    history = new ArrayList<LXPrognosticsCoolingCapacityHistory>();
                    while (it.hasNext()) {
                        // The cast throws for a non-object element. The exception is caught below,
                        // leaving history holding only the entries before it.
                        JsonObject element = (JsonObject) it.next();
                        history.add(new LXPrognosticsCoolingCapacityHistory(element));
                    }
                }
            } catch (Exception e) {
                System.out.println("history: exception in JSON parsing" + e);
            }
        }

        /**
         * Get history (ArrayList<LXPrognosticsCoolingCapacityHistory>).
         * @return history as ArrayList<LXPrognosticsCoolingCapacityHistory>
         */
        public ArrayList<LXPrognosticsCoolingCapacityHistory> getHistory() {
            return this.history;
        }


        /**
         *  Initialize LXPrognosticsCoolingCapacityHistoryWrapper with another LXPrognosticsCoolingCapacityHistoryWrapper
         *
         * @param value LXPrognosticsCoolingCapacityHistoryWrapper to initialize with
         */
        public void initWithObject(LXPrognosticsCoolingCapacityHistoryWrapper value) {

            // Entries are merged by id. history must be non-null whenever value holds non-null
            // elements, or the inner loop throws.
            if (value.history != null) {
                for (LXPrognosticsCoolingCapacityHistory element : value.history) {
                    if (element != null) {
                        // Null ids are set to 0 on both the incoming and the existing elements.
                        // This mutates objects owned by value and by this list, and all id-less
                        // entries then collide on 0.
                        if (element.getId() == null) {
                            element.setId(0);
                        }
                        boolean reject = true;
                        // Only the first existing entry with an equal id is merged into. For
                        // example, existing [1] with incoming [2 ts A, 2 ts B] first appends the A
                        // entry, then merges B into it, leaving one id 2 with ts B.
                        for (LXPrognosticsCoolingCapacityHistory subElement : history) {
                            if (subElement != null) {
                                if (subElement.getId() == null) {
                                    subElement.setId(0);
                                }
                                if (subElement.getId().equals(element.getId())) {
                                    reject = false;
                                    subElement.initWithObject(element);
                                    break;
                                }
                            }
                        }
                        if (reject) {
                            // The incoming instance itself is appended, so it is shared with
                            // value's list.
                            history.add(element);
                        }
                    }
                }
            }
        }


        /**
         *  Check if this object is a subset of other object
         *
         * @param value LXPrognosticsCoolingCapacityHistoryWrapper to match with
         */
        public boolean isSubset(LXPrognosticsCoolingCapacityHistoryWrapper value) {
            boolean retVal = true;

            // The result is true if at least one element here is a subset of some element of
            // value, not all of them. An empty list here, or a null list on either side, gives
            // false.
            if ((history != null) && (value.history != null)) {
                retVal = false;
                for (LXPrognosticsCoolingCapacityHistory element : history) {
                    for (LXPrognosticsCoolingCapacityHistory subElement : value.history) {
                        if (element.isSubset(subElement)) {
                            retVal = true;
                            break;
                        }
                    }
                    if (retVal) {
                        break;
                    }
                }
            } else {
                retVal = false;
            }
            return retVal;
        }


        /**
         * Set history (ArrayList<LXPrognosticsCoolingCapacityHistory>).
         * @param history ArrayList<LXPrognosticsCoolingCapacityHistory> to set
         */
        public void setHistory(ArrayList<LXPrognosticsCoolingCapacityHistory> history) {
            this.history = history;
        }


        /**
         * Populate JsonArray with values from this class.
         *
         * @return  JsonArray
         */
        public JsonArray toJson() {
            JsonArray a = new JsonArray();
            // A null list serializes as [].
            if (history != null) {
                for (LXPrognosticsCoolingCapacityHistory element : history) {
                    a.add(element.toJson());
                }
            }
            return a;
        }


        /**
         * Populate JSON string with values from this class.
         * @return  JSON formatted String
         */
        public String toJsonStr() {
            JsonObject object = new JsonObject();
            // The array is wrapped under "history". fromJson takes the bare array, so callers must
            // extract it first.
            object.add("history", this.toJson());
            return (object.toString());
        }
    }


}
