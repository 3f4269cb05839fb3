package com.cynebex.ic3.mobile.model;

/**
 * Wire strings for performance-data status; fromString, getString and toString all use them.
 */
public enum LXCommandPerformanceData$LXStatus {
    STATUSACCEPTED("accepted"), 
    STATUSCOMPLETED("completed"),
    STATUSFAILED("failed"),
    STATUSREJECTED("rejected"),
    STATUSNONE("none"),
    STATUSERROR("error");    
  
    protected String strValue;
    
    private LXCommandPerformanceData$LXStatus(String strValue) {
        this.strValue = strValue;
    }
            
    /**
     * Exact case-sensitive match; unmatched or null input returns null, which callers store as the
     * field value.
     */
    public static LXCommandPerformanceData$LXStatus fromString(String strToConvert) {
        LXCommandPerformanceData$LXStatus result = null;
        
        if (strToConvert != null) {
            for (LXCommandPerformanceData$LXStatus tmpVal : LXCommandPerformanceData$LXStatus.values()) {
                if (strToConvert.equals(tmpVal.strValue)) {
                    result = tmpVal;
                    break;
                }
            }
        }
        
        return result;
    }

    /**
     * Returns null for null instead of throwing as toString would.
     */
    public static String getString(LXCommandPerformanceData$LXStatus lxStatus) {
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
