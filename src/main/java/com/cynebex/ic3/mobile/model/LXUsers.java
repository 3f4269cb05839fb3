/*
 * Models one user record exchanged as JSON through Gson. fromJson reads the fields from an object,
 * which may be nested under a "users" key; toJson writes back only the non-null fields, and
 * toJsonStr adds the "users" wrapper that fromJson strips. initWithObject merges another record
 * into this one, and isSubset checks that every field set here is matched by the other record. The
 * LXRole enum maps role strings to constants, and LXUsersWrapper applies the same parse, merge,
 * compare and write steps to a list of records keyed by id.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

public class LXUsers {

	/**
	 * A null field means the value is absent: toJson omits it, initWithObject does not copy it,
	 * and isSubset only checks fields that are non-null on the calling record.
	 */
	protected LXUserAuth auth;
	protected String email;
	protected String firstName;
	protected Integer id;
	protected String lastName;
	protected Boolean notifyAlertsToHomeowner;
	protected Boolean notifyRemindersToHomeowner;
	protected LXRole role;
	protected String tel;

	public LXUsers() {
	}
	
	public LXUsers(JsonObject json) {
		fromJson(json);
	}

	public void fromJson(JsonObject json) {
		// Fields are read in the order below, and any exception ends the whole pass in the catch.
		// For example, "id":"abc" makes getAsInt throw, so id stays null and
		// notifyRemindersToHomeowner, which is read after it, is never set, while earlier fields
		// keep their new values. A null json also lands in the catch.
		try {
			// Accepts both the bare object and the form produced by toJsonStr, where the fields
			// sit under "users".
			if (json.has("users") && json.get("users").isJsonObject()) {
				json = json.getAsJsonObject("users");
			}

			if (json.has("tel")) {
				JsonElement e = json.get("tel");
				// A JSON null, an object or an array fails this check, so the field keeps its
				// previous value.
				if (e.isJsonPrimitive()) {
					this.tel = e.getAsJsonPrimitive().getAsString();
				}
			}

			if (json.has("notifyAlertsToHomeowner")) {
				JsonElement e = json.get("notifyAlertsToHomeowner");
				if (e.isJsonPrimitive()) {
					this.notifyAlertsToHomeowner = e.getAsJsonPrimitive().getAsBoolean();
				}
			}

			if (json.has("firstName")) {
				JsonElement e = json.get("firstName");
				if (e.isJsonPrimitive()) {
					this.firstName = e.getAsJsonPrimitive().getAsString();
				}
			}

			if (json.has("lastName")) {
				JsonElement e = json.get("lastName");
				if (e.isJsonPrimitive()) {
					this.lastName = e.getAsJsonPrimitive().getAsString();
				}
			}

			if (json.has("auth") && json.get("auth").isJsonObject()) {
				this.auth = new LXUserAuth(json.getAsJsonObject("auth"));
			}

			if (json.has("email")) {
				JsonElement e = json.get("email");
				if (e.isJsonPrimitive()) {
					this.email = e.getAsJsonPrimitive().getAsString();
				}
			}

			if (json.has("role") && json.get("role").isJsonPrimitive()) {
				// fromString returns null for any string that does not exactly match a role, so an
				// unknown role replaces any earlier role with null.
				this.role = LXRole.fromString(json.get("role").getAsString());
			}

			if (json.has("id")) {
				JsonElement e = json.get("id");
				if (e.isJsonPrimitive()) {
					this.id = e.getAsJsonPrimitive().getAsInt();
				}
			}

			if (json.has("notifyRemindersToHomeowner")) {
				JsonElement e = json.get("notifyRemindersToHomeowner");
				if (e.isJsonPrimitive()) {
					this.notifyRemindersToHomeowner = e.getAsJsonPrimitive().getAsBoolean();
				}
			}
		} catch(Exception ex) {
			System.out.println("users: exception in JSON parsing" + ex);
		}	
	}

		    public LXUserAuth getAuth() {
		return this.auth;
	}

    

	public String getEmail() {
		return this.email;
	}

    

	public String getFirstName() {
		return this.firstName;
	}

    

	public Integer getId() {
		return this.id;
	}

    

	public String getLastName() {
		return this.lastName;
	}

    

	public Boolean getNotifyAlertsToHomeowner() {
		return this.notifyAlertsToHomeowner;
	}

    

	public Boolean getNotifyRemindersToHomeowner() {
		return this.notifyRemindersToHomeowner;
	}

    

	public LXRole getRole() {
		return this.role;
	}

    

	public String getTel() {
		return this.tel;
	}

    
	/**
	 * Copies each non-null field of obj over this record; null fields in obj leave this record's
	 * values alone, so obj works as a partial update.
	 */
	public void initWithObject(LXUsers obj) {
		if(obj.tel != null) {
			this.tel = obj.tel;
		}
		if(obj.notifyAlertsToHomeowner != null) {
			this.notifyAlertsToHomeowner = obj.notifyAlertsToHomeowner;
		}
		if(obj.firstName != null) {
			this.firstName = obj.firstName;
		}
		if(obj.lastName != null) {
			this.lastName = obj.lastName;
		}
		if(obj.auth != null) {
			// With no auth of its own, this record takes obj's instance as is and both records
			// then share it; otherwise the nested fields are merged into the existing one.
			if(this.auth == null) {
				this.auth = obj.auth;
			} else {
				this.auth.initWithObject(obj.auth);
			}
		}
		if(obj.email != null) {
			this.email = obj.email;
		}
		if(obj.role != null) {
			this.role = obj.role;
		}
		if(obj.id != null) {
			this.id = obj.id;
		}
		if(obj.notifyRemindersToHomeowner != null) {
			this.notifyRemindersToHomeowner = obj.notifyRemindersToHomeowner;
		}
	}

	/**
	 * True when every non-null field of this record is also non-null in obj and equal to it;
	 * fields that are null here are ignored. Example: this {tel "1"} against obj {tel "1", email
	 * "a"} is true, while this {tel "1", email "a"} against obj {tel "1"} is false because email
	 * is set here but absent in obj.
	 */
	public boolean isSubset(LXUsers obj) {
		boolean retVal = true;
		if(obj.tel != null && this.tel != null) {
			retVal = obj.tel.equals(this.tel);
		} else if(this.tel != null) {
			return false;
		}
		// Once retVal is false, the remaining checks drop to their else branches, which either
		// return false early on the next field set here or fall through to return the false
		// result.
		if(retVal && obj.notifyAlertsToHomeowner != null && this.notifyAlertsToHomeowner != null) {
			retVal = obj.notifyAlertsToHomeowner.equals(this.notifyAlertsToHomeowner);
		} else if(this.notifyAlertsToHomeowner != null) {
			return false;
		}
		if(retVal && obj.firstName != null && this.firstName != null) {
			retVal = obj.firstName.equals(this.firstName);
		} else if(this.firstName != null) {
			return false;
		}
		if(retVal && obj.lastName != null && this.lastName != null) {
			retVal = obj.lastName.equals(this.lastName);
		} else if(this.lastName != null) {
			return false;
		}
		if(retVal && obj.auth != null && this.auth != null) {
			// auth is compared through its own isSubset rather than equals, so only the auth
			// fields set here must match.
			retVal = this.auth.isSubset(obj.auth);
		} else if(this.auth != null) {
			return false;
		}
		if(retVal && obj.email != null && this.email != null) {
			retVal = obj.email.equals(this.email);
		} else if(this.email != null) {
			return false;
		}
		if(retVal && obj.role != null && this.role != null) {
			retVal = obj.role.equals(this.role);
		} else if(this.role != null) {
			return false;
		}
		if(retVal && obj.id != null && this.id != null) {
			retVal = obj.id.equals(this.id);
		} else if(this.id != null) {
			return false;
		}
		if(retVal && obj.notifyRemindersToHomeowner != null && this.notifyRemindersToHomeowner != null) {
			retVal = obj.notifyRemindersToHomeowner.equals(this.notifyRemindersToHomeowner);
		} else if(this.notifyRemindersToHomeowner != null) {
			return false;
		}
		return retVal;
	}


	public void setAuth(LXUserAuth auth) {
		this.auth = auth;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setNotifyAlertsToHomeowner(Boolean notifyAlertsToHomeowner) {
		this.notifyAlertsToHomeowner = notifyAlertsToHomeowner;
	}

	public void setNotifyRemindersToHomeowner(Boolean notifyRemindersToHomeowner) {
		this.notifyRemindersToHomeowner = notifyRemindersToHomeowner;
	}

	public void setRole(LXRole role) {
		this.role = role;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public JsonObject toJson() {
		JsonObject json = new JsonObject();

		if(this.tel != null) {
			json.addProperty("tel", this.tel);
		}

		if(this.notifyAlertsToHomeowner != null) {
			json.addProperty("notifyAlertsToHomeowner", this.notifyAlertsToHomeowner);
		}

		if(this.firstName != null) {
			json.addProperty("firstName", this.firstName);
		}

		if(this.lastName != null) {
			json.addProperty("lastName", this.lastName);
		}

		if(this.auth != null) {
			json.add("auth", this.auth.toJson());
		}

		if(this.email != null) {
			json.addProperty("email", this.email);
		}

		if(this.role != null) {
			// Writes the enum's string value, such as "owner", rather than the constant name, so
			// fromString can read it back.
			json.addProperty("role", this.role.toString());
		}

		if(this.id != null) {
			json.addProperty("id", this.id);
		}

		if(this.notifyRemindersToHomeowner != null) {
			json.addProperty("notifyRemindersToHomeowner", this.notifyRemindersToHomeowner);
		}

		return json;		
	}
	
	/**
	 * Wraps the object under "users", the form that fromJson unwraps.
	 */
	public String toJsonStr() {
		JsonObject json = new JsonObject();
		json.add("users", this.toJson());
		return json.toString();
	}	
	
	/**
	 * Role strings used in the JSON. fromString is case-sensitive, so "Owner" yields null rather
	 * than ROLEOWNER.
	 */
	public enum LXRole {
		ROLEOWNER("owner"),
		ROLECOOWNER("coowner"),		
		ROLEERROR("error");

		protected String strValue;

		private LXRole(String strValue) {
			this.strValue = strValue;
		}
		
		@Override
		public String toString() {
			return strValue;
		}

		public static LXRole fromString(String strValue) {
			if(strValue != null) {
				for(LXRole val : LXRole.values()) {
					if(strValue.equals(val.strValue)) {
						return val;
					}
				}
			}
			return null;
		}
		
		/**
		 * Null-safe counterpart of toString.
		 */
		public static String getString(LXRole val) {
			return val==null? null : val.strValue;
		}
	}


	public static class LXUsersWrapper {

		protected ArrayList<LXUsers> users;
		
		public LXUsersWrapper() {
			
		}
		
		public LXUsersWrapper(JsonArray json) {
			fromJson(json);
		}

		/**
		 * Each call replaces the list with a new one; a null array leaves the current list
		 * unchanged. An element that is not a JSON object fails the cast and stops the loop,
		 * keeping the entries parsed before it.
		 */
		public void fromJson(JsonArray json) {
			if(json != null) {
				try {
					Iterator<JsonElement> i = json.iterator();
					users = new ArrayList<LXUsers>();
					while(i.hasNext()) {
						JsonObject obj = (JsonObject) i.next();
						users.add(new LXUsers(obj));
					}
				} catch(Exception ex) {
					System.out.println("users: exception in JSON parsing" + ex);
				}
			}
		}

		public ArrayList<LXUsers> getUsers() {
			return this.users;
		}

		// Merges into the first entry with the same id, or appends when none matches
		public void initWithObject(LXUsersWrapper obj) {
			if(obj.users != null) {
				for(LXUsers users : obj.users) {
					if(users != null) {
						// Entries without an id get 0 on both sides, so all id-less entries match
						// each other and merge into one; this step also changes the entries of
						// obj.
						if(users.getId() == null) {
							users.setId(0);
						}
						if(this.users == null) {
							this.users = new ArrayList<LXUsers>();
						}
						boolean addNew = true;
						for(LXUsers tmpUsers : this.users) {
							if(tmpUsers != null) {
								if(tmpUsers.getId() == null) {
									tmpUsers.setId(0);
								}
								if(tmpUsers.getId().equals(users.getId())) {
									tmpUsers.initWithObject(users);
									addNew = false;
									break;
								}
							}
						}
						if(addNew) {
							// The appended entry is obj's own instance, so later edits through
							// either wrapper affect both.
							this.users.add(users);
						}
					}
				}
			}
		}

		// True as soon as any own entry is a subset of any entry of obj
		public boolean isSubset(LXUsersWrapper obj) {
			// Null or empty lists on either side give false, because no pair is ever compared.
			boolean retVal = false;
			if(this.users != null && obj.users != null) {
				for(LXUsers thisUsers : this.users) {
					retVal = false;
					for(LXUsers users : obj.users) {
						retVal = thisUsers.isSubset(users);
						if(retVal) {
							break;
						}
					}
					if(retVal) {
						break;
					}
				}
			}
			return retVal;
		}


		public void setUsers(ArrayList<LXUsers> users) {
			this.users = users;
		}

		public JsonArray toJson() {
			JsonArray json = new JsonArray();
			if(this.users != null) {
				for(LXUsers users : this.users) {
					json.add(users.toJson());
				}
			}		
			return json;		
		}
		
		/**
		 * Here "users" holds an array, which LXUsers.fromJson does not unwrap because it only
		 * unwraps objects. To read this output back, pass that array to this wrapper's fromJson.
		 */
		public String toJsonStr() {
			JsonObject json = new JsonObject();
			json.add("users", this.toJson());
			return json.toString();
		}	
		
	}
}
