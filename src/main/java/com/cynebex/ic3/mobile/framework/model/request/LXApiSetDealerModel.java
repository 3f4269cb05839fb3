package com.cynebex.ic3.mobile.framework.model.request;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * This class represents a DEALERS_SET_DEALER publish: the data names the chosen dealer by its
 * number, {"dealers":[{"id":0,"number":nppid}]}, and the additional parameters carry the same
 * number as {"nppid":nppid}. An empty number clears the dealer.
 */
public class LXApiSetDealerModel {
    /** The dealer number. */
    private String obNppid;

    public LXApiSetDealerModel(String psNppid) {
        obNppid = psNppid;
    }

    public JsonObject toJson() {
        JsonObject dealer = new JsonObject();
        dealer.addProperty("id", 0);
        dealer.addProperty("number", obNppid);
        JsonArray dealers = new JsonArray();
        dealers.add(dealer);
        JsonObject data = new JsonObject();
        data.add("dealers", dealers);
        return data;
    }

    public JsonObject getAdditionalParameters() {
        JsonObject params = new JsonObject();
        params.addProperty("nppid", obNppid);
        return params;
    }
}
