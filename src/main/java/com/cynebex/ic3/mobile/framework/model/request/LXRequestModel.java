package com.cynebex.ic3.mobile.framework.model.request;

import com.google.gson.JsonObject;

/**
 * This class represents a request model that produces a json object to send to the IC3 API.
 */
public class LXRequestModel {
    /** All the keys we want to be in our JSON request sent to the API. */
    private static final String ADDITIONAL_PARAMS = "AdditionalParameters";
    /**
     * These keys are the exact field names toJson writes, and they are case-sensitive. "data" is
     * lower case while the others are capitalised.
     */
    private static final String DATA = "data";
    private static final String MESSAGE_ID = "MessageID";
    private static final String MESSAGE_TYPE = "MessageType";
    private static final String SENDER_ID = "SenderID";
    private static final String TARGET_ID = "TargetID";

    /** Additional parameters that the API can accept in this request (JSON). */
    private String obAdditionalParams;

    /** Additional parameters that the API can accept in object form so that it can build directly. */
    private JsonObject obAdditionalParamsObject;

    /** The data that we are sending to the API (JSON). */
    private JsonObject obData;

    /** The message id for the current request model. */
    private String obMessageId;

    /** The message type for the current request model. */
    private String obMessageType;

    /** The sender id for the current request model. */
    private String obSenderId;

    /** The target id for the current request model. */
    private String obTargetId;

    /**
     * The possible message types for building the {@link LXRequestModel}.
     */
    public enum MessageType {
        /**
         * Get data from the IC3.
         */
        REQUEST_DATA("RequestData"),
        /**
         * Change data within the IC3.
         */
        PROPERTY_CHANGE("PropertyChange"),
        /**
         * Execute a command on the IC3.
         */
        COMMAND("Command"),
        /**
         * The message type for devices.
         */
        DEVICES("devices"),
        /**
         * The message type for the system.
         */
        SYSTEM("system"),
        /**
         * The message type for system control.
         */
        SYSTEM_CONTROL("systemControl");

        /** The string value of the message type. */
        private String obMessageType;

        /**
         * The constructor that ensures the string value is correct.
         *
         * @param pnMessageType the String value of the message type.
         */
        private MessageType(String pnMessageType) {
            // The wire string differs from name() in case. For example, REQUEST_DATA sends
            // "RequestData".
            this.obMessageType = pnMessageType;
        }

        /**
         * Get the string value of this message type.
         *
         * @return String the name of the message type as a string.
         */
        public String getStrValue() {
            // Pass this value, not name() or toString(), to setMessageType, which takes the raw
            // string.
            return this.obMessageType;
        }
    }

    /**
     * Get the additional parameters for the request model.
     *
     * @return String the additional parameters for the request model.
     */
    public String getAdditionalParams() {
        // Returns only the string form. The object form set by setAdditionalParamsObject has no
        // getter.
        return this.obAdditionalParams;
    }

    /**
     * Get the data for the request model.
     *
     * @return JsonObject the data for the request model.
     */
    public JsonObject getData() {
        // Returns the held object itself, so changes made to it alter what toJson writes later.
        return this.obData;
    }

    /**
     * Get the message ID for the request model.
     *
     * @return String the message ID for the request model.
     */
    public String getMessageId() {
        return this.obMessageId;
    }

    /**
     * Get the message type for the request model.
     *
     * @return String the message type for the request model.
     */
    public String getMessageType() {
        // Returns the raw string as set. It is not mapped back to a MessageType.
        return this.obMessageType;
    }

    /**
     * The sender of the request.
     *
     * @return String the sender of the request model.
     */
    public String getSenderId() {
        return this.obSenderId;
    }

    /**
     * The target of the request.
     *
     * @return String the target of the request model.
     */
    public String getTargetId() {
        return this.obTargetId;
    }

