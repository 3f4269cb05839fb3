/*
 * Models one installation test result, made of an id and a nested LXTestControl, and parses,
 * writes, merges and compares it with the same null-as-unset rules as the sibling model classes.
 * The nested part is handed to LXTestControl's JsonObject constructor and to its initWithObject,
 * isSubset and toJson. The nested wrapper handles the array form and merges entries by id;
 * LXHistoryInstallationReport keeps that wrapper under its "testResults" key.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

public class LXHistoryInstRptTestResults {

	protected Integer id;
	protected LXTestControl testControl;


	public LXHistoryInstRptTestResults(){
	}

	public LXHistoryInstRptTestResults(JsonObject object){
		this.fromJson(object);
	}

	/**
	 * Strips an optional "testResults" envelope object first. testControl is replaced by a new
	 * instance only when its key holds an object, and id is read only when it is a primitive.
	 */
	public void fromJson(JsonObject object){
		try {
			if (object.has("testResults") && object.get("testResults").isJsonObject()){
				object = object.getAsJsonObject("testResults");
			}
			if (object.has("testControl") && object.get("testControl").isJsonObject()){
				this.testControl = new LXTestControl(object.getAsJsonObject("testControl"));
			}
			if (object.has("id")) {
				JsonElement tmpJson = object.get("id");
				if (tmpJson.isJsonPrimitive()){
					this.id = Integer.valueOf(tmpJson.getAsJsonPrimitive().getAsInt());
				}
			}
		} catch (Exception e) {
			// The exception is printed and not rethrown, so a failure while reading testControl
			// means id is not read.
			System.out.println("historyInstRptTestResults" + ": exception in JSON parsing"+e);
		}
	}


	public Integer       getId()             {
		return this.id;
	}

	public LXTestControl       getTestControl()             {
		return this.testControl;
	}

	/**
	 * If there is no testControl here, this record takes newObject's instance, so both records
	 * then share it and a later change through one shows in the other. Otherwise the nested fields
	 * are merged into the existing testControl.
	 */
	public void initWithObject(com.cynebex.ic3.mobile.model.LXHistoryInstRptTestResults newObject){
		if (newObject.testControl != null){
			if (this.testControl==null){
				this.testControl = newObject.testControl;
			} else {
				this.testControl.initWithObject(newObject.testControl);
			}
		}
		if (newObject.id != null){
			this.id = newObject.id;
		}
	}

	/**
	 * The testControl test goes to this record's testControl.isSubset, and after that id must
	 * match. Example: this {id=2, testControl=null} against {id=2, testControl=...} gives true,
	 * because a field null here is ignored.
	 */
	public boolean isSubset(LXHistoryInstRptTestResults otherObject){
		boolean hasExtra = true;

		//Loop through each attribute
		if (otherObject.testControl != null && this.testControl != null){
			hasExtra = testControl.isSubset(otherObject.testControl);
		} else if (this.testControl != null){
			hasExtra = false;
		}
		if (hasExtra && otherObject.id != null && this.id != null){
			hasExtra = otherObject.id.equals(this.id) ;
		} else if (this.id != null){
			hasExtra = false;
		}
		return hasExtra;
	}


	public void         setId(Integer id)  {
		this.id = id;
	}

	public void         setTestControl(LXTestControl testControl)  {
		this.testControl = testControl;
	}

		public com.google.gson.JsonObject         toJson() {
			JsonObject object = new JsonObject();

		 	if (this.testControl != null) {
		 		object.add("testControl", this.testControl.toJson());
		 	}
		 	if (this.id != null) {
		 		object.addProperty("id", this.id);
		 	}

			return object;
		}
		/**
		 * This envelope key is also used by the wrapper's toJsonStr and by
		 * LXHistoryInstallationReport for the array form.
		 */
		public java.lang.String         toJsonStr() {
			JsonObject object = new JsonObject();
			object.add("testResults",this.toJson());
			return object.toString();
		}

public static class LXHistoryInstRptTestResultsWrapper {
	protected ArrayList<LXHistoryInstRptTestResults> testResults;

	public LXHistoryInstRptTestResultsWrapper(){}
	public LXHistoryInstRptTestResultsWrapper(JsonArray object){
		this.fromJson(object);
	}

	/**
	 * A null array keeps the current list. A non-object element throws ClassCastException, which
	 * is caught, and the list keeps the entries added before it.
	 */
	public void fromJson(JsonArray object){
		if (object == null){
			return;
		}
		try {
			Iterator<JsonElement> iterator = object.iterator();
			this.testResults = new ArrayList<LXHistoryInstRptTestResults>();
			while(iterator.hasNext()){
				JsonObject tmpObj = (JsonObject) iterator.next();
				this.testResults.add(new LXHistoryInstRptTestResults(tmpObj));
			}
		} catch (Exception e) {
			System.out.println("testResults" + ": exception in JSON parsing"+e);
		}
	}


	public ArrayList<LXHistoryInstRptTestResults>       getTestResults()             {
		return this.testResults;
	}

	/**
	 * Each incoming entry is merged into the first existing entry with an equal id, or appended as
	 * the same instance. Null ids on both sides are set to 0 in place. This instance's list must
	 * already be set.
	 */
	public void initWithObject(LXHistoryInstRptTestResultsWrapper testResults){
		if (testResults.testResults != null){
			for (LXHistoryInstRptTestResults tmptestResults : testResults.testResults){
				if (tmptestResults == null){
					continue;
				}
				if (tmptestResults.getId() == null){
					tmptestResults.setId(0);
				}
				boolean needsAdd = true;
				for (LXHistoryInstRptTestResults existingtestResults : this.testResults){
					if (existingtestResults == null){
						continue;
					}
					if (existingtestResults.getId() == null){
						existingtestResults.setId(0);
					}
					if (existingtestResults.getId().equals(tmptestResults.getId())){
						existingtestResults.initWithObject(tmptestResults);
						needsAdd = false;
						break;
					}
				}
				if (needsAdd){
					this.testResults.add(tmptestResults);
				}
			}
		}
	}

	public boolean isSubset(LXHistoryInstRptTestResultsWrapper otherObject){
		boolean hasExtra = false;

		// true as soon as any own entry is a subset of any entry of the other wrapper
		if (this.testResults != null && otherObject.testResults != null){
			for (LXHistoryInstRptTestResults tmptestResults: this.testResults){
				for (LXHistoryInstRptTestResults othertestResults: otherObject.testResults){
					hasExtra = tmptestResults.isSubset(othertestResults);
					if (hasExtra){
						break;
					}
				}
				if (hasExtra){
					break;
				}
			}
		}
		return hasExtra;
	}

	public void  setTestResults(ArrayList<LXHistoryInstRptTestResults> testResults) {
	this.testResults = testResults;
	}

		/**
		 * A null list gives an empty array.
		 */
		public com.google.gson.JsonArray         toJson() {
			JsonArray array = new JsonArray();


		 	if (this.testResults != null) {

		 		for (LXHistoryInstRptTestResults tmptestResults : this.testResults){
		 			array.add(tmptestResults.toJson());
		 		}
		 	}
			return array;
		}
		public java.lang.String         toJsonStr() {
			JsonObject object = new JsonObject();
			object.add("testResults",this.toJson());
			return object.toString();
		}

}
}
