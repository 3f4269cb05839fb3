package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

public class LXHistoryReportFileDetails$LXHistoryReportFileDetailsWrapper {

    protected ArrayList<LXHistoryReportFileDetails> historyReportFileDetails;

    public LXHistoryReportFileDetails$LXHistoryReportFileDetailsWrapper() {
    }

    public LXHistoryReportFileDetails$LXHistoryReportFileDetailsWrapper(JsonArray jsonArray) {
        fromJson(jsonArray);
    }

    public void fromJson(JsonArray jsonArray) {
        // A null array leaves the list as it is; any other array replaces it with a new list. An
        // element that is not an object ends the loop with a ClassCastException, and the entries
        // added before it are kept.
        if (jsonArray != null) {
            try {
                Iterator<JsonElement> iterator = jsonArray.iterator();
                this.historyReportFileDetails = new ArrayList<LXHistoryReportFileDetails>();

                while (iterator.hasNext()) {
                    JsonObject elem = (JsonObject) iterator.next();
                    LXHistoryReportFileDetails jsonEntry = new LXHistoryReportFileDetails(elem);
                    this.historyReportFileDetails.add(jsonEntry);
                }
            } catch (Exception e) {
                System.out.println("historyReportFileDetails: exception in JSON parsing" + e);
            }
        }
    }

    public ArrayList<LXHistoryReportFileDetails> getHistoryReportFileDetails() {
        return historyReportFileDetails;
    }

    /***************************** Additional Methods *****************************/
    //Merge entries by id; entries without a match are appended
    public void initWithObject(LXHistoryReportFileDetails$LXHistoryReportFileDetailsWrapper obj) {

        if (obj.historyReportFileDetails != null) {
            for (LXHistoryReportFileDetails obj_program : obj.historyReportFileDetails) {
                if (obj_program != null) {

                    // Entries without an id are given 0 on both sides, and the incoming object is
                    // changed in place. All id-less entries therefore match each other and then
                    // carry id 0 when serialized.
                    if (obj_program.getId() == null) {
                        obj_program.setId(0);
                    }
                    boolean isNewRstat = true;
                    // This loop runs over the list as it grows, so a later incoming entry can
                    // merge into one appended earlier in the same call. For example, incoming [id
                    // 5 with time "a", id 5 with size "1"] merged into an empty list gives one
                    // entry with id 5, time "a" and size "1". That entry is the first incoming
                    // object itself, which is now changed too. Only the first entry here with a
                    // matching id is updated.
                    for (LXHistoryReportFileDetails this_program : this.historyReportFileDetails) {
                        if (this_program != null) {
                            if (this_program.getId() == null) {
                                this_program.setId(0);
                            }
                            if (this_program.getId().equals(obj_program.getId())) {
                                this_program.initWithObject(obj_program);
                                isNewRstat = false;
                                break;
                            }
                        }
                    }

                    if (isNewRstat == true) {
                        this.historyReportFileDetails.add(obj_program);
                    }
                }
            }
        }
    }

    /*
     * Returns true as soon as one entry of this list is a subset of some entry of obj.
     */
    public boolean isSubset(LXHistoryReportFileDetails$LXHistoryReportFileDetailsWrapper obj) {
        // Returns false when either list is null or this list is empty. The object-level checks
        // differ: there, a missing part counts as matching.
        boolean isEqual = false;

        if (obj.historyReportFileDetails != null && this.historyReportFileDetails != null) {
            for (LXHistoryReportFileDetails this_program : this.historyReportFileDetails) {
                for (LXHistoryReportFileDetails obj_program : obj.historyReportFileDetails) {
                    isEqual = this_program.isSubset(obj_program);
                    if (isEqual == true) {
                        break;
                    }
                }
                if (isEqual == true) {
                    return isEqual;
                }
            }
        }

        return isEqual;
    }

    public void setHistoryReportFileDetails(ArrayList<LXHistoryReportFileDetails> historyReportFileDetails) {
        this.historyReportFileDetails = historyReportFileDetails;
    }

    public JsonArray toJson() {
        JsonArray jsonArray = new JsonArray();

        // A null list is written as [], the same as an empty list.
        if (this.historyReportFileDetails != null) {
            for (LXHistoryReportFileDetails obj : this.historyReportFileDetails) {
                jsonArray.add(obj.toJson());
            }
        }

        return jsonArray;
    }

    public String toJsonStr() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("historyReportFileDetails", toJson());

        return jsonObject.toString();
    }
}
