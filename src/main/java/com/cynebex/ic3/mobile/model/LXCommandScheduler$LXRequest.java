package com.cynebex.ic3.mobile.model;

/**
 * Wire strings for scheduler requests, used by toString, getString and fromString.
 */
public enum LXCommandScheduler$LXRequest {
    REQUESTRESETALLSCHEDULES("resetAllSchedules"), 
    REQUESTRESETALLPROGRAMSCHEDULES("resetAllProgramSchedules"), 
    REQUESTRESETSINGLESCHEDULE("resetSingleSchedule"),
    REQUESTNONE("none"),
    REQUESTERROR("error");    
  
    protected String strValue;
    
    private LXCommandScheduler$LXRequest(String strValue) {
        this.strValue = strValue;
    }
            
    /**
     * Case-sensitive exact match; "resetSingleSchedule" gives REQUESTRESETSINGLESCHEDULE, anything
     * unmatched or null gives null.
     */
    public static LXCommandScheduler$LXRequest fromString(String strToConvert) {
        LXCommandScheduler$LXRequest result = null;
        
        if (strToConvert != null) {
            for (LXCommandScheduler$LXRequest tmpVal : LXCommandScheduler$LXRequest.values()) {
                if (strToConvert.equals(tmpVal.strValue)) {
                    result = tmpVal;
                    break;
                }
            }
        }
        
        return result;
    }
    
    /**
     * Returns null for null input instead of throwing.
     */
    public static String getString(LXCommandScheduler$LXRequest lxRequest) {
        String result = null;
        
        if (lxRequest != null) {
            result = lxRequest.strValue;
        }
        
        return result;
    }
    
    @Override
    public String toString() {
        return strValue;
    }
    
    
}
