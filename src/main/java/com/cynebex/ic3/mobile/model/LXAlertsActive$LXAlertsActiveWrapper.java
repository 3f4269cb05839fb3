package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Class which implements the model for an ic3 LXAlertsActive$LXAlertsActiveWrapper object
 *
 */
public class LXAlertsActive$LXAlertsActiveWrapper {
    protected ArrayList<LXAlertsActive> active;

    public LXAlertsActive$LXAlertsActiveWrapper() {
    }

    public LXAlertsActive$LXAlertsActiveWrapper(JsonArray jsonArray) {
        fromJson(jsonArray);
    }

    /**
     * A null array keeps the current list; otherwise the list is replaced. An element that is not
     * an object stops parsing, keeping the elements read before it.
     */
    public void fromJson(JsonArray jsonArray) {
        try {
            if (jsonArray == null)
                return;

            Iterator<JsonElement> iterator = jsonArray.iterator();
            this.active = new ArrayList<>();
            while (iterator.hasNext()) {
                JsonObject lxAlertsActive = (JsonObject) iterator.next();
                this.active.add(new LXAlertsActive(lxAlertsActive));
            }
        } catch (Exception e) {
            System.out.println("active: exception in JSON parsing"+e);
        }
    }

    public ArrayList<LXAlertsActive> getActive() {
        return active;
    }

    /**
     * Matches elements by id. Each one merges into the first local element with the same id, and
     * unmatched ones are appended by reference. Example: local ids [1, 2] and new ids [2, 3] give
     * [1, 2, 3] with 2 merged.
     */
    public void initWithObject(LXAlertsActive$LXAlertsActiveWrapper newObj) {
        if (newObj.active != null) {
            Iterator<LXAlertsActive> iterator = newObj.active.iterator();
            while (iterator.hasNext()) {
                LXAlertsActive newAlert = iterator.next();
                if (newAlert != null) {
                    // A missing id is written as 0 on the incoming element itself, and on local
                    // elements below, so all alerts without an id merge into one entry with id 0.
                    if (newAlert.getId() == null) {
                        newAlert.setId(0);
                    }
                    boolean bFound = false;
                    Iterator<LXAlertsActive> localAlarmIterator = this.active.iterator();
                    while (localAlarmIterator.hasNext()) {
                        LXAlertsActive localAlert = localAlarmIterator.next();
                        if (localAlert != null) {
                            if (localAlert.getId() == null) {
                                localAlert.setId(0);
                            }
                            if (localAlert.getId().equals(newAlert.getId())) {
                                localAlert.initWithObject(newAlert);
                                bFound = true;
                                break;
                            }
                        }
                    }
                    if (!bFound) {
                        this.active.add(newAlert);
                    }
                }
            }
        }
    }

    /**
     * True as soon as one local element is a subset of any element in newObj, not only when all
     * are. False when either list is null or empty.
     */
    public boolean isSubset(LXAlertsActive$LXAlertsActiveWrapper newObj) {
        boolean bRet = false;
        if ((this.active != null) && (newObj.active != null)) {
            Iterator<LXAlertsActive> localAlarmIterator = this.active.iterator();
            while (localAlarmIterator.hasNext()) {
                LXAlertsActive localAlert = localAlarmIterator.next();
                Iterator<LXAlertsActive> iterator = newObj.active.iterator();
                while (iterator.hasNext()) {
                    LXAlertsActive newAlert = iterator.next();
                    bRet = localAlert.isSubset(newAlert);
                    if (bRet) {
                        break;
                    }
                }
                if (bRet) {
                    break;
                }
            }
        }
        return bRet;
    }

    public void setActive(ArrayList<LXAlertsActive> active) {
        this.active = active;
    }

    public JsonArray toJson() {
        JsonArray jsonArray = new JsonArray();

        if (this.active != null) {
            Iterator<LXAlertsActive> iterator = this.active.iterator();
            while (iterator.hasNext()) {
                LXAlertsActive alert = iterator.next();
                jsonArray.add(alert.toJson());
            }
        }
        return jsonArray;
    }

    public String toJsonStr() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("active", this.toJson());
        return jsonObject.toString();
    }

}
