package com.cynebex.ic3.mobile.framework.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/////////////////////////////////////////////////////////////////////////////////////////////////////////
// LXRetrieveContent

/**
 * Helper class for parsing JSON response from backend call used to check for system status.
 */
class LXRetrieveContent {
    // Note to engineers:
    //
    //    It is very important not to change the names of the member variables of this class:
    //            Gson only serializes instance variables when their names match the names of the JSON.
    String MessageId;
    /**
     * Both casings are kept because Gson matches exact names. SenderId takes precedence when both
     * are present.
     */
    String SenderID;
    String SenderId;
    /**
     * Kept as JsonElement because it may not be an object, and callers check isJsonObject.
     */
    JsonElement AdditionalParameters;
    JsonObject Data;

    /**
     * Instances come only from Gson.
     */
    private LXRetrieveContent() {
    }
}
