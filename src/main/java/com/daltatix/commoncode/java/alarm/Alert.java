package com.daltatix.commoncode.java.alarm;

import com.cynebex.ic3.mobile.model.LXAlert;
import com.daltatix.commoncode.java.help.MessageList;

/**
 *
 * The alert class that defines the alert information that need to be tracked 
 * for mobile application to use.
 *
 */
public class Alert {
    
    //The priority level.
    private LXAlert.LXPriority priority;
    //The alert timestamp.
    private long timestamp;
    //Mobile application specific visibility enabled flag.
    private Boolean enabled;
    //Mobile application specific visibility flag.
    private Boolean visible;
    //Mobile application specific snoozed flag.  
    private Boolean snoozed;
    //The retry count.
    private Integer retryCount;
    //The equipment type (DeviceType value) whose alerts the config shows.
    private Integer deviceType;
    //The alert message list.
    private MessageList details;
    //The alert status.
    private AlertStatus status;

    /**
     * Gets the mobile application specific visibility flag
     */
    public Boolean getVisible() {
        return visible;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setStatus(AlertStatus status) {
        this.status = status;
    }

    public void setDetails(MessageList details) {
        this.details = details;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }
    
    public LXAlert.LXPriority getPriority() {
        return priority;
    }
    
    /**
     * Sets the mobile application specific snoozed flag.  
     */
    public void setSnoozed(Boolean snoozed) {
        this.snoozed = snoozed;
    }
    
    public Boolean getEnabled() {
        return this.enabled;
    }

    public Integer getRetryCount() {
        return retryCount;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public AlertStatus getStatus() {
        return status;
    }

	public Boolean getSnoozed() {
		return snoozed;
	}

	public MessageList getDetails() {
		return details;
	}
    
}
