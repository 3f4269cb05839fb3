/*
 * Converts the platform's address model into a region, a six-slot text record, a lowercase country
 * name, or a single comma-separated line. A null country, or any country other than Canada and
 * Australia, falls back to the United States in both the region and the country name, so the
 * mappings agree on that fallback. Null addresses give null from toPostalAddress but an empty
 * string from formatAddress.
 */
package com.daltatix.commoncode.java.help;

import com.cynebex.ic3.mobile.model.LXAddress;
import com.cynebex.ic3.mobile.model.LXAddress.LXCountry;
import com.daltatix.commoncode.java.region.Region;

/**
 * Address Conversion class.(For String and Postal address)
 * 
 */
public class AddressMapper {
	/**
	 * Only the Canada and Australia cases are matched; every other country and a null country land
	 * on the US region.
	 */
	public static Region toRegion(LXAddress.LXCountry country) {
        Region region;
		if (country != null) {
			switch (country) {
			case COUNTRYCA:
				region = Region.LX_REGION_CANADA;
				break;
			case COUNTRYAU:
				region = Region.LX_REGION_AUSTRALIA;
				break;
			default:
				region = Region.LX_REGION_US;
				break;
			}
		} else {
			region = Region.LX_REGION_US; // default
        }

		return region;
    }

    /**
     * Convert LXAddress object to a TextRecord.
     *
     * @param address LXAddress object.
     * @return TextRecord object.
     */
    public static TextRecord toPostalAddress(LXAddress address) {
        // The record is created up front and then replaced with null for a null address, so
        // callers get null rather than an empty record.
        TextRecord record = new TextRecord();
        if(address == null) {
            record = null;
        }
        else {
            // Slot order is street 1, street 2, city, zip, state, then country name; zip comes
            // before state here, while formatAddress puts state before zip.
            record.setFirst (address.getStreetAddress1());
            record.setSecond(address.getStreetAddress2());
            record.setThird (address.getCity());
            record.setFourth(address.getZip());
            record.setFifth (address.getState());
            record.setSixth(countryName(address.getCountry()));
        }
        return record;
    }
	
    /**
     * Compared by identity against the two matched constants, so null or any other country yields
     * "united states".
     */
    public static String countryName(LXCountry country) {
        String countryString;
        if(country==LXCountry.COUNTRYAU) {
            countryString = "australia";
        }
        else if(country==LXCountry.COUNTRYCA) {
            countryString = "canada";
        }
        else {
            countryString = "united states";
        }

        return countryString;
    }
	
	 /**
     * Format LXAddress to String.
     *
     * @param address LXAddress object.
     * @return String  formatted address.
     */
    public static String formatAddress(LXAddress address) {
		StringBuffer addressBuf = new StringBuffer();
		if (address != null) {
			// Each non-empty part is followed by ", " while null and empty parts are skipped
			// entirely, so no doubled separators appear.
			if (address.getStreetAddress1() != null
					&& address.getStreetAddress1().length() > 0) {
				String origAddressStr = address.getStreetAddress1();
				addressBuf.append(origAddressStr + ", ");
			}
			if (address.getStreetAddress2() != null
					&& address.getStreetAddress2().length() > 0) {
				String origAddressStr = address.getStreetAddress2();
				addressBuf.append(origAddressStr + ", ");
			}
			if (address.getCity() != null && address.getCity().length() > 0) {
				String origAddressStr = address.getCity();
				addressBuf.append(origAddressStr + ", ");
			}
			if (address.getState() != null && address.getState().length() > 0) {
				String origAddressStr = address.getState();
				addressBuf.append(origAddressStr + ", ");
			}
			// The zip gets no separator after it, so a trailing ", " is left only when the zip is
			// missing or empty.
			if (address.getZip() != null && address.getZip().length() > 0) {
				String origAddressStr = address.getZip();
				addressBuf.append(origAddressStr);
			}
			// drop a trailing separator
			int lastIndex = addressBuf.toString().lastIndexOf(", ");
			// Example: with no zip the buffer is "12 Main St, Springfield, " and the last ", "
			// starts at length minus 2, so two characters are cut; with a zip last, or an empty
			// buffer where the index is -1 against -2, nothing is cut.
			if (lastIndex == addressBuf.length() - 2) {
				addressBuf.setLength(addressBuf.length() - 2);
			}
		}
		return addressBuf.toString();

	}


}
