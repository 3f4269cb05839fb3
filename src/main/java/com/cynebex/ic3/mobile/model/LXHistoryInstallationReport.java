/*
 * Represents an installation report whose only content is a list of test results, read from and
 * written to the "testResults" array of an object that may be wrapped under "installation".
 * fromJson, initWithObject, isSubset and toJson all pass the list to
 * LXHistoryInstRptTestResultsWrapper, which merges entries by id.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonObject;
import com.cynebex.ic3.mobile.model.LXHistoryInstRptTestResults.LXHistoryInstRptTestResultsWrapper;

public class LXHistoryInstallationReport {

	protected LXHistoryInstRptTestResultsWrapper testResults;


	public LXHistoryInstallationReport(){
	}

	public LXHistoryInstallationReport(JsonObject object){
		this.fromJson(object);
	}

	/**
	 * The wrapper is replaced only when "testResults" holds an array; a missing key or any other
	 * type keeps the current one.
	 */
	public void fromJson(JsonObject object){
		try {
			if (object.has("installation") && object.get("installation").isJsonObject()){
				object = object.getAsJsonObject("installation");
			}
			if (object.has("testResults") && object.get("testResults").isJsonArray()){
				this.testResults = new LXHistoryInstRptTestResultsWrapper(object.getAsJsonArray("testResults"));
			}
		} catch (Exception e) {
			System.out.println("historyInstallationReport" + ": exception in JSON parsing"+e);
		}
	}


	public LXHistoryInstRptTestResultsWrapper       getTestResults()             {
		return this.testResults;
	}

	/**
	 * With no wrapper here, this report takes newObject's wrapper and shares it; otherwise the
	 * entries are merged into the existing list by id.
	 */
	public void initWithObject(com.cynebex.ic3.mobile.model.LXHistoryInstallationReport newObject){
		if (newObject.testResults != null){
			if (this.testResults==null){
				this.testResults = newObject.testResults;
			} else {
				this.testResults.initWithObject(newObject.testResults);
			}
		}
	}

	/**
	 * A null wrapper here gives true whatever the other report holds. Otherwise the result is true
	 * only if some entry here is a subset of some entry there, so an empty list gives false.
	 */
	public boolean isSubset(LXHistoryInstallationReport otherObject){
		boolean hasExtra = true;

		//Loop through each attribute
		if (otherObject.testResults != null && this.testResults != null){
			hasExtra = testResults.isSubset(otherObject.testResults);
		} else if (this.testResults != null){
			hasExtra = false;
		}
		return hasExtra;
	}


	public void         setTestResults(LXHistoryInstRptTestResultsWrapper testResults)  {
		this.testResults = testResults;
	}

		public com.google.gson.JsonObject         toJson() {
			JsonObject object = new JsonObject();

		 	if (this.testResults != null) {
		 		object.add("testResults", this.testResults.toJson());
		 	}

			return object;
		}
		public java.lang.String         toJsonStr() {
			JsonObject object = new JsonObject();
			object.add("installation",this.toJson());
			return object.toString();
		}

}
