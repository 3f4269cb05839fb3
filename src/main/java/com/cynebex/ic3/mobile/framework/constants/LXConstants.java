/*
 * Groups shared key strings, buffer and size limits, and two small event classes; the constants
 * carry no behavior, and each event class only holds what its constructor receives.
 */
package com.cynebex.ic3.mobile.framework.constants;

public class LXConstants {

	public static final String PREF_NAME = "LX_PREFS";

	/**
	 * Each key's value repeats its own constant name, so EMAIL_KEY is "EMAIL_KEY"; the dealer keys
	 * below follow the same pattern.
	 */
	public static final String EMAIL_KEY = "EMAIL_KEY";
	public static final String PASSWORD_KEY = "PASSWORD_KEY";

	// Buffer and chunk sizes
	public static final int READ_BUFFER_SIZE = 1024;
	public static final int GET_CHUNK_SIZE = 4096;
	public static final int HASH_CHUNK_SIZE = 4096;
	/**
	 * 131072 bytes is 128 KiB, exactly 32 chunks of GET_CHUNK_SIZE (32 × 4096).
	 */
	public static final int GET_FILE_SIZE_MAX = 131072;

	public static final String DEALER_ID_KEY = "DEALER_ID_KEY";
	public static final String DEALER_NAME_KEY = "DEALER_NAME_KEY";
	public static final String DEALER_ADDRESS1_KEY = "DEALER_ADDRESS1_KEY";
	public static final String DEALER_ADDRESS2_KEY = "DEALER_ADDRESS2_KEY";
	public static final String DEALER_CITY_KEY = "DEALER_CITY_KEY";
	public static final String DEALER_STATE_KEY = "DEALER_STATE_KEY";
	public static final String DEALER_COUNTRY_KEY = "DEALER_COUNTRY_KEY";
	public static final String DEALER_PHONE_KEY = "DEALER_PHONE_KEY";
	public static final String DEALER_EMAIL_KEY = "DEALER_EMAIL_KEY";
	public static final String DEALER_WEBSITE_KEY = "DEALER_WEBSITE_KEY";
	public static final String DEALER_ZIP_KEY = "DEALER_ZIP_KEY";

	public static class LXInternetConnectionEvent {

		/**
		 * Final, so the availability flag set in the constructor cannot change after the event is
		 * created.
		 */
		private final boolean obInternetConnectionAvailable;

		public LXInternetConnectionEvent(boolean isGoodConnection) {
			this.obInternetConnectionAvailable = isGoodConnection;
		}

		public boolean isInternetConnectionAvailable() {
			return obInternetConnectionAvailable;
		}

	}

	//Class that represents an Invalid Latitude Longitude event as an object for the EventBus framework.
	public static class LXInvalidLatitudeLongitudeEvent {
	}
}
