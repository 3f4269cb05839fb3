/*
 * Holds an interface's reported status as twelve optional fields, one of them a network-status
 * enum, and converts it to and from Gson JSON. fromJson fills fields from an object, optionally
 * unwrapped from a status key; initWithObject copies in another instance's non-null fields;
 * isSubset tests that every field set here is equal in the argument. toJson writes only non-null
 * fields, and toJsonStr re-adds the status wrapper that fromJson strips. The nested enum maps each
 * network status to the lowercase string used in JSON.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXInterfaceStatus {

	/**
	 * A null field means the value is absent: toJson omits it and initWithObject does not copy it.
	 */
	protected String macAddr;
	protected String ssid;
	protected String ip;
	protected String router;
	protected LXNetworkStatus networkStatus;
	protected Integer channel;
	protected String dns;
	protected String dns2;
	protected String subnetMask;
	protected Integer bitRate;
	protected String speed;
	protected Integer rssi; 
	
	public LXInterfaceStatus() {
		
	}
	
	public LXInterfaceStatus(JsonObject json) {
		fromJson(json);
	}
	
	public void fromJson(JsonObject json)
	{
		try
		{
			// Unwrapping the status object lets a string made by toJsonStr be parsed as is; an
			// object without that key is read as the status itself.
			if (json.has("status") && json.get("status").isJsonObject()) {
				json = json.getAsJsonObject("status");
			}
						
			// Each key is read only when present and primitive, so a missing key or a nested
			// object leaves the current value as it was.
			if (json.has("macAddr")) {
				JsonElement jsonMacAddr = json.get("macAddr");
			    if (jsonMacAddr.isJsonPrimitive()) {
			    	setMacAddr(jsonMacAddr.getAsJsonPrimitive().getAsString());
			    }
			}
			if (json.has("ssid")) {
				JsonElement jsonSsid = json.get("ssid");
			    if (jsonSsid.isJsonPrimitive()) {
			    	setSsid(jsonSsid.getAsJsonPrimitive().getAsString());
			    }				
			}
			if (json.has("ip")) {
				JsonElement jsonIp = json.get("ip");
			    if (jsonIp.isJsonPrimitive()) {
			    	setIp(jsonIp.getAsJsonPrimitive().getAsString());
			    }				
			}
			if (json.has("router")) {
				JsonElement jsonRouter = json.get("router");
			    if (jsonRouter.isJsonPrimitive()) {
			    	setRouter(jsonRouter.getAsJsonPrimitive().getAsString());
			    }				
			}
			// An unrecognized string makes fromString return null, which then clears any
			// networkStatus already set.
			if (json.has("networkStatus") && json.get("networkStatus").isJsonPrimitive()) {
			    setNetworkStatus(LXNetworkStatus.fromString(json.get("networkStatus").getAsString()));
			}
			if (json.has("channel")) {
				JsonElement jsonChannel = json.get("channel");
			    if (jsonChannel.isJsonPrimitive()) {
			    	// getAsInt throws on a non-numeric string such as "auto"; the catch below then
			    	// stops parsing, so fields read before channel keep their new values and later
			    	// ones keep their old values.
			    	setChannel(jsonChannel.getAsJsonPrimitive().getAsInt());
			    }				
			}
			if (json.has("dns")) {
				JsonElement jsonDns = json.get("dns");
			    if (jsonDns.isJsonPrimitive()) {
			    	setDns(jsonDns.getAsJsonPrimitive().getAsString());
			    }				
			}
			if (json.has("dns2")) {
				JsonElement jsonDns2 = json.get("dns2");
			    if (jsonDns2.isJsonPrimitive()) {
			    	setDns2(jsonDns2.getAsJsonPrimitive().getAsString());
			    }				
			}
			if (json.has("subnetMask")) {
				JsonElement jsonSubnetMask = json.get("subnetMask");
			    if (jsonSubnetMask.isJsonPrimitive()) {
			    	setSubnetMask(jsonSubnetMask.getAsJsonPrimitive().getAsString());
			    }				
			}
			if (json.has("bitRate")) {
				JsonElement jsonBitRate = json.get("bitRate");
			    if (jsonBitRate.isJsonPrimitive()) {
			    	setBitRate(jsonBitRate.getAsJsonPrimitive().getAsInt());
			    }				
			}
			if (json.has("speed")) {
				JsonElement jsonSpeed = json.get("speed");
			    if (jsonSpeed.isJsonPrimitive()) {
			    	setSpeed(jsonSpeed.getAsJsonPrimitive().getAsString());
			    }				
			}
			if (json.has("rssi")) {
				JsonElement jsonRssi = json.get("rssi");
			    if (jsonRssi.isJsonPrimitive()) {
			    	setRssi(jsonRssi.getAsJsonPrimitive().getAsInt());
			    }				
			}
		}
		catch (Exception e) {
			// The exception is printed without a stack trace and not rethrown, so callers cannot
			// tell a partial parse from a complete one.
			System.out.println("interfaceStatus: exception in JSON parsing" + e);
		}
	}

	/**
	 * @return the bitRate
	 */
	public Integer getBitRate() {
		return bitRate;
	}

	/**
	 * @return the channel
	 */
	public Integer getChannel() {
		return channel;
	}

	/**
	 * @return the dns
	 */
	public String getDns() {
		return dns;
	}

	/**
	 * @return the dns2
	 */
	public String getDns2() {
		return dns2;
	}

	/**
	 * @return the ip
	 */
	public String getIp() {
		return ip;
	}

	/**
	 * @return the macAddr
	 */
	public String getMacAddr() {
		return macAddr;
	}

	/**
	 * @return the networkStatus
	 */
	public LXNetworkStatus getNetworkStatus() {
		return networkStatus;
	}

	/**
	 * @return the router
	 */
	public String getRouter() {
		return router;
	}

	/**
	 * @return the rssi
	 */
	public Integer getRssi() {
		return rssi;
	}

	/**
	 * @return the speed
	 */
	public String getSpeed() {
		return speed;
	}

	/**
	 * @return the ssid
	 */
	public String getSsid() {
		return ssid;
	}

	/**
	 * @return the subnetMask
	 */
	public String getSubnetMask() {
		return subnetMask;
	}
	
	/**
	 * Each non-null field in newObj replaces the local one and a null leaves the local value, so
	 * merging an update that reports only rssi changes rssi alone.
	 */
	public void initWithObject(LXInterfaceStatus newObj) {
		if (newObj.macAddr != null) 
			macAddr = newObj.macAddr;
		if (newObj.ssid != null) 
			ssid = newObj.ssid;
		if (newObj.ip != null) 
			ip = newObj.ip;
		if (newObj.router != null) 
			router = newObj.router;
		if (newObj.networkStatus != null) 
			networkStatus = newObj.networkStatus;
		if (newObj.channel != null) 
			channel = newObj.channel;
		if (newObj.dns != null) 
			dns = newObj.dns;
		if (newObj.dns2 != null) 
			dns2 = newObj.dns2;
		if (newObj.subnetMask != null) 
			subnetMask = newObj.subnetMask;
		if (newObj.bitRate != null) 
			bitRate = newObj.bitRate;
		if (newObj.speed != null) 
			speed = newObj.speed;
		if (newObj.rssi != null) 
			rssi = newObj.rssi;				
	}
	
	/**
	 * Each field follows one rule: null here imposes nothing, while set here requires subObj to
	 * hold an equal value. Once ret is false it stays false, because later checks compare only
	 * while ret is true and otherwise can only set false again. Example: this {ssid "a"} against
	 * {ssid "a", ip "x"} is true; with roles swapped it is false because ip is set here but
	 * missing there.
	 */
	public boolean isSubset(LXInterfaceStatus subObj) {
		boolean ret = true;
		
		if (subObj.macAddr != null && macAddr != null) {
			ret = subObj.macAddr.equals(macAddr);
		}
		else if (macAddr != null) {
			ret = false;
		}

		if (ret && subObj.ssid != null && ssid != null) {
			ret = subObj.ssid.equals(ssid);
		}
		else if (ssid != null) {
			ret = false;
		}
		
		if (ret && subObj.ip != null && ip != null) {
			ret = subObj.ip.equals(ip);
		}
		else if (ip != null) {
			ret = false;
		}
		
		if (ret && subObj.router != null && router != null) {
			ret = subObj.router.equals(router);
		}
		else if (router != null) {
			ret = false;
		}
		
		// Enum constants are compared with equals, which for enums is identity.
		if (ret && subObj.networkStatus != null && networkStatus != null) {
			ret = subObj.networkStatus.equals(networkStatus);
		}
		else if (networkStatus != null) {
			ret = false;
		}
		
		if (ret && subObj.channel != null && channel != null) {
			ret = subObj.channel.equals(channel);
		}
		else if (channel != null) {
			ret = false;
		}
		
		if (ret && subObj.dns != null && dns != null) {
			ret = subObj.dns.equals(dns);
		}
		else if (dns != null) {
			ret = false;
		}
		
		if (ret && subObj.dns2 != null && dns2 != null) {
			ret = subObj.dns2.equals(dns2);
		}
		else if (dns2 != null) {
			ret = false;
		}
		
		if (ret && subObj.subnetMask != null && subnetMask != null) {
			ret = subObj.subnetMask.equals(subnetMask);
		}
		else if (subnetMask != null) {
			ret = false;
		}
		
		if (ret && subObj.bitRate != null && bitRate != null) {
			// Boxed Integers are compared with equals, so they match by value even outside the
			// small cached range where == would compare references.
			ret = subObj.bitRate.equals(bitRate);
		}
		else if (bitRate != null) {
			ret = false;
		}
		
		if (ret && subObj.speed != null && speed != null) {
			ret = subObj.speed.equals(speed);
		}
		else if (speed != null) {
			ret = false;
		}
		
		if (ret && subObj.rssi != null && rssi != null) {
			ret = subObj.rssi.equals(rssi);
		}
		else if (rssi != null) {
			ret = false;
		}		

		return ret;
	}

	/**
	 * @param bitRate the bitRate to set
	 */
	public void setBitRate(Integer bitRate) {
		this.bitRate = bitRate;
	}

	/**
	 * @param channel the channel to set
	 */
	public void setChannel(Integer channel) {
		this.channel = channel;
	}

	/**
	 * @param dns the dns to set
	 */
	public void setDns(String dns) {
		this.dns = dns;
	}

	/**
	 * @param dns2 the dns2 to set
	 */
	public void setDns2(String dns2) {
		this.dns2 = dns2;
	}

	/**
	 * @param ip the ip to set
	 */
	public void setIp(String ip) {
		this.ip = ip;
	}

	/**
	 * @param macAddr the macAddr to set
	 */
	public void setMacAddr(String macAddr) {
		this.macAddr = macAddr;
	}

	/**
	 * @param networkStatus the networkStatus to set
	 */
	public void setNetworkStatus(LXNetworkStatus networkStatus) {
		this.networkStatus = networkStatus;
	}

	/**
	 * @param router the router to set
	 */
	public void setRouter(String router) {
		this.router = router;
	}

	/**
	 * @param rssi the rssi to set
	 */
	public void setRssi(Integer rssi) {
		this.rssi = rssi;
	}

	/**
	 * @param speed the speed to set
	 */
	public void setSpeed(String speed) {
		this.speed = speed;
	}

	/**
	 * @param ssid the ssid to set
	 */
	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	/**
	 * @param subnetMask the subnetMask to set
	 */
	public void setSubnetMask(String subnetMask) {
		this.subnetMask = subnetMask;
	}

	/**
	 * Keys match those read by fromJson, so toJson output fed back through fromJson restores the
	 * same non-null fields.
	 */
	public JsonObject toJson()
	{
		JsonObject json = new JsonObject();
		
		if (macAddr != null) {
			json.addProperty("macAddr", this.macAddr);
		}
		if (ssid != null) {
			json.addProperty("ssid", this.ssid);
		}	
		if (ip != null) {
			json.addProperty("ip", this.ip);
		}
		if (router != null) {
			json.addProperty("router", this.router);
		}			
		if (networkStatus != null) {
			// toString yields the lowercase strValue, the form fromString accepts, rather than the
			// constant name.
			json.addProperty("networkStatus", this.networkStatus.toString());
		}
		if (channel != null) {
			json.addProperty("channel", this.channel);
		}			
		if (dns != null) {
			json.addProperty("dns", this.dns);
		}
		if (dns2 != null) {
			json.addProperty("dns2", this.dns2);
		}			
		if (subnetMask != null) {
			json.addProperty("subnetMask", this.subnetMask);
		}	
		if (bitRate != null) {
			json.addProperty("bitRate", this.bitRate);
		}
		if (speed != null) {
			json.addProperty("speed", this.speed);
		}			
		if (rssi != null) {
			json.addProperty("rssi", this.rssi);
		}
		
		return json;
	}
	
	public String toJsonStr() {
		JsonObject json = new JsonObject();
		json.add("status", toJson());
		
		return json.toString();
	}

	/**
	 * Each constant carries the exact string used in JSON, and toString is overridden to return it
	 * instead of the constant name.
	 */
	public enum LXNetworkStatus {

		NETWORKSTATUSENABLED("enabled"),
		NETWORKSTATUSDISABLED("disabled"),
		NETWORKSTATUSERROR("error");

	    protected String strValue;
	    
	    LXNetworkStatus(String str) {
	    	strValue = str;
	    }
	   
	    /**
	     * Exact, case-sensitive match against strValue; null, "Enabled" or any unknown string
	     * returns null rather than throwing, unlike valueOf.
	     */
	    public static LXNetworkStatus fromString(String str) {
	    	if (str != null) {
		    	for (LXNetworkStatus value: LXNetworkStatus.values()) {
		        	if (str.equals(value.strValue)) {
		        		return value;
		        	}
		    	}
	    	}
	    	return null;
	    }
	    
	    /**
	     * Null-safe form of toString: a null status gives null instead of a NullPointerException.
	     */
	    public static String getString(LXNetworkStatus status) {
	    	String ret = null;
	    	if (status != null) {
	    		ret = status.strValue;
	    	}
	    	return ret;
	    }
	    
	    @Override
	    public String toString() {
	        return strValue;
	    }
	}
}
