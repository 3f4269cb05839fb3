/*
 * Carries three optional flags, stop_dl, init_dl and dl_done, which are converted to and from
 * JSON, merged from another instance and compared with one. Each flag stays null until it is set;
 * null flags are left out of the output and never overwrite during a merge. fromJson accepts the
 * object either bare or under "dlmFw", the key that toJsonStr writes.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXDlmFw {
	protected Boolean dl_done;
	protected Boolean init_dl;
	protected Boolean stop_dl;

	public LXDlmFw() {
	}

	public LXDlmFw(JsonObject aJson) {
		fromJson(aJson);
	}

	// Json parsing 
	public void fromJson(JsonObject aJson) {
		// A null aJson throws inside this try, which only prints the exception, so every flag
		// keeps its previous value.
		try {
			if (aJson.has("dlmFw") && aJson.get("dlmFw").isJsonObject())
				aJson = aJson.getAsJsonObject("dlmFw");
			
			if (aJson.has("stop_dl") ) {
				JsonElement lJsonElement = aJson.get("stop_dl");
				if (lJsonElement.isJsonPrimitive())
					this.stop_dl = lJsonElement.getAsJsonPrimitive().getAsBoolean();
			}
			if (aJson.has("init_dl") ) {
				JsonElement lJsonElement = aJson.get("init_dl");
				if (lJsonElement.isJsonPrimitive())
					this.init_dl = lJsonElement.getAsJsonPrimitive().getAsBoolean();
			}
			if (aJson.has("dl_done") ) {
				JsonElement lJsonElement = aJson.get("dl_done");
				if (lJsonElement.isJsonPrimitive())
					this.dl_done = lJsonElement.getAsJsonPrimitive().getAsBoolean();
			}
		} catch(Exception ex)
		{
			System.out.println("dlmFw: exception in JSON parsing" + ex);
		}
	}


	public Boolean getDl_done() {
		return dl_done;
	}

	public Boolean getInit_dl() {
		return init_dl;
	}

	public Boolean getStop_dl() {
		return stop_dl;
	}
	
	/**
	 * aDlmFw must not be null. Only the flags it has set are copied. For example, merging
	 * {init_dl:true} into {stop_dl:false, init_dl:false} gives {stop_dl:false, init_dl:true}.
	 */
	public void initWithObject(LXDlmFw aDlmFw) {

		// copy primitive fields if not null
		if (aDlmFw.stop_dl != null) 
			this.stop_dl = aDlmFw.stop_dl;
		
		// copy primitive fields if not null
		if (aDlmFw.init_dl != null) 
			this.init_dl = aDlmFw.init_dl;
		
		// copy primitive fields if not null
		if (aDlmFw.dl_done != null) 
			this.dl_done = aDlmFw.dl_done;
		
	}

	/**
	 * Each flag set here must also be set and equal in aDlmFw; the flags are checked in order and
	 * the check stops at the first mismatch, while flags that are null here are ignored. For
	 * example, {stop_dl:true} against {stop_dl:true, init_dl:false} is true, and {init_dl:true}
	 * against {} is false.
	 */
	public boolean isSubset(LXDlmFw aDlmFw) {
		boolean activeFlag = true;

		if (aDlmFw.stop_dl != null && this.stop_dl != null)
			activeFlag = aDlmFw.stop_dl.equals(this.stop_dl);
			else if (this.stop_dl != null)
				activeFlag = false;

		if (activeFlag)
		{
			if (aDlmFw.init_dl != null && this.init_dl != null)
				activeFlag = aDlmFw.init_dl.equals(this.init_dl);
				else if (this.init_dl != null)
					activeFlag = false;
		}
		if (activeFlag)
		{
			if (aDlmFw.dl_done != null && this.dl_done != null)
				activeFlag = aDlmFw.dl_done.equals(this.dl_done);
				else if (this.dl_done != null)
					activeFlag = false;
		}
				
	return activeFlag;
}
	
	public void setDl_done(Boolean dl_done) {
		this.dl_done = dl_done;
	}

	public void setInit_dl(Boolean init_dl) {
		this.init_dl = init_dl;
	}

	public void setStop_dl(Boolean stop_dl) {
		this.stop_dl = stop_dl;
	}
	
	public JsonObject toJson() {
		JsonObject lJson = new JsonObject();

		if (stop_dl != null) {
			lJson.addProperty("stop_dl", stop_dl);
		}
		if (init_dl != null) {
			lJson.addProperty("init_dl", init_dl);
		}
		if (dl_done != null) {
			lJson.addProperty("dl_done", dl_done);
		}
		

		return lJson;
	}

	public String toJsonStr() {
		JsonObject lJson = new JsonObject();
		lJson.add("dlmFw", this.toJson());

		return lJson.toString();
	}
}