    /**
     * Set the additional params to the {@link LXRequestModel}.
     *
     * @param pnAdditionalParams the new additional params to add to the request model.
     */
    public void setAdditionalParams(String pnAdditionalParams) {
        // When non-null, this wins over the object form in toJson. It is written as a JSON string
        // value, not parsed, so any JSON inside arrives escaped.
        this.obAdditionalParams = pnAdditionalParams;
    }

    /**
     * Set the additional params as an object to the {@link LXRequestModel}.
     *
     * @param pnAdditionalParams the new additional params to add to the request model.
     */
    public void setAdditionalParamsObject(JsonObject pnAdditionalParams) {
        // toJson only uses this while the string form is null.
        this.obAdditionalParamsObject = pnAdditionalParams;
    }

    /**
     * Set the data to the {@link LXRequestModel}.
     *
     * @param pnData the new data to add to the request model.
     */
    public void setData(JsonObject pnData) {
        // A null value leaves the "data" key out of the output entirely. The object is stored by
        // reference, not copied.
        this.obData = pnData;
    }

    /**
     * Set the message ID to the {@link LXRequestModel}.
     *
     * @param pnMessageId the new message ID to add to the request model.
     */
    public void setMessageId(String pnMessageId) {
        // Unlike data, a null ID is still written, as "MessageID": null, because Gson's
        // addProperty turns a null string into JsonNull. The same holds for message type, sender
        // and target.
        this.obMessageId = pnMessageId;
    }

    /**
     * Set the message type to the {@link LXRequestModel}.
     *
     * @param pnMessageType the new message type to add to the request model.
     */
    public void setMessageType(String pnMessageType) {
        // Expects a MessageType wire string such as "PropertyChange". Any string is accepted
        // without a check.
        this.obMessageType = pnMessageType;
    }

    /**
     * Set the sender ID to the {@link LXRequestModel}.
     *
     * @param pnSenderId the new sender ID to add to the request model.
     */
    public void setSenderId(String pnSenderId) {
        this.obSenderId = pnSenderId;
    }

    /**
     * Set the target ID to the {@link LXRequestModel}.
     *
     * @param pnTargetId the new target ID to add to the request model.
     */
    public void setTargetId(String pnTargetId) {
        this.obTargetId = pnTargetId;
    }

    /**
     * Convert the {@link LXRequestModel} into a JSON request that we can send to the API.
     *
     * @return JsonObject the {@link LXRequestModel} represented in JSON.
     */
    public JsonObject toJson() {
        // The JSON containing our message model.
        JsonObject oJson = new JsonObject();

        // Add the model's message ID to the JSON.
        oJson.addProperty(MESSAGE_ID, this.obMessageId);

        // Add the model's message type to the JSON.
        oJson.addProperty(MESSAGE_TYPE, this.obMessageType);

        // Add the model's sender ID to the JSON.
        oJson.addProperty(SENDER_ID, this.obSenderId);

        // Add the model's target ID to the JSON.
        oJson.addProperty(TARGET_ID, this.obTargetId);

        // If the model contains data.
        if (this.obData != null) {
            // Add the data to the JSON.
            oJson.add(DATA, this.obData);
        }

        // If the model contains additional parameters as a raw string.
        if (this.obAdditionalParams != null) {
            // Add the additional parameters as a string.
            oJson.addProperty(ADDITIONAL_PARAMS, this.obAdditionalParams);
        }
        // If the model contains additional parameters as an object.
        else if (this.obAdditionalParamsObject != null) {
            // Add the additional parameters as an object.
            oJson.add(ADDITIONAL_PARAMS, this.obAdditionalParamsObject);
        }

        // Return the JSON object containing our request model.
        return oJson;
    }

    /**
     * Convert the {@link LXRequestModel} into a string JSON request that we can send to the API. The JSON has
     * no pretty print formatting.
     *
     * @return String the {@link LXRequestModel} represented as a string in JSON format.
     */
    public String toJsonStr() {
        // The JSON string containing our message model.
        String sJson = toJson().toString();

        // Return the JSON string containing our request model.
        return sJson;
    }
}
