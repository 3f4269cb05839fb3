package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Class which implements the model for an ic3 LXAlertsCleared$LXAlertsClearedWrapper object
 *
 */
public class LXAlertsCleared$LXAlertsClearedWrapper {
    protected ArrayList<LXAlertsCleared> cleared;

    public LXAlertsCleared$LXAlertsClearedWrapper() {
    }

    public LXAlertsCleared$LXAlertsClearedWrapper(JsonArray jsonArray) {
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
            this.cleared = new ArrayList<>();
            while (iterator.hasNext()) {
                JsonObject lxAlertsCleared = (JsonObject) iterator.next();
                this.cleared.add(new LXAlertsCleared(lxAlertsCleared));
            }
        } catch (Exception e) {
            System.out.println("cleared: exception in JSON parsing"+e);
        }
    }

    public ArrayList<LXAlertsCleared> getCleared() {
        return cleared;
    }

    /**
     * Matches elements by id. Each one merges into the first local element with the same id, and
     * unmatched ones are appended by reference. Example: local ids [4, 5] and new ids [5, 6] give
     * [4, 5, 6] with 5 merged.
     */
    public void initWithObject(LXAlertsCleared$LXAlertsClearedWrapper newObj) {
        if (newObj.cleared != null) {
            Iterator<LXAlertsCleared> iterator = newObj.cleared.iterator();
            while (iterator.hasNext()) {
                LXAlertsCleared newAlert = iterator.next();
                if (newAlert != null) {
                    // A missing id is written as 0 on the incoming element itself, and on local
                    // elements below, so all cleared alerts without an id collapse into one entry
                    // with id 0.
                    if (newAlert.getId() == null) {
                        newAlert.setId(0);
                    }
                    boolean bFound = false;
                    Iterator<LXAlertsCleared> localAlarmIterator = this.cleared.iterator();
                    while (localAlarmIterator.hasNext()) {
                        LXAlertsCleared localAlert = localAlarmIterator.next();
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
                        this.cleared.add(newAlert);
                    }
                }
            }
        }
    }

    /**
     * True as soon as one local element is a subset of any element in newObj, not only when all
     * are. False when either list is null or empty.
     */
    public boolean isSubset(LXAlertsCleared$LXAlertsClearedWrapper newObj) {
        boolean bRet = false;
        if ((this.cleared != null) && (newObj.cleared != null)) {
            Iterator<LXAlertsCleared> localAlarmIterator = this.cleared.iterator();
            while (localAlarmIterator.hasNext()) {
                LXAlertsCleared localAlert = localAlarmIterator.next();
                Iterator<LXAlertsCleared> iterator = newObj.cleared.iterator();
                while (iterator.hasNext()) {
                    LXAlertsCleared newAlert = iterator.next();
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

    public void setCleared(ArrayList<LXAlertsCleared> cleared) {
        this.cleared = cleared;
    }

    public JsonArray toJson() {
        JsonArray jsonArray = new JsonArray();

        if (this.cleared != null) {
            Iterator<LXAlertsCleared> iterator = this.cleared.iterator();
            while (iterator.hasNext()) {
                LXAlertsCleared alert = iterator.next();
                jsonArray.add(alert.toJson());
            }
        }
        return jsonArray;
    }

    public String toJsonStr() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("cleared", this.toJson());
        return jsonObject.toString();
    }

}
