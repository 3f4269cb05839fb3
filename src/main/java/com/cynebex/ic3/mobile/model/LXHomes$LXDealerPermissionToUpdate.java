package com.cynebex.ic3.mobile.model;

/**
 * Values for dealerPermissionToUpdate. strValue is the exact string read from and written to JSON.
 */
public enum LXHomes$LXDealerPermissionToUpdate {
    DEALERPERMISSIONTOUPDATENONE("none"),
    DEALERPERMISSIONTOUPDATEALWAYS("always"),
    DEALERPERMISSIONTOUPDATETEMPORARY("temporary"),
    DEALERPERMISSIONTOUPDATEERROR("error");


    protected String strValue;

    LXHomes$LXDealerPermissionToUpdate(String strValue){
        this.strValue = strValue;
    }


    /**
     * Exact, case-sensitive match on the wire string. Returns null for null or unrecognised input,
     * such as "Always".
     */
    public static LXHomes$LXDealerPermissionToUpdate fromString(String strValue) {
        if (strValue != null) {
            for (LXHomes$LXDealerPermissionToUpdate value : LXHomes$LXDealerPermissionToUpdate.values()) {
                if (strValue.equals(value.strValue)) {
                    return value;
                }
            }
        }
        return null;
    }

    public static String getString(LXHomes$LXDealerPermissionToUpdate value) {
        return value != null ? value.strValue : null;
    }

    public String toString() {
        return this.strValue;
    }


}
