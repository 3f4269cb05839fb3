package com.cynebex.ic3.mobile.model;

/**
 * Each constant carries its wire string, which toString returns, so toJson writes "singleClick"
 * rather than the constant name.
 */
public enum LXCenterButton$LXStatus {

    STATUSUNKNOWN("unknown"), 
    STATUSSINGLECLICK("singleClick"),
    STATUSDOUBLECLICK("doubleClick"),
    STATUSERROR("error");    

    protected String strValue;
    
    private LXCenterButton$LXStatus(String strValue) {
        this.strValue = strValue;
    }
            
    /**
     * Exact, case-sensitive match on the wire string; null or unmatched input yields null.
     */
    public static LXCenterButton$LXStatus fromString(String strToConvert) {
        LXCenterButton$LXStatus result = null;
        
        if (strToConvert != null) {
            for (LXCenterButton$LXStatus tmpVal : LXCenterButton$LXStatus.values()) {
                if (strToConvert.equals(tmpVal.strValue)) {
                    result = tmpVal;
                    break;
                }
            }
        }
        
        return result;
    }

    public static String getString(LXCenterButton$LXStatus lxStatus) {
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
