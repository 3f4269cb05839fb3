package com.cynebex.ic3.mobile.framework.common;

import com.google.gson.JsonObject;
import com.cynebex.ic3.mobile.framework.constants.LXRequestConstants;
import com.cynebex.ic3.mobile.framework.model.request.LXRequestModel;
import com.cynebex.ic3.mobile.framework.model.request.LXRequestModel.MessageType;
import com.cynebex.ic3.mobile.model.LXRoot;

/** 
 * Interface for LXRequestManager and sub-classes.  
 * 
 */
public interface LXRequestManager {

    /**
     * Adds a smart away system.
     * 
     * @param systemId String representing the system id
     * @param homeLatitude double representing the latitude of the system location
     * @param homeLongitude double representing the longitude of the system location
     * @param homeRadius double representing the radius of the away area from the latitude and longitude
     */
    void addSmartAwaySystem(String systemId, double homeLatitude, double homeLongitude, double homeRadius);

    /**
     * @return the associated email address
     */
    String getEmailAddress();

    /**
     * @return generates a message id for a new message
     */
    String getMessageId();

    /**
     * @return returns the sender id associated with this manager
     */
    String getSenderId();

    /**
     * Call this method when the app goes to the background.
     */
    void goingToBackGround();

    /**
     * Call this method when the app returns to the foreground.
     */
    void goingToForeground();

    /**
     * @param checkOnline boolean to check internet and online status
     * @return true if the client has an internet connection; false otherwise.
     */
    boolean hasInternetConnection(boolean checkOnline);

    /**
     * Initialize the request manager.
     */
    void initManager();

    /**
     * Method to publish a request
     * 
     * @param requestType request type
     * @param fullData full data
     * @param additionalParams additional parameters
     * @param messageType message type
     * @param senderId sender id
     * @param targetId target id
     */
    void publish(LXRequestConstants.REQUEST_TYPE requestType, JsonObject fullData, JsonObject additionalParams, LXRequestModel.MessageType messageType, String senderId, String targetId);

    /**
     * Method to publish a request
     * 
     * @param requestType request type
     * @param root holds the data for the request
     * @param jsonPath the path to the changed data such as 'Status.SystemStatus.UnitA.AirMode' (if needed)
     * @param messageType message type
     * @param targetId target id
     */
    void publish(LXRequestConstants.REQUEST_TYPE requestType, LXRoot root, String jsonPath, LXRequestModel.MessageType messageType, String targetId);

    /**
     * Method to publish a command request
     * 
     * @param requestType request type
     * @param root holds the data for the request
     * @param targetId target id
     */
    void publishCommand(LXRequestConstants.REQUEST_TYPE requestType, LXRoot root, String targetId);

    /**
     * Method to publish a command request
     * 
     * @param requestType request type
     * @param root holds the data for the request
     * @param jsonPath the path to the changed data such as 'Status.SystemStatus.UnitA.AirMode'
     * @param targetId target id
     */
    void publishCommand(LXRequestConstants.REQUEST_TYPE requestType, LXRoot root, String jsonPath, String targetId);

    /**
     * Method to publish a parameter request
     * 
     * @param requestType request type
     * @param root holds the data for the request
     * @param messageType message type
     * @param targetId target id
     */
    void publishParam(LXRequestConstants.REQUEST_TYPE requestType, LXRoot root, LXRequestModel.MessageType messageType, String targetId);

    /**
     * Refresh connection on app resume.
     */
    void refreshConnectionOnAppResume();

    /**
     * Removes a smart away system.
     * 
     * @param systemId String representing the system id
     */
    void removeSmartAwaySystem(String systemId);

    /**
     * Resets the email address associated with this manager
     */
    void resetEmail();

    /**
     * Send a request.
     * 
     * @param requestType request type
     */
    void sendRequest(LXRequestConstants.REQUEST_TYPE requestType);

    /**
     * Send a request.
     * 
     * @param requestType request type
     * @param jsonOb request model
     */
    void sendRequest(LXRequestConstants.REQUEST_TYPE requestType, LXRequestModel jsonOb);

    /**
     * Send a request.
     * 
     * @param requestType request type
     * @param httpContent the http content for the request, if needed
     */
    void sendRequest(LXRequestConstants.REQUEST_TYPE requestType, String httpContent);


    /**
     * Call this method when the current user has logged out.
     */
    void userLoggedOut();
}
