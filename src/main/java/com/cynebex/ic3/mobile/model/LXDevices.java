package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

public class LXDevices {
	protected LXDevice device;
	protected Integer id;

	public LXDevices() {
	}

	public LXDevices(JsonObject aJson) {
		fromJson(aJson);
	}

	// Json parsing 
	public void fromJson(JsonObject aJson) {
		try {
			// Accepts both the wrapped form {"devices":{...}} and the bare object, so output of
			// toJsonStr can be parsed back.
			if (aJson.has("devices") && aJson.get("devices").isJsonObject())
				aJson = aJson.getAsJsonObject("devices");
			
			if (aJson.has("device") && aJson.get("device").isJsonObject())
				device = new LXDevice(aJson.getAsJsonObject("device"));
						
			// A non-numeric id throws and is caught below, so device stays set and id keeps its
			// old value.
			if (aJson.has("id") ) {
				JsonElement lJsonElement = aJson.get("id");
				if (lJsonElement.isJsonPrimitive())
					id = lJsonElement.getAsJsonPrimitive().getAsInt();
			}
		} catch(Exception ex)
		{
			System.out.println("devices: exception in JSON parsing" + ex);
		}
	}


	public LXDevice getDevice() {
		return device;
	}

	public Integer getId() {
		return id;
	}
	
	/**
	 * Fields null in aDevices leave ours untouched. An incoming device is stored by reference when
	 * we have none; otherwise it is merged field by field.
	 */
	public void initWithObject(LXDevices aDevices) {

		// synchronize the object if not null
		if (aDevices.device != null)
		{
			if (this.device == null)
				this.device = aDevices.device;
			else
				this.device.initWithObject(aDevices.device);
		}
		// copy primitive fields if not null
		if (aDevices.id != null) 
			this.id = aDevices.id;
		
	}

	/**
	 * True when every field set here equals the one in aDevices. A field null here matches
	 * anything; a field set here but null there fails.
	 */
	public boolean isSubset(LXDevices aDevices) {
		boolean activeFlag = true;

		if (aDevices.device != null && device != null)
			activeFlag = device.isSubset(aDevices.device);
			else if (device != null)
				activeFlag = false;

		if (activeFlag) {
			if (aDevices.id != null && this.id != null)
				activeFlag = aDevices.id.equals(this.id);
			else if (this.id != null)
				activeFlag = false;
		}

		return activeFlag;
	}
	
	public void setDevice(LXDevice device) {
		this.device = device;
	}

	public void setId(Integer id) {
		this.id = id;
	}
	
	public JsonObject toJson() {
		JsonObject lJson = new JsonObject();

		if (device != null) {
			lJson.add("device", device.toJson());
		}
		if (id != null) {
			lJson.addProperty("id", id);
		}
		

		return lJson;
	}

	public String toJsonStr() {
		JsonObject lJson = new JsonObject();
		lJson.add("devices", this.toJson());

		return lJson.toString();
	}

	public static class LXDevicesWrapper {
		protected ArrayList<LXDevices> devices;

		public LXDevicesWrapper() {
		}

		public LXDevicesWrapper(JsonArray aJson) {
			fromJson(aJson);
		}

		// Json parsing 
		public void fromJson(JsonArray aJson) {
			try {
				if (aJson != null) {
					// A null array leaves the list as it was. A non-object element throws on the
					// cast; entries parsed before it stay in the list and the rest are dropped.
					Iterator<JsonElement> it = aJson.iterator();
					devices = new ArrayList<LXDevices>();
					while (it.hasNext()) {
						JsonObject lJsonObj = (JsonObject) it.next();
						LXDevices lDevices =  new LXDevices(lJsonObj);
						devices.add(lDevices);
					}
				}
			} catch(Exception ex) {
				System.out.println("devices: exception in JSON parsing" + ex);
			}
		}

		public ArrayList<LXDevices> getDevices() {
			return devices;
		}

		/**
		 * initialize/synch object from another object - the passed set
		 * of objects is merged with our internal set, matching entries by id
		 * 
		 * @param aDevicesWrapper the set to merge in
		 */
		public void initWithObject(LXDevicesWrapper aDevicesWrapper)
		{
			// only if there are devices passed 
			if (aDevicesWrapper.devices != null)
			{
				if (devices == null)
					devices = new ArrayList<LXDevices>();
				// loop through the devices passed
				for (LXDevices lDevices : aDevicesWrapper.devices)
				{
					if (lDevices != null)
					{
						// Null ids are rewritten to 0 in place on both sides, so all entries
						// without an id match each other.
						if (lDevices.getId() == null)
							lDevices.setId(0);
											
						// merge into a matching entry of our devices
						boolean lAddFlag = true;	
						// Entries appended earlier in this pass are searched too. Two incoming
						// entries with the same new id therefore merge into one instead of both
						// being added.
						for (LXDevices lDeviceDevices : devices)
						{
							// NULL SHOULD NOT HAPPEN in an array (really in any collection)
							if (lDeviceDevices == null)
								continue;
							
							if (lDeviceDevices.getId() == null)
								lDeviceDevices.setId(0);
							
							if (lDeviceDevices.getId().equals(lDevices.getId()))
							{
								lDeviceDevices.initWithObject(lDevices);
								lAddFlag = false;		
								break;
							}
						}

						// finally need to add if no MATCH ON ID found
						if (lAddFlag)
								devices.add(lDevices);		
					}
				}
			}
		}

		/**
		 * compare with another object and determine if we are a sub set
		 * 
		 * @param aDevicesWrapper the set to compare with
		 * @return true as soon as one of our entries is a sub set of an entry in the passed set
		 */
		public boolean isSubset(LXDevicesWrapper aDevicesWrapper)
		{
			// Any one matching pair gives true. An empty or null list on either side gives false.
			boolean activeFlag = false;

			if (this.devices != null && aDevicesWrapper.devices != null)
			{
				for (LXDevices lDeviceDevices : this.devices)
				{
					activeFlag = false;
					for (LXDevices lCheckDeviceDevices : aDevicesWrapper.devices)
					{
						activeFlag = lDeviceDevices.isSubset(lCheckDeviceDevices);
						
						if (activeFlag)
							break;
					}
					
					// if any IS a sub set - we are done
					if (activeFlag)
						return activeFlag;
				}
			}
			
			return activeFlag;
		}
		
		public void setDevices(ArrayList<LXDevices> devices) {
			this.devices = devices;
		}
		
		/**
		 * A null list serializes as an empty array, which parses back as an empty list rather than
		 * null.
		 */
		public JsonArray toJson() {
			JsonArray lJson = new JsonArray();
			if (devices != null)
				for (LXDevices lDevices : devices)
					lJson.add(lDevices.toJson());

			return lJson;
		}

		public String toJsonStr() {
			JsonObject lJson = new JsonObject();
			lJson.add("devices", this.toJson());

			return lJson.toString();
		}
	}
}
