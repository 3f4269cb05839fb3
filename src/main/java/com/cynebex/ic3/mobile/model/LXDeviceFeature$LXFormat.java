package com.cynebex.ic3.mobile.model;

// value format of a device feature, mapped to its JSON string
public enum LXDeviceFeature$LXFormat {
    /**
     * Each wire string must stay unique, because fromString returns the first constant whose
     * string matches.
     */
    FORMATENUM("enum"),
    FORMATBOOL8("bool8"),
    FORMATBOOL16("bool16"),
    FORMATUINT4("uint4"),
    FORMATUINT8("uint8"),
    FORMATINT8("int8"),
    FORMATUINT16("uint16"),
    FORMATINT16("int16"),
    FORMATUINT32("uint32"),
    FORMATINT32("int32"),
    FORMATNTS("nts"),
    FORMAT16Q4("16q4"),
    FORMAT16Q8("16q8"),
    FORMATU16Q4("u16q4"),
    FORMATU16Q8("u16q8"),
    FORMAT32Q4("32q4"),
    FORMAT32Q8("32q8"),
    FORMAT32Q16("32q16"),
    FORMATU32Q4("u32q4"),
    FORMATU32Q8("u32q8"),
    FORMATU32Q16("u32q16"),
    FORMAT0P5("0p5"),
    FORMAT0_5("0_5"),
    FORMATTIME("time"),
    FORMATDATE("date"),
    FORMATTZONE("tzone"),
    FORMATTSTAMP("tstamp"),
    FORMATARRAY("array"),
    FORMATSTR_ARRAY("str_array"),
    FORMATLANGUAGE("language"),
    FORMAT6BCHAR("6bchar"),
    FORMAT12H_TS("12h_ts"),
    FORMATTID("tid"),
    FORMATBOOL("bool"),
    FORMATUINT2("uint2"),
    FORMATUINT3("uint3"),
    FORMATPWD("pwd"),
    FORMATERROR("error");





    protected String strValue;

    private LXDeviceFeature$LXFormat(String strValue) {
        this.strValue = strValue;
    }

    /**
     * Case-sensitive exact match on the wire string, not on the constant name. Unknown or null
     * input returns null.
     */
    static public LXDeviceFeature$LXFormat fromString(String strValue) {
        if(strValue != null) {
            for(LXDeviceFeature$LXFormat value : LXDeviceFeature$LXFormat.values()) {
                if(strValue.equals(value.strValue)) {
                    return value;
                }
            }
        }
        return null;
    }

    /**
     * Null-safe form of toString.
     */
    static public String getString(LXDeviceFeature$LXFormat lxformat) {
        return (null != lxformat) ? lxformat.strValue : null;
    }

    /**
     * Returns the wire string, so toJson writes "u16q8" rather than FORMATU16Q8. Parse it with
     * fromString, not valueOf.
     */
    @Override
    public String toString() {
        return strValue;
    }
}
