package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * List form of LXPeriods, read from and written to a JSON array.
 */
public class LXPeriods$LXPeriodsWrapper {
    protected ArrayList<LXPeriods> periods;

    public LXPeriods$LXPeriodsWrapper() {
    }

    public LXPeriods$LXPeriodsWrapper(JsonArray periodsArray) {
        fromJson(periodsArray);
    }

    public ArrayList<LXPeriods> getPeriods() {
        return periods;
    }
    public void setPeriods(ArrayList<LXPeriods> newObj) {
        this.periods = newObj;
    }
    /**
     * Merges by id. An incoming entry whose id matches one here is merged into it; any other entry
     * is appended. A null id on either side is first set to 0, which also changes otherObj's
     * items. As a result, all entries without an id match each other. this.periods must already be
     * non-null when otherObj has entries.
     */
    public void initWithObject(LXPeriods$LXPeriodsWrapper otherObj) {
        if (otherObj.periods != null) {
            for (LXPeriods otherObjPeriods : otherObj.periods) {
                if (otherObjPeriods != null) {
                    if (otherObjPeriods.getId() == null) {
                        otherObjPeriods.setId(0);
                    }
                    boolean addToSelf = true;
                    for (LXPeriods selfObjPeriods : this.periods) {
                        if (selfObjPeriods != null) {
                            if (selfObjPeriods.getId() == null) {
                                selfObjPeriods.setId(0);
                            }
                            if (selfObjPeriods.getId().equals(otherObjPeriods.getId())) {
                                selfObjPeriods.initWithObject(otherObjPeriods);
                                addToSelf = false;
                                break;
                            }
                        }
                    }
                    if (addToSelf) {
                        this.periods.add(otherObjPeriods);
                    }
                }
            }
        }
    }

    /**
     * True as soon as any entry here matches any entry in subsetObj. Returns false if either list
     * is null or empty.
     */
    public boolean isSubset(LXPeriods$LXPeriodsWrapper subsetObj) {
        boolean retVal = false;

        if (this.periods != null && subsetObj.periods != null) {
            for (LXPeriods selfObjPeriods : this.periods) {
                for (LXPeriods subsetObjPeriods : subsetObj.periods) {
                    retVal = selfObjPeriods.isSubset(subsetObjPeriods);
                    if (retVal) {
                        break;
                    }
                }
                if (retVal) {
                    break;
                }
            }
        }

        return retVal;
    }

    public void fromJson(JsonArray periodsArray) {
        if (periodsArray != null) {
            try {
                Iterator jsonIterator = periodsArray.iterator();
                // Each call replaces the list instead of adding to it. A non-object element throws
                // ClassCastException, which is caught, and the entries read before it are kept.
                this.periods = new ArrayList<LXPeriods>();
                while (jsonIterator.hasNext()) {
                    JsonObject jsonObj = (JsonObject)jsonIterator.next();
                    this.periods.add(new LXPeriods(jsonObj));
                }
            }
            catch (Exception e) {
                System.out.println("periods: exception in JSON parsing" + e);
            }
        }
    }

    public JsonArray toJson() {
        JsonArray retJsonArray = new JsonArray();

        if (this.periods != null) {
            for (LXPeriods obj : this.periods) {
                retJsonArray.add(obj.toJson());
            }
        }

        return retJsonArray;
    }

    public String toJsonStr() {
        JsonObject retJson = new JsonObject();

        // Wraps the array under "periods", matching the key that LXPeriods unwraps.
        retJson.add("periods",this.toJson());

        return retJson.toString();
    }

}
