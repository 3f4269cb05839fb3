package com.cynebex.ic3.mobile.model;

/**
 * Possible values are: [system, tstat, lcc-wifi, LAHC, LAC, LHP,
 * LDCM, LPAC, error]
 */
public enum LXFwmusbupdate$LXPackagedetailsWrapper$LXDeviceType
{
	DEVICETYPESYSTEM("system"),
	DEVICETYPETSTAT("tstat"),
	DEVICETYPELCCWIFI("lcc-wifi"),
	DEVICETYPELAHC("LAHC"),
	DEVICETYPELAC("LAC"),
	DEVICETYPELHP("LHP"),
	DEVICETYPELDCM("LDCM"),
	DEVICETYPELPAC("LPAC"),
	DEVICETYPEERROR("error");

	protected String strValue;

	private LXFwmusbupdate$LXPackagedetailsWrapper$LXDeviceType(String strValue)
	{
		this.strValue = strValue;
	}

	/**
	 * Exact, case-sensitive match on the wire value. Null or unknown strings return null, not
	 * DEVICETYPEERROR.
	 */
	public static LXFwmusbupdate$LXPackagedetailsWrapper$LXDeviceType fromString(String str)
	{
		LXFwmusbupdate$LXPackagedetailsWrapper$LXDeviceType [] values = values();
		if (str != null)
			for (LXFwmusbupdate$LXPackagedetailsWrapper$LXDeviceType value : values)
				if (str.equals(value.strValue))
					return value;
		return null;
	}

	public static String getString(LXFwmusbupdate$LXPackagedetailsWrapper$LXDeviceType type)
	{
		if (type != null)
			return type.strValue;
		return null;
	}

	/**
	 * Returns the wire value rather than the constant name, e.g. "lcc-wifi" for DEVICETYPELCCWIFI.
	 * toJson relies on this to write values that fromString reads back.
	 */
	@Override
	public String toString()
	{
		return strValue;
	}
}
