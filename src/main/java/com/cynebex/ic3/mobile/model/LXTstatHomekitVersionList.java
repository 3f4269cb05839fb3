package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Model of the tstatHomekitVersionList element.
 */
public class LXTstatHomekitVersionList {
	
	/** 
	 * Entry of the version list.
	 */
	public static class LXVersionWrapper {
		/** 
		 * Bridge to Thermostat RID identifier
		 */
		protected Integer id;

		/** 
		 * Integer value in the RID
		 */
		protected Integer value;

		public LXVersionWrapper() {
			super();
		}

		public LXVersionWrapper( JsonObject json ) {
			super();
			fromJson( json );
		}

		/**
		 * Parse a JSON representation to the LXVersionWrapper object
		 * @param json 
		 */
		public void fromJson( JsonObject json ) {
			try {
				if ( json.has( "id" ) ) {
					JsonElement elt = json.get( "id" );
					// A non-numeric id throws and is only logged; value is then left unread.
					if ( elt.isJsonPrimitive() ) {
						this.id = elt.getAsJsonPrimitive().getAsInt();
					}
				}
				if ( json.has( "value" ) ) {
					JsonElement elt = json.get( "value" );
					if ( elt.isJsonPrimitive() ) {
						this.value = elt.getAsJsonPrimitive().getAsInt();
					}
				}
			} catch ( Exception e ) {
				System.out.println( "LXVersionWrapper: exception in JSON parsing" + e );
			}
		}

		/**
		 * Get the Bridge to Thermostat RID identifier
		 * @return value of Integer field id
		 */
		public Integer getId() {
			return this.id;
		}

		/**
		 * Get the integer value in the RID
		 * @return value of Integer field value
		 */
		public Integer getValue() {
			return this.value;
		}


		/**
		 * Carry over all non-null values to current LXVersionWrapper object.
		 * @param obj
		 */
		public void initWithObject( LXVersionWrapper obj ) {
			// id is copied as well; during a list merge the ids already match.
			if ( obj.id != null ) {
				this.id = obj.id;
			}
			if ( obj.value != null ) {
				this.value = obj.value;
			}
		}

		/**
		 * Return true if all the field values are included in the corresponding fields of passed in LXVersionWrapper object. Null fields of this object are ignored.
		 * @param obj
		 * @return whether this object is a subset of obj
		 */
		public boolean isSubset( LXVersionWrapper obj ) {
			boolean bSubset = true;
			if ( ( obj.id != null ) && ( this.id != null ) ) {
				bSubset = obj.id.equals( this.id );
			} else if ( this.id != null ) {
				bSubset = false;
			}

			if ( bSubset ) {
				if ( ( obj.value != null ) && ( this.value != null ) ) {
					bSubset = obj.value.equals( this.value );
				} else if ( this.value != null ) {
					bSubset = false;
				}
			}

			return bSubset;
		}

		/**
		 * Set the Bridge to Thermostat RID identifier
		 * @param id new value of Integer field id
		 */
		public void setId( Integer id ) {
			this.id = id;
		}

		/**
		 * Set the integer value in the RID
		 * @param value new value of Integer field value
		 */
		public void setValue( Integer value ) {
			this.value = value;
		}


		public JsonObject toJson() {
			JsonObject json = new JsonObject();

			if ( this.id != null ) {
				json.addProperty( "id", this.id );
			}

			if ( this.value != null ) {
				json.addProperty( "value", this.value );
			}

			return json;
		}

		/**
		 * Wraps this single entry as an object under "version", not inside an array.
		 */
		public String toJsonStr() {
			JsonObject json = new JsonObject();
			json.add( "version", toJson() );
			return json.toString();
		}

	}

	/** 
	 * Size of the version array
	 */
	protected Integer szVersion;

	/** 
	 * Version entries
	 */
	protected ArrayList<LXVersionWrapper> version;
	

	public LXTstatHomekitVersionList() {
		super();
	}

	public LXTstatHomekitVersionList( JsonObject json ) {
		super();
		fromJson( json );
	}

	/**
	 * Parse a JSON representation to the LXTstatHomekitVersionList object
	 * @param json 
	 */
	public void fromJson( JsonObject json ) {
		try {
			JsonObject obj = json;
			// Accepts the {"tstatHomekitVersionList":{...}} form from toJsonStr or the bare object
			// from toJson.
			if ( obj.has( "tstatHomekitVersionList" ) && obj.get( "tstatHomekitVersionList" ).isJsonObject() ) {
				obj = json.getAsJsonObject( "tstatHomekitVersionList" );
			}
			// Read before the array and stored as sent; nothing here keeps it equal to
			// version.size(), and merging new entries does not update it.
			if ( obj.has( "szVersion" ) ) {
				JsonElement elt = obj.get( "szVersion" );
				if ( elt.isJsonPrimitive() ) {
					this.szVersion = elt.getAsJsonPrimitive().getAsInt();
				}
			}
			if ( obj.has( "version" ) ) {
				JsonElement elt = obj.get( "version" );
				if ( elt.isJsonArray() ) {
					Iterator<JsonElement> itr = elt.getAsJsonArray().iterator();
					// A present array replaces any earlier version list; an empty array gives an
					// empty list, not null.
					this.version = new ArrayList<LXTstatHomekitVersionList.LXVersionWrapper>();
					while ( itr.hasNext() ) {
						// A non-object element throws; entries already added stay and the error is
						// only logged.
						JsonObject arrElt = (JsonObject)itr.next();
						this.version.add( new LXVersionWrapper( arrElt ) );
					}
				}
			}
		} catch ( Exception e ) {
			System.out.println( "tstatHomekitVersionList: exception in JSON parsing" + e );
		}
	}


