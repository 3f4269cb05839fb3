/*
 * Models one firmware download record (byte counts, percentage, source and destination strings, a
 * device type and a status) and converts it to and from Gson JSON. fromJson fills fields from
 * either a bare object or one wrapped under "fwmdownloadinfo", and toJson writes back only the
 * fields that are non-null. initWithObject overlays the non-null fields of another record, and
 * isSubset tests whether every field set here matches the other record. The nested wrapper parses
 * a JSON array into a list of records and merges another list into it by id. Two nested enums map
 * the wire strings to constants and back.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

@SuppressWarnings({"FieldCanBeLocal", "RedundantIfStatement", "unused"})
public class LXFwmdownloadinfo {
	protected Integer currentbytes;
	protected String src;
	protected Integer Qid;
	protected String dst;
	protected Integer percentagedownload;
	protected LXDeviceType deviceType;
	protected Integer totalbytes;
	protected LXDownloadstatus downloadstatus;
	protected Integer id;

	public LXFwmdownloadinfo(){
	}

	public LXFwmdownloadinfo(JsonObject dataObject){fromJson(dataObject); }

	// Unwraps one level only when "fwmdownloadinfo" holds an object. A key that is absent, or that
	// holds an array or object, leaves its field unchanged, so calling this on a filled instance
	// overlays the new values. Any exception is caught and printed: for example,
	// "currentbytes":"abc" makes getAsInt throw NumberFormatException, which leaves currentbytes
	// and every later field as they were. A null argument also ends up in this catch.
	public void fromJson(JsonObject dataObject){
		try {
			if (dataObject.has("fwmdownloadinfo") && dataObject.get("fwmdownloadinfo").isJsonObject()) {
				dataObject = dataObject.getAsJsonObject("fwmdownloadinfo");
			}
			if (dataObject.has("currentbytes")) {
				JsonElement jsonElement = dataObject.get("currentbytes");
				if (jsonElement.isJsonPrimitive()) {
					currentbytes = jsonElement.getAsJsonPrimitive().getAsInt();
				}
			}
			if (dataObject.has("src")) {
				JsonElement jsonElement = dataObject.get("src");
				if (jsonElement.isJsonPrimitive()) {
					src = jsonElement.getAsJsonPrimitive().getAsString();
				}
			}
			if (dataObject.has("Qid")) {
				JsonElement jsonElement = dataObject.get("Qid");
				if (jsonElement.isJsonPrimitive()) {
					Qid = jsonElement.getAsJsonPrimitive().getAsInt();
				}
			}
			if (dataObject.has("dst")) {
				JsonElement jsonElement = dataObject.get("dst");
				if (jsonElement.isJsonPrimitive()) {
					dst = jsonElement.getAsJsonPrimitive().getAsString();
				}
			}
			if (dataObject.has("percentagedownload")) {
				JsonElement jsonElement = dataObject.get("percentagedownload");
				if (jsonElement.isJsonPrimitive()) {
					percentagedownload = jsonElement.getAsJsonPrimitive().getAsInt();
				}
			}
			// An unrecognised string makes fromString return null, so the field is cleared rather
			// than keeping its old value; the same holds for downloadstatus below.
			if (dataObject.has("deviceType") && dataObject.get("deviceType").isJsonPrimitive()) {
				deviceType = LXDeviceType.fromString(dataObject.get("deviceType").getAsString());
			}
			if (dataObject.has("totalbytes")) {
				JsonElement jsonElement = dataObject.get("totalbytes");
				if (jsonElement.isJsonPrimitive()) {
					totalbytes = jsonElement.getAsJsonPrimitive().getAsInt();
				}
			}
			if (dataObject.has("downloadstatus") && dataObject.get("downloadstatus").isJsonPrimitive()) {
				downloadstatus = LXDownloadstatus.fromString(dataObject.get("downloadstatus").getAsString());
			}
			if (dataObject.has("id")) {
				JsonElement jsonElement = dataObject.get("id");
				if (jsonElement.isJsonPrimitive()) {
					id = jsonElement.getAsJsonPrimitive().getAsInt();
				}
			}
		} catch(Exception e){
			System.out.println("fwmdownloadinfo: exception in JSON parsing"+e );
		}
	}

	public Integer getCurrentbytes(){ return currentbytes; }

	public String getSrc(){ return src; }

	public Integer getQid(){ return Qid; }

	public String getDst(){ return dst; }

	public Integer getPercentagedownload(){ return percentagedownload; }

	public LXDeviceType getDeviceType(){ return deviceType; }

	public Integer getTotalbytes(){ return totalbytes; }

	public LXDownloadstatus getDownloadstatus(){ return downloadstatus; }

	public Integer getId(){ return id; }

	// Copies only the fields that are non-null in the argument, so missing values never erase
	// existing ones. Example: this {id=2, percentagedownload=10} merged with
	// {percentagedownload=40} gives {id=2, percentagedownload=40}. The argument must not be null.
	public void initWithObject(LXFwmdownloadinfo dataObject) {
		if (dataObject.currentbytes != null) {
			currentbytes = dataObject.currentbytes;
		}
		if (dataObject.src != null) {
			src = dataObject.src;
		}
		if (dataObject.Qid != null) {
			Qid = dataObject.Qid;
		}
		if (dataObject.dst != null) {
			dst = dataObject.dst;
		}
		if (dataObject.percentagedownload != null) {
			percentagedownload = dataObject.percentagedownload;
		}
		if (dataObject.deviceType != null) {
			deviceType = dataObject.deviceType;
		}
		if (dataObject.totalbytes != null) {
			totalbytes = dataObject.totalbytes;
		}
		if (dataObject.downloadstatus != null) {
			downloadstatus = dataObject.downloadstatus;
		}
		if (dataObject.id != null) {
			id = dataObject.id;
		}
	}

	// Returns true when each field that is non-null here is also non-null and equal in the
	// argument; fields that are null here are ignored. Example: this {id=3} against {id=3,
	// src="a"} gives true, but this {id=3, src="a"} against {id=3} gives false because src has no
	// counterpart. Once result turns false, each later block is skipped.
	public boolean isSubset(LXFwmdownloadinfo dataObject) {
		boolean result = true;
		if (dataObject.currentbytes != null && currentbytes != null) {
			result = dataObject.currentbytes.equals(currentbytes);
		} else {
			if (currentbytes != null) {
				result = false;
			}
		}
		if (result) {
			if (dataObject.src != null && src != null) {
				result = dataObject.src.equals(src);
			} else {
				if (src != null) {
					result = false;
				}
			}
		}
		if (result) {
			if (dataObject.Qid != null && Qid != null) {
				result = dataObject.Qid.equals(Qid);
			} else {
				if (Qid != null) {
					result = false;
				}
			}
		}
		if (result) {
			if (dataObject.dst != null && dst != null) {
				result = dataObject.dst.equals(dst);
			} else {
				if (dst != null) {
					result = false;
				}
			}
		}
		if (result) {
			if (dataObject.percentagedownload != null && percentagedownload != null) {
				result = dataObject.percentagedownload.equals(percentagedownload);
			} else {
				if (percentagedownload != null) {
					result = false;
				}
			}
		}
		if (result) {
			if (dataObject.deviceType != null && deviceType != null) {
				result = dataObject.deviceType.equals(deviceType);
			} else {
				if (deviceType != null) {
					result = false;
				}
			}
		}
		if (result) {
			if (dataObject.totalbytes != null && totalbytes != null) {
				result = dataObject.totalbytes.equals(totalbytes);
			} else {
				if (totalbytes != null) {
					result = false;
				}
			}
		}
		if (result) {
			if (dataObject.downloadstatus != null && downloadstatus != null) {
				result = dataObject.downloadstatus.equals(downloadstatus);
			} else {
				if (downloadstatus != null) {
					result = false;
				}
			}
		}
		if (result) {
			if (dataObject.id != null && id != null) {
				result = dataObject.id.equals(id);
			} else {
				if (id != null) {
					result = false;
				}
			}
		}
		return result;
	}

	public void setCurrentbytes(Integer currentbytes){
		this.currentbytes = currentbytes;
	}

	public void setSrc(String src){
		this.src = src;
	}

	public void setQid(Integer Qid){
		this.Qid = Qid;
	}

	public void setDst(String dst){
		this.dst = dst;
	}

	public void setPercentagedownload(Integer percentagedownload){
		this.percentagedownload = percentagedownload;
	}

	public void setDeviceType(LXDeviceType deviceType){
		this.deviceType = deviceType;
	}

	public void setTotalbytes(Integer totalbytes){
		this.totalbytes = totalbytes;
	}

	public void setDownloadstatus(LXDownloadstatus downloadstatus){
		this.downloadstatus = downloadstatus;
	}

	public void setId(Integer id){
		this.id = id;
	}

	// Enum values are written through their toString, which yields the wire string, so fromString
	// reads them back to the same constants.
	public JsonObject toJson() {
		JsonObject jsonData = new JsonObject();
		if (currentbytes != null) {
			jsonData.addProperty("currentbytes", currentbytes);
		}
		if (src != null) {
			jsonData.addProperty("src", src);
		}
		if (Qid != null) {
			jsonData.addProperty("Qid", Qid);
		}
		if (dst != null) {
			jsonData.addProperty("dst", dst);
		}
		if (percentagedownload != null) {
			jsonData.addProperty("percentagedownload", percentagedownload);
		}
		if (deviceType != null) {
			jsonData.addProperty("deviceType", deviceType.toString());
		}
		if (totalbytes != null) {
			jsonData.addProperty("totalbytes", totalbytes);
		}
		if (downloadstatus != null) {
			jsonData.addProperty("downloadstatus", downloadstatus.toString());
		}
		if (id != null) {
			jsonData.addProperty("id", id);
		}
		return jsonData;
	}

	// Nests the object under "fwmdownloadinfo", the same key that fromJson unwraps, so the string
	// can be parsed back into this class.
	public String toJsonStr(){
		JsonObject jsonData = new JsonObject();
		jsonData.add("fwmdownloadinfo", this.toJson());
		return jsonData.toString();
	}

	// Holds a list of records that is parsed from a JSON array and merged with another list, where
	// records are matched by id.
	public static class LXFwmdownloadinfoWrapper {
		protected ArrayList<LXFwmdownloadinfo> fwmdownloadinfo;

		public LXFwmdownloadinfoWrapper() {
		}

		public LXFwmdownloadinfoWrapper(JsonArray dataArray) {
			fromJson(dataArray);
		}

		/**
		 * The list is replaced only when the array is non-null. Each element is cast to
		 * JsonObject, so a non-object element throws ClassCastException; this is caught, and the
		 * list keeps the records added before that element.
		 */
		public void fromJson(JsonArray dataArray) {
			if (dataArray != null) {
				try{
					Iterator<JsonElement> it = dataArray.iterator();
					fwmdownloadinfo = new ArrayList<LXFwmdownloadinfo>();
					while (it.hasNext()) {
						JsonElement jsonElement = it.next();
						JsonObject jsonObject = (JsonObject) jsonElement;
						fwmdownloadinfo.add(new LXFwmdownloadinfo(jsonObject));
					}
				} catch(Exception e){
					System.out.println("fwmdownloadinfo: exception in JSON parsing"+e );
				}
			}
		}

		public ArrayList<LXFwmdownloadinfo> getFwmdownloadinfo() {
			return fwmdownloadinfo;
		}

		/**
		 * For each incoming record, a null id is first set to 0, which also changes the argument's
		 * objects. An existing record with an equal id (and a null id there also becomes 0)
		 * receives the incoming non-null fields; with no match, the incoming object itself is
		 * appended. Example: existing [id 1] with incoming [{id 1, percentagedownload 50}, {no
		 * id}] gives [id 1 at 50%, id 0]. This list must be non-null whenever the argument holds
		 * records.
		 */
		public void initWithObject(LXFwmdownloadinfoWrapper dataObjectWrapper) {
			if (dataObjectWrapper.fwmdownloadinfo != null) {
				for (LXFwmdownloadinfo dataObject : dataObjectWrapper.fwmdownloadinfo) {
					if (dataObject == null) continue;
					if (dataObject.getId() == null) {
						dataObject.setId(0);
					}
					// Stays true until an existing record with the same id is found and merged.
					boolean foundHandler = true;
					for (LXFwmdownloadinfo obj : fwmdownloadinfo) {
						if (obj == null) continue;
						if (obj.getId() == null) {
							obj.setId(0);
						}
						if (obj.getId().equals(dataObject.getId())) {
							obj.initWithObject(dataObject);
							foundHandler = false;
							break;
						}
					}
					if (foundHandler) {
						// No record with this id yet, so append it
						this.fwmdownloadinfo.add(dataObject);
					}
				}
			}
		}

		/**
		 * Returns true as soon as any record here is a subset of any record in the argument, and
		 * false when either list is null or empty.
		 */
		public boolean isSubset(LXFwmdownloadinfoWrapper dataObject) {
			boolean result = false;
			if (fwmdownloadinfo != null && dataObject.fwmdownloadinfo != null) {
				for (LXFwmdownloadinfo obj : fwmdownloadinfo) {
					for (LXFwmdownloadinfo newObj : dataObject.fwmdownloadinfo) {
						result = obj.isSubset(newObj);
						if (result) break;
					}
					if (result) break;
				}
			}
			return result;
		}

		public void setFwmdownloadinfo(ArrayList<LXFwmdownloadinfo> fwmdownloadinfo) {
			this.fwmdownloadinfo = fwmdownloadinfo;
		}

		/**
		 * Yields an empty array when the list is null, so toJsonStr then produces
		 * {"fwmdownloadinfo":[]}.
		 */
		public JsonArray toJson() {
			JsonArray jsonArray = new JsonArray();
			if (fwmdownloadinfo != null) {
				for (LXFwmdownloadinfo obj : fwmdownloadinfo) {
					JsonObject jsonRecord = obj.toJson();
					jsonArray.add(jsonRecord);
				}
			}
			return jsonArray;
		}

		public String toJsonStr(){
			JsonObject jsonData = new JsonObject();
			jsonData.add("fwmdownloadinfo", this.toJson());
			return jsonData.toString();
		}
	}

	// fromString matches the wire strings exactly and case-sensitively ("LAC" matches but "lac"
	// does not). A null or unknown string returns null rather than the "error" constant.
	public enum LXDeviceType {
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

		LXDeviceType(String strVal) {
			strValue = strVal;
		}

		public static LXDeviceType fromString(String value) {
			if (value != null) {
				for (LXDeviceType obj : values()) {
					if (value.equals(obj.strValue)) {
						return obj;
					}
				}
			}
			return null;
		}

		/**
		 * Null-safe counterpart of toString that returns null for a null value.
		 */
		public static String getString(LXDeviceType value) {
			return value != null ? value.strValue : null;
		}

		@Override
		public String toString() {
			return strValue;
		}
	}

	// Uses the same lookup rules as LXDeviceType: exact string match, and null for an unknown or
	// null input.
	public enum LXDownloadstatus {
		DOWNLOADSTATUSDL_NULL("DL_NULL"),
		DOWNLOADSTATUSDL_INIT("DL_INIT"),
		DOWNLOADSTATUSDL_IN_PROGRESS("DL_IN_PROGRESS"),
		DOWNLOADSTATUSDL_COMPLETE("DL_COMPLETE"),
		DOWNLOADSTATUSDL_TIMEOUT("DL_TIMEOUT"),
		DOWNLOADSTATUSDL_COMMFAIL("DL_COMMFAIL"),
		DOWNLOADSTATUSDL_FAILED("DL_FAILED"),
		DOWNLOADSTATUSDL_RETRY("DL_RETRY"),
		DOWNLOADSTATUSDL_WAIT("DL_WAIT"),
		DOWNLOADSTATUSERROR("error");

		protected String strValue;

		LXDownloadstatus(String strVal) {
			strValue = strVal;
		}

		public static LXDownloadstatus fromString(String value) {
			if (value != null) {
				for (LXDownloadstatus obj : values()) {
					if (value.equals(obj.strValue)) {
						return obj;
					}
				}
			}
			return null;
		}

		public static String getString(LXDownloadstatus value) {
			return value != null ? value.strValue : null;
		}

		@Override
		public String toString() {
			return strValue;
		}
	}

}
