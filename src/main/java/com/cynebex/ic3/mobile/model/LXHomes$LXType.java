package com.cynebex.ic3.mobile.model;

/**
 * Values for a home's "type". fromString needs the exact, case-sensitive string and returns null
 * for null or unknown input.
 */
public enum LXHomes$LXType {
    TYPEPRIMARY("primary"),
    TYPEVACATION("vacation"),
    TYPEOTHER("other"),
    TYPEERROR("error");


    protected String strValue;

    LXHomes$LXType(String strValue){
        this.strValue = strValue;
    }


    public static LXHomes$LXType fromString(String strValue) {
        if (strValue != null) {
            for (LXHomes$LXType value : LXHomes$LXType.values()) {
                if (strValue.equals(value.strValue)) {
                    return value;
                }
            }
        }
        return null;
    }

    public static String getString(LXHomes$LXType value) {
        return value != null ? value.strValue : null;
    }

    public String toString() {
        return this.strValue;
    }


}
