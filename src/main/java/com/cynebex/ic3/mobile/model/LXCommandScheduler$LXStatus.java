package com.cynebex.ic3.mobile.model;

/**
 * Wire strings for scheduler status; toString writes them into JSON and fromString reads them
 * back.
 */
public enum LXCommandScheduler$LXStatus {
    STATUSACCEPTED("accepted"), 
    STATUSCOMPLETED("completed"),
    STATUSFAILED("failed"),
    STATUSREJECTED("rejected"),
    STATUSNONE("none"),
    STATUSERROR("error");    
  
    protected String strValue;
    
    private LXCommandScheduler$LXStatus(String strValue) {
        this.strValue = strValue;
    }
            
    /**
     * Unmatched or null input returns null rather than throwing, so callers store null.
     */
    public static LXCommandScheduler$LXStatus fromString(String strToConvert) {
        LXCommandScheduler$LXStatus result = null;
        
        if (strToConvert != null) {
            for (LXCommandScheduler$LXStatus tmpVal : LXCommandScheduler$LXStatus.values()) {
                if (strToConvert.equals(tmpVal.strValue)) {
                    result = tmpVal;
                    break;
                }
            }
        }
        
        return result;
    }

    public static String getString(LXCommandScheduler$LXStatus lxStatus) {
        String result = null;
        
        if (lxStatus != null) {
            result = lxStatus.strValue;
        }
        
        return result;
    }
    
    @Override
    public String toString() {
        return strValue;
    }
    
    
}
