package com.cynebex.ic3.mobile.model;

/**
 * Wire strings for performance-data requests.
 */
public enum LXCommandPerformanceData$LXRequest {
    REQUESTARCHIVELITTLEDATA("archiveLittleData"), 
    REQUESTARCHIVEPERFORMANCEDATA("archivePerformanceData"),
    REQUESTNONE("none"),
    REQUESTERROR("error");    
   
    protected String strValue;
    
    private LXCommandPerformanceData$LXRequest(String strValue) {
        this.strValue = strValue;
    }
    
    /**
     * Case-sensitive exact match, e.g. "none" gives REQUESTNONE but "None" gives null; null input
     * also gives null.
     */
    public static LXCommandPerformanceData$LXRequest fromString(String strToConvert) {
        LXCommandPerformanceData$LXRequest result = null;
        
        if (strToConvert != null) {
            for (LXCommandPerformanceData$LXRequest tmpVal : LXCommandPerformanceData$LXRequest.values()) {
                if (strToConvert.equals(tmpVal.strValue)) {
                    result = tmpVal;
                    break;
                }
            }
        }
        
        return result;
    }
    
    /**
     * Null-safe form of toString: a null value yields null instead of throwing.
     */
    public static String getString(LXCommandPerformanceData$LXRequest lxRequest) {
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
