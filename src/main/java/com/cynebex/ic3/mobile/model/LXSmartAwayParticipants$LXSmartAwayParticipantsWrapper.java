package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The list stays null until fromJson gets a non-null array or setParticipants is called.
 */
public class LXSmartAwayParticipants$LXSmartAwayParticipantsWrapper {
    protected ArrayList<LXSmartAwayParticipants> participants = null;

    public LXSmartAwayParticipants$LXSmartAwayParticipantsWrapper() {
        super();
    }

    public LXSmartAwayParticipants$LXSmartAwayParticipantsWrapper(JsonArray src) {
        super();

        fromJson(src);
    }

    /**
     * A null src keeps the current list; otherwise the list is replaced. It is assigned before the
     * loop, so if an element is not an object, parsing ends but earlier entries are kept.
     */
    public void fromJson(JsonArray src) {
        try {
            if (src != null) {
                Iterator<JsonElement> it = src.iterator();

                this.participants = new ArrayList<LXSmartAwayParticipants>();
                while (it.hasNext()) {
                    JsonObject temp = (JsonObject) it.next();

                    // TODO: Check for malformed JSON so entire list doesn't break on one
                    // error
                    this.participants.add(new LXSmartAwayParticipants(temp));
                }
            }
        } catch (Exception e) {
            System.out.println("participants: exception in JSON parsing" + e);
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<LXSmartAwayParticipants> getParticipants() {
        return participants;
    }

    /**
     * Entries are matched by id, and a missing id is set to 0 on both sides. A match is merged
     * field by field, and an unmatched entry is appended by reference. For example, ids [1,2]
     * merged with [2,7] give [1,2,7]. this.participants must be non-null when instanceObj has
     * entries.
     */
    public void initWithObject(LXSmartAwayParticipants$LXSmartAwayParticipantsWrapper instanceObj) {
        if (instanceObj.participants != null) {
            for (LXSmartAwayParticipants part : instanceObj.participants) {
                boolean bNew = true;

                if (part != null) {
                    if (part.getId() == null)
                        part.setId(0);

                    for (LXSmartAwayParticipants currPart : this.participants) {
                        if (currPart == null)
                            continue;

                        if (currPart.getId() == null)
                            currPart.setId(0);

                        if (currPart.getId().equals(part.getId())) {
                            bNew = false;
                            currPart.initWithObject(part);
                            break;
                        }
                    }

                    if (bNew)
                        this.participants.add(part);
                }
            }
        }
    }

    /**
     * True if any entry here is a subset of any entry in instanceObj. False if either list is null
     * or empty.
     */
    public boolean isSubset(LXSmartAwayParticipants$LXSmartAwayParticipantsWrapper instanceObj) {
        boolean result = false;

        if (this.participants != null && instanceObj.participants != null) {
            for (LXSmartAwayParticipants currPart : this.participants) {
                for (LXSmartAwayParticipants part : instanceObj.participants) {
                    result = currPart.isSubset(part);

                    if (result)
                        break;
                }

                if (result)
                    break;
            }
        }

        return result;
    }

    public void setParticipants(ArrayList<LXSmartAwayParticipants> participants) {
        this.participants = participants;
    }

    public JsonArray toJson() {
        JsonArray result = new JsonArray();

        if (this.participants != null) {
            for (LXSmartAwayParticipants part : this.participants)
                result.add(part.toJson());
        }

        return result;
    }

    public String toJsonStr() {
        JsonObject result = new JsonObject();

        result.add("participants", this.toJson());

        return result.toString();
    }

}