	/**
	 * Get the size of the version array
	 * @return value of Integer field szVersion
	 */
	public Integer getSzVersion() {
		return this.szVersion;
	}


	public ArrayList<LXVersionWrapper> getVersion() {
		return this.version;
	}


	/**
	 * Carry over all non-null values to current LXTstatHomekitVersionList object.
	 * @param obj
	 */
	public void initWithObject( LXTstatHomekitVersionList obj ) {
		if ( obj.szVersion != null ) {
			this.szVersion = obj.szVersion;
		}
		if ( obj.version != null ) {
			if ( this.version == null ) {
				this.version = new ArrayList<LXTstatHomekitVersionList.LXVersionWrapper>();
			}
			ArrayList<LXTstatHomekitVersionList.LXVersionWrapper> objList = obj.version;
			Iterator<LXTstatHomekitVersionList.LXVersionWrapper> objIter = objList.iterator();
			while ( objIter.hasNext() ){
				LXTstatHomekitVersionList.LXVersionWrapper objArrElt = objIter.next();
				// A null list was replaced by an empty one above, so incoming entries are
				// always taken.
				if ( this.version != null ) {
					boolean bInsert = true;
					Iterator<LXTstatHomekitVersionList.LXVersionWrapper> iter = this.version.iterator();
					// The scan includes entries appended earlier in this call, so repeated
					// incoming ids collapse into one entry.
					while ( iter.hasNext() ){
						LXTstatHomekitVersionList.LXVersionWrapper arrElt = iter.next();
						// Matches by id and merges the incoming fields. Example: existing ids
						// [5,6] with incoming [6,7] gives [5,6,7], entry 6 updated.
						if ( ( arrElt != null ) && ( arrElt.id != null ) && ( objArrElt != null ) && arrElt.id.equals( objArrElt.id ) ) {
							bInsert = false;
							arrElt.initWithObject( objArrElt );
							break;
						} else if ( ( objArrElt == null ) || ( objArrElt.getId() == null ) ) {
							// Entries without an ID are not merged
							bInsert = false;
							break;
						}
					}
					// True when no id matched; also reached for an id-less entry when this list is
					// empty, which is then appended.
					if ( bInsert ) {
						// Adds the incoming instance itself, shared with obj.
						this.version.add( objArrElt );
					}
				}
			}
		}
	}

	/**
	 * Return true if all the field values are included in the corresponding fields of passed in LXTstatHomekitVersionList object. Null fields of this object are ignored.
	 * @param obj
	 * @return whether this object is a subset of obj
	 */
	public boolean isSubset( LXTstatHomekitVersionList obj ) {
		boolean bSubset = true;
		if ( ( obj.szVersion != null ) && ( this.szVersion != null ) ) {
			bSubset = obj.szVersion.equals( this.szVersion );
		} else if ( this.szVersion != null ) {
			bSubset = false;
		}

		if ( bSubset ) {
			if ( ( obj.version != null ) && ( this.version != null ) ) {
				// Entries are compared pairwise in order with LXVersionWrapper.isSubset; the
				// lists must have the same size.
				bSubset = obj.version.size() == this.version.size();
				for ( int i = 0; bSubset && ( i < this.version.size() ); i++ ) {
					LXVersionWrapper elt = this.version.get( i );
					LXVersionWrapper objElt = obj.version.get( i );
					bSubset = ( elt == null ) || ( ( objElt != null ) && elt.isSubset( objElt ) );
				}
			} else if ( this.version != null ) {
				bSubset = false;
			}
		}

		return bSubset;
	}


	/**
	 * Set the size of the version array
	 * @param szVersion new value of Integer field szVersion
	 */
	public void setSzVersion( Integer szVersion ) {
		this.szVersion = szVersion;
	}


	public void setVersion( ArrayList<LXVersionWrapper> version ) {
		this.version = version;
	}


	public JsonObject toJson() {
		JsonObject json = new JsonObject();

		if ( this.szVersion != null ) {
			json.addProperty( "szVersion", this.szVersion );
		}

		if ( this.version != null ) {
			JsonArray array = new JsonArray();
			ArrayList<LXTstatHomekitVersionList.LXVersionWrapper> list = this.version;
			Iterator<LXTstatHomekitVersionList.LXVersionWrapper> iter = list.iterator();
			while ( iter.hasNext() ) {
				array.add( ((LXVersionWrapper)iter.next()).toJson() );
			}
			json.add( "version", array );
		}

		return json;
	}

	public String toJsonStr() {
		JsonObject json = new JsonObject();
		json.add( "tstatHomekitVersionList", toJson() );
		return json.toString();
	}

}
