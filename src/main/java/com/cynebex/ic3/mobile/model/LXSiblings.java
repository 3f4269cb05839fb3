/*
 * Pairs a sibling record with a self identifier and a numeric id, using the same JSON, merge and
 * subset pattern as LXSibling and delegating the nested record to it. fromJson reads either a flat
 * object or one wrapped under "siblings", and builds the nested LXSibling from the "sibling"
 * object. The nested LXSiblingsWrapper keeps a list of these entries read from a JSON array. It
 * merges another list into that list by id and tests whether any entry is a subset of an entry in
 * another list.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

public class LXSiblings {

	// Sibling Object
	protected LXSibling sibling;

	// selfIdentifier
	protected String selfIdentifier;

	// Id
	protected Integer id;

	public Integer getId() {
		return id;
	}

	public String getSelfIdentifier() {
		return selfIdentifier;
	}

	public LXSibling getSibling() {
		return sibling;
	}

	// Siblings
	public LXSiblings() {

	}

	// initWithObject
	public void initWithObject(LXSiblings obj) {
		if (obj.sibling != null) {
			if (this.sibling == null) {
				// The incoming record is adopted by reference, so later changes made through
				// either owner show in both. Once a record exists here, obj's fields are merged
				// into it instead.
				this.sibling = obj.sibling;
			} else {
				this.sibling.initWithObject(obj.sibling);
			}
		}
		if (obj.selfIdentifier != null) {
			this.selfIdentifier = obj.selfIdentifier;
		}
		if (obj.id != null) {
			this.id = obj.id;
		}
	}

	// isSubset
	public boolean isSubset(LXSiblings obj) {
		if (obj.sibling != null && this.sibling != null) {
			// Delegates in the same direction as the field checks: the own record must be a subset
			// of obj's record.
			if (!this.sibling.isSubset(obj.sibling))
				return false;
		} else {
			if (this.sibling != null)
				return false;
		}
		if (obj.selfIdentifier != null && this.selfIdentifier != null) {
			if (!obj.selfIdentifier.equals(this.selfIdentifier))
				return false;
		} else {
			if (this.selfIdentifier != null)
				return false;
		}
		if (obj.id != null && this.id != null) {
			if (!obj.id.equals(this.id))
				return false;
		} else {
			if (this.id != null)
				return false;
		}
		return true;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setSelfIdentifier(String selfIdentifier) {
		this.selfIdentifier = selfIdentifier;
	}

	public void setSibling(LXSibling sibling) {
		this.sibling = sibling;
	}

	public LXSiblings(JsonObject json) {
		fromJson(json);
	}

	public void fromJson(JsonObject json) {

		try {
			// check base packaging
			if (json.has("siblings") && json.get("siblings").isJsonObject()) {
				json = json.getAsJsonObject("siblings");
			}
			if (json.has("sibling") && json.get("sibling").isJsonObject()) {
				// The inner object goes to LXSibling, which would unwrap a further "sibling" key
				// only if that object nested one.
				this.sibling = new LXSibling(json.getAsJsonObject("sibling"));

			}
			if (json.has("selfIdentifier")) {
				JsonElement e = json.get("selfIdentifier");
				if (e.isJsonPrimitive()) {
					this.selfIdentifier = (String) e.getAsJsonPrimitive()
							.getAsString();
				}
			}
			if (json.has("id")) {
				JsonElement e = json.get("id");
				if (e.isJsonPrimitive()) {
					this.id = (Integer) e.getAsJsonPrimitive().getAsInt();
				}
			}
		} catch (Exception ex) {
			System.out.println("siblings: exception in JSON parsing" + ex);
		}
	}

	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		if (this.sibling != null) {
			json.add("sibling", this.sibling.toJson());
		}
		if (this.selfIdentifier != null) {
			json.addProperty("selfIdentifier", selfIdentifier);
		}
		if (this.id != null) {
			json.addProperty("id", id);
		}
		return json;
	}

	public String toJsonStr() {
		JsonObject json = new JsonObject();
		// Wraps the fields under "siblings", the key that fromJson unwraps.
		json.add("siblings", this.toJson());
		return json.toString();
	}

	// siblings wrapper
	public static class LXSiblingsWrapper {
		// siblings wrapper
		protected ArrayList<LXSiblings> siblings;

		// getSiblings
		public ArrayList<LXSiblings> getSiblings() {
			return siblings;
		}

		public LXSiblingsWrapper() {

		}

		// initWithObject
		public void initWithObject(LXSiblingsWrapper obj) {
			if (obj.siblings != null) {
				for (LXSiblings anotherObject : obj.siblings) {
					if (anotherObject != null) {
						// Missing ids on both sides are set to 0 before comparing. This changes
						// the entries of both lists, and all entries that had no id then match one
						// another.
						if (anotherObject.getId() == null) {
							anotherObject.setId((Integer) 0);
						}
						boolean added = true;
						// this.siblings must already be non-null when obj has entries, because it
						// is iterated directly. The first own entry with an equal id receives the
						// merge and the search stops. For example, own ids [1, 2] merged with [2,
						// 3] merge entry 2 and append entry 3, giving [1, 2, 3].
						for (LXSiblings selfObject : this.siblings) {
							if (selfObject != null) {
								if (selfObject.getId() == null) {
									selfObject.setId((Integer) 0);
								}
								if (selfObject.getId().equals(
										anotherObject.getId())) {
									selfObject.initWithObject(anotherObject);
									added = false;
									break;
								}
							}
						}
						if (added) {
							// The entry from obj is appended by reference, not copied.
							this.siblings.add(anotherObject);
						}
					}
				}
			}
		}

		// isSubset: true as soon as one own entry matches an entry of obj
		public boolean isSubset(LXSiblingsWrapper obj) {
			// A null or empty list on either side gives false. Own entries are checked in list
			// order.
			boolean match = false;
			if (this.siblings != null && obj.siblings != null) {
				for (LXSiblings selfObject : this.siblings) {
					for (LXSiblings anotherObject : obj.siblings) {
						if ((match = selfObject.isSubset(anotherObject)) == true) {
							break;
						}
					}
					if (match == true)
						return match;
				}
			}
			return match;
		}

		// setSiblings
		public void setSiblings(ArrayList<LXSiblings> siblings) {
			this.siblings = siblings;
		}

		public LXSiblingsWrapper(JsonArray jsonArr) {
			fromJson(jsonArr);
		}

		public void fromJson(JsonArray jsonArr) {
			if (jsonArr != null) {

				try {
					Iterator gsonArrIt = jsonArr.iterator();
					// The previous list is replaced before any element is read. If parsing fails,
					// the new list keeps only the entries added before the bad element.
					this.siblings = new ArrayList<LXSiblings>();
					while (gsonArrIt.hasNext()) {
						// Each element must be a JSON object. Any other element throws
						// ClassCastException, which the catch below prints, and the loop ends
						// there.
						JsonObject gsonObj = (JsonObject) gsonArrIt.next();
						this.siblings.add(new LXSiblings(gsonObj));
					}
				} catch (Exception ex) {
					System.out.println("siblings: exception in JSON parsing"
							+ ex);
				}
			}
		}

		public JsonArray toJson() {
			JsonArray jsonArr = new JsonArray();
			if (this.siblings != null) {
				for (LXSiblings ch : this.siblings) {
					JsonObject jsonObj = ch.toJson();
					jsonArr.add(jsonObj);
				}
			}
			return jsonArr;
		}

		public String toJsonStr() {
			JsonObject json = new JsonObject();
			// The array is wrapped under "siblings" inside an object, but fromJson expects the
			// bare array. A caller reading this output must extract that array first.
			json.add("siblings", this.toJson());
			return json.toString();
		}

	}

}
