package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * List form of LXPresence, read from and written to a JSON array.
 */
public class LXPresence$LXPresenceWrapper {
    protected ArrayList<LXPresence> presence;

    public LXPresence$LXPresenceWrapper() {
    }

    public LXPresence$LXPresenceWrapper(JsonArray presenceArray) {
        fromJson(presenceArray);
    }

    public ArrayList<LXPresence> getPresence() {
        return presence;
    }
    public void setPresence(ArrayList<LXPresence> newObj) {
        this.presence = newObj;
    }
    /**
     * Merges by id. A matching entry is updated in place; an unmatched one is appended. Null ids
     * on both sides are first set to 0, which changes otherObj's items too, so entries without an
     * id all match each other. this.presence must be non-null when otherObj has entries.
     */
    public void initWithObject(LXPresence$LXPresenceWrapper otherObj) {
        if (otherObj.presence != null) {
            for (LXPresence otherObjPresence : otherObj.presence) {
                if (otherObjPresence != null) {
                    if (otherObjPresence.getId() == null) {
                        otherObjPresence.setId(0);
                    }
                    boolean addToSelf = true;
                    for (LXPresence selfObjPresence : this.presence) {
                        if (selfObjPresence != null) {
                            if (selfObjPresence.getId() == null) {
                                selfObjPresence.setId(0);
                            }
                            if (selfObjPresence.getId().equals(otherObjPresence.getId())) {
                                selfObjPresence.initWithObject(otherObjPresence);
                                addToSelf = false;
                                break;
                            }
                        }
                    }
                    if (addToSelf) {
                        this.presence.add(otherObjPresence);
                    }
                }
            }
        }
    }

    /**
     * True when any single entry here matches any entry in subsetObj. Returns false if either list
     * is null or empty.
     */
    public boolean isSubset(LXPresence$LXPresenceWrapper subsetObj) {
        boolean retVal = false;

        if (this.presence != null && subsetObj.presence != null) {
            for (LXPresence selfObjPresence : this.presence) {
                for (LXPresence subsetObjPresence : subsetObj.presence) {
                    retVal = selfObjPresence.isSubset(subsetObjPresence);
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

    public void fromJson(JsonArray presenceArray) {
        if (presenceArray != null) {
            try {
                Iterator jsonIterator = presenceArray.iterator();
                // Each call replaces the list. A non-object element throws ClassCastException,
                // which is caught, and the entries already read are kept.
                this.presence = new ArrayList<LXPresence>();
                while (jsonIterator.hasNext()) {
                    JsonObject jsonObj = (JsonObject)jsonIterator.next();
                    this.presence.add(new LXPresence(jsonObj));
                }
            }
            catch (Exception e) {
                System.out.println("presence: exception in JSON parsing" + e);
            }
        }
    }

    public JsonArray toJson() {
        JsonArray retJsonArray = new JsonArray();

        if (this.presence != null) {
            for (LXPresence obj : this.presence) {
                retJsonArray.add(obj.toJson());
            }
        }

        return retJsonArray;
    }

    public String toJsonStr() {
        JsonObject retJson = new JsonObject();

        retJson.add("presence",this.toJson());

        return retJson.toString();
    }

}
