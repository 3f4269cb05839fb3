package com.cynebex.ic3.mobile.model;

/**
 * Format names as they appear in JSON. Each constant carries its exact wire string.
 */
public enum LXRsbusFeature$LXFormat {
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

    LXRsbusFeature$LXFormat(String s) {
    	this.strValue = s;

    }

    public static LXRsbusFeature$LXFormat fromString(String s) {
    	if (s != null) {
    		LXRsbusFeature$LXFormat[] objects = values();
            for (LXRsbusFeature$LXFormat lxObj : objects) {
				// The match is exact and case-sensitive. Null or unknown input returns null rather
				// than throwing.
				if (s.equals(lxObj.strValue)) {
					return lxObj;
				}
			}
    	}

    	return null;
    }

    public static String getString(LXRsbusFeature$LXFormat comType) {
    	String comTypeStr = null;

    	if (comType != null) {
    		comTypeStr = comType.strValue;
    	}

    	return comTypeStr;
    }

    @Override
    public String toString() {
    	// Returns the wire string, not the constant name, so valueOf(toString()) fails for these
    	// constants. Use fromString instead.
    	return this.strValue;
    }
}
