package com.daltatix.commoncode.java.alarm;

import com.daltatix.commoncode.java.help.MessageList;

//The representation of the alert text the mobile UI needs to display.
public class AlertText {

    //The UI alert message to be displayed. 
    private String description;

    //The UI alert message title to be displayed. 
    private String title;

    //The UI alert message subtitle to be displayed. 
    private String subtitle;

    //The UI alert message category.
    private String category;

    //The UI alert message list.
    private MessageList location;
	
    //The UI alert display dismiss status.
    private Boolean dismissed;

    /**
     * The setter for the location of the alert.
     */
    public void setLocation(MessageList location) {
        this.location = location;
    }

    /**
     * The setter for the alert display dismiss status
     */
    public void setDismissed(Boolean dismissed) {
        this.dismissed = dismissed;
    }
	
	/**
     * The setter for the title of the alert.
     */
    public void setTitle(String title) {
        this.title = title;
    }
	
	/**
     * The setter for the subtitle of the alert.
     */
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * The getter for the title of the alert.
     */
    public String getTitle() {
        return title;
    }

    /**
     * The setter for the category of the alert.
     */
    public void setCategory(String category) {
        this.category = category;
    }
	
	/**
     * The getter for the subtitle of the alert.
     */
    public String getSubtitle() {
        return subtitle;
    }
	
    /**
     * The setter for the description of the alert.
     */
    public void setDescription(String description) {
        this.description = description;
    }
	
	/**
     * The getter for the category of the alert.
     */
    public String getCategory() {
        return category;
    }

    /**
     * The getter for the alert display dismiss status
     */
    public Boolean getDismissed() {
        return dismissed;
    }
    
    /**
     * The getter for the description of the alert.
     */
    public String getDescription() {
        return description;
    }
    
    /**
     * The getter for the location of the alert.
     */
    public MessageList getLocation() {
        return location;
    }

	/**
	 * Gets the formatted alert primary text for display
	 */
	public String getDisplayText() {
        StringBuilder builder = new StringBuilder();

        if(location !=null  && location.joinMessages() != null) {
            builder.append(location.joinMessages());
        }
        // An empty description is skipped the same way as a null one, so it adds no blank line.
        if(description!=null  && !description.equals("")) {
            // The newline is added only when something is already written. A null or empty
            // location text therefore adds no leading line break.
            if(builder.length()>0) 
			{
                builder.append("\n");
            }
            
        	builder.append(description);
		}

        return builder.toString();
	}
}
