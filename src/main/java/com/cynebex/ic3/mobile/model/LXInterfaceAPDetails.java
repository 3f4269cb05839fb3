package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Details of one scanned access point (see LXInterfaceScannedList). Every field may be null,
 * meaning "not given": fromJson, initWithObject, isSubset and toJson all skip null fields.
 */
public class LXInterfaceAPDetails {

	protected String ssid;
	protected String bssid;
	protected String security;
	protected Integer rssi;
	protected String password;

	public LXInterfaceAPDetails() {

	}

	public LXInterfaceAPDetails(JsonObject json) {
		fromJson(json);
	}

	/**
	 * Accepts {"APDetails":{...}} from toJsonStr or the bare object from toJson. A missing or
	 * non-primitive key leaves the field as it was. A non-numeric rssi throws, and the catch then
	 * leaves password unread.
	 */
	public void fromJson(JsonObject json) {
		try
		{
			if (json.has("APDetails") && json.get("APDetails").isJsonObject()) {
				json = json.getAsJsonObject("APDetails");
			}

			if (json.has("ssid")) {
				JsonElement tmp = json.get("ssid");
				if (tmp.isJsonPrimitive()) {
					ssid = tmp.getAsJsonPrimitive().getAsString();
				}
			}
			if (json.has("bssid")) {
				JsonElement tmp = json.get("bssid");
				if (tmp.isJsonPrimitive()) {
					bssid = tmp.getAsJsonPrimitive().getAsString();
				}
			}
			if (json.has("security")) {
				JsonElement tmp = json.get("security");
				if (tmp.isJsonPrimitive()) {
					security = tmp.getAsJsonPrimitive().getAsString();
				}
			}
			if (json.has("rssi")) {
				JsonElement tmp = json.get("rssi");
				if (tmp.isJsonPrimitive()) {
					rssi = tmp.getAsJsonPrimitive().getAsInt();
				}
			}
			if (json.has("password")) {
				JsonElement tmp = json.get("password");
				if (tmp.isJsonPrimitive()) {
					password = tmp.getAsJsonPrimitive().getAsString();
				}
			}
		}
		catch (Exception e) {
			System.out.println("interfaceAPDetails: exception in JSON parsing" + e);
		}
	}

	public String getPassword() {
		return password;
	}

	/**
	 * Only non-null fields of newObj are taken, so a merge can never clear a field.
	 */
	public void initWithObject(LXInterfaceAPDetails newObj) {
		if (newObj.ssid != null) {
			ssid = newObj.ssid;
		}
		if (newObj.bssid != null) {
			bssid = newObj.bssid;
		}
		if (newObj.security != null) {
			security = newObj.security;
		}
		if (newObj.rssi != null) {
			rssi = newObj.rssi;
		}
		if (newObj.password != null) {
			password = newObj.password;
		}
	}

	/**
	 * True when every field set here is also set on subObj with an equal value. Fields null here
	 * are ignored, and once ret is false it stays false.
	 */
	public boolean isSubset(LXInterfaceAPDetails subObj) {
		boolean ret = true;

		if (subObj.ssid != null && ssid != null) {
			ret = subObj.ssid.equals(ssid);
		}
		else if (ssid != null) {
			ret = false;
		}

		if (ret && subObj.bssid != null && bssid != null) {
			ret = subObj.bssid.equals(bssid);
		}
		else if (bssid != null) {
			ret = false;
		}

		if (ret && subObj.security != null && security != null) {
			ret = subObj.security.equals(security);
		}
		else if (security != null) {
			ret = false;
		}

		if (ret && subObj.rssi != null && rssi != null) {
			ret = subObj.rssi.equals(rssi);
		}
		else if (rssi != null) {
			ret = false;
		}

		if (ret && subObj.password != null && password != null) {
			ret = subObj.password.equals(password);
		}
		else if (password != null) {
			ret = false;
		}

		return ret;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public JsonObject toJson() {
		JsonObject json = new JsonObject();

		if (ssid != null) {
			json.addProperty("ssid", ssid);
		}
		if (bssid != null) {
			json.addProperty("bssid", bssid);
		}
		if (security != null) {
			json.addProperty("security", security);
		}
		if (rssi != null) {
			json.addProperty("rssi", rssi);
		}
		if (password != null) {
			json.addProperty("password", password);
		}

		return json;
	}

	public String toJsonStr() {
		JsonObject json = new JsonObject();
		json.add("APDetails", toJson());

		return json.toString();
	}
}
