package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Model of the test element.
 */
public class LXSystemTest {
	/**
	 * Entry of the test list.
	 */
	public static class LXListWrapper {
		/**
		 * ID corresponding to the test
		 */
		protected Integer id;

		protected LXRsbusSystemTest test;

		public LXListWrapper() {
			super();
		}

		public LXListWrapper( JsonObject json ) {
			super();
			fromJson( json );
		}

		/**
		 * Parse a JSON representation to the LXListWrapper object
		 * @param json
		 */
		public void fromJson( JsonObject json ) {
			try {
				// A test value that is not a JSON object is skipped, keeping any earlier test.
				if ( json.has( "test" ) && json.get( "test" ).isJsonObject() ) {
					this.test = new LXRsbusSystemTest( json.getAsJsonObject( "test" ) );
				}
				if ( json.has( "id" ) ) {
					JsonElement elt = json.get( "id" );
					if ( elt.isJsonPrimitive() ) {
						// A non-numeric id throws and is only logged; test, parsed first, is kept.
						this.id = elt.getAsJsonPrimitive().getAsInt();
					}
				}
			} catch ( Exception e ) {
				System.out.println( "LXListWrapper: exception in JSON parsing" + e );
			}
		}

		/**
		 * Get the ID corresponding to the test
		 * @return value of Integer field id
		 */
		public Integer getId() {
			return this.id;
		}

		public LXRsbusSystemTest getTest() {
			return this.test;
		}


		/**
		 * Carry over all non-null values to current LXListWrapper object.
		 * @param obj
		 */
		public void initWithObject( LXListWrapper obj ) {
			// Adopting obj.test by reference means later merges into this.test also change obj's
			// instance.
			if ( obj.test != null ) {
				if ( this.test == null ) {
					this.test = obj.test;
				} else {
					this.test.initWithObject( obj.test );
				}
			}
			if ( obj.id != null ) {
				this.id = obj.id;
			}
		}

		/**
		 * Return true if all the field values are included in the corresponding fields of passed in LXListWrapper object. Null fields of this object are ignored.
		 * @param obj
		 * @return whether this object is a subset of obj
		 */
		public boolean isSubset( LXListWrapper obj ) {
			// A field null here is skipped; a field set here but null in obj fails; otherwise the
			// values must match.
			boolean bSubset = true;
			// For object members, must be recursively null checked
			if ( ( obj.test != null ) && ( this.test != null ) ) {
				bSubset = this.test.isSubset( obj.test );
			} else if ( this.test != null ) {
				bSubset = false;
			}

			if ( bSubset ) {
				if ( ( obj.id != null ) && ( this.id != null ) ) {
					bSubset = obj.id.equals( this.id );
				} else if ( this.id != null ) {
					bSubset = false;
				}
			}

			return bSubset;
		}

		/**
		 * Set the ID corresponding to the test
		 * @param id new value of Integer field id
		 */
		public void setId( Integer id ) {
			this.id = id;
		}

		public void setTest( LXRsbusSystemTest test ) {
			this.test = test;
		}


		public JsonObject toJson() {
			JsonObject json = new JsonObject();

			if ( this.test != null ) {
				json.add( "test", this.test.toJson() );
			}

			if ( this.id != null ) {
				json.addProperty( "id", this.id );
			}

			return json;
		}

		public String toJsonStr() {
			JsonObject json = new JsonObject();
			// Wraps this single entry as an object under "list".
			json.add( "list", toJson() );
			return json.toString();
		}

	}

	/**
	 * Count received alongside the list; it is stored as sent and never checked against
	 * list.size().
	 */
	protected Integer szTest;

	protected ArrayList<LXListWrapper> list;


	public LXSystemTest() {
		super();
	}

	public LXSystemTest( JsonObject json ) {
		super();
		fromJson( json );
	}

	/**
	 * Parse a JSON representation to the LXSystemTest object
	 * @param json
	 */
	public void fromJson( JsonObject json ) {
		try {
			// Accepts either the wrapped form {"test":{...}} written by toJsonStr or the bare
			// object written by toJson.
			JsonObject obj = json;
			if ( obj.has( "test" ) && obj.get( "test" ).isJsonObject() ) {
				obj = json.getAsJsonObject( "test" );
			}
			if ( obj.has( "list" ) ) {
				JsonElement elt = obj.get( "list" );
				if ( elt.isJsonArray() ) {
					Iterator<JsonElement> itr = elt.getAsJsonArray().iterator();
					// A present array replaces any earlier list; an empty array gives an empty
					// list, not null.
					this.list = new ArrayList<LXSystemTest.LXListWrapper>();
					while ( itr.hasNext() ) {
						// A non-object element throws here. The catch below keeps the entries
						// already added, and szTest, read after the list, stays unset.
						JsonObject arrElt = (JsonObject)itr.next();
						this.list.add( new LXListWrapper( arrElt ) );
					}
				}
			}
			if ( obj.has( "szTest" ) ) {
				JsonElement elt = obj.get( "szTest" );
				if ( elt.isJsonPrimitive() ) {
					this.szTest = elt.getAsJsonPrimitive().getAsInt();
				}
			}
		} catch ( Exception e ) {
			System.out.println( "systemTest: exception in JSON parsing" + e );
		}
	}


	public ArrayList<LXListWrapper> getList() {
		return this.list;
	}


	/**
	 * Get the number of entries in the list
	 * @return value of Integer field szTest
	 */
	public Integer getSzTest() {
		return this.szTest;
	}


	/**
	 * Carry over all non-null values to current LXSystemTest object.
	 * @param obj
	 */
	public void initWithObject( LXSystemTest obj ) {
		if ( obj.list != null ) {
			if ( this.list == null ) {
				this.list = new ArrayList<LXSystemTest.LXListWrapper>();
			}
			ArrayList<LXSystemTest.LXListWrapper> objList = obj.list;
			Iterator<LXSystemTest.LXListWrapper> objIter = objList.iterator();
			while ( objIter.hasNext() ){
				LXSystemTest.LXListWrapper objArrElt = objIter.next();
				// When this.list was null an empty list is created above, so incoming entries are
				// taken into it.
				if ( this.list != null ) {
					boolean bInsert = true;
					// The scan also covers entries appended earlier in this loop, so two incoming
					// entries with the same id end up merged into one.
					Iterator<LXSystemTest.LXListWrapper> iter = this.list.iterator();
					while ( iter.hasNext() ){
						LXSystemTest.LXListWrapper arrElt = iter.next();
						// Matches by id. Example: this ids [1,2] merged with incoming [2,3] merges
						// 2 into the existing entry and appends 3, giving [1,2,3].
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
					// Still true when nothing matched, including an id-less entry against an empty
					// list, which is then appended.
					if ( bInsert ) {
						// Appends the incoming instance itself, so both objects share it
						// afterwards.
						this.list.add( objArrElt );
					}
				}
			}
		}
		if ( obj.szTest != null ) {
			this.szTest = obj.szTest;
		}
	}


	/**
	 * Return true if all the field values are included in the corresponding fields of passed in LXSystemTest object. Null fields of this object are ignored.
	 * @param obj
	 * @return whether this object is a subset of obj
	 */
	public boolean isSubset( LXSystemTest obj ) {
		boolean bSubset = true;
		if ( ( obj.list != null ) && ( this.list != null ) ) {
			// Entries are compared pairwise in order with LXListWrapper.isSubset; the lists must
			// have the same size.
			bSubset = obj.list.size() == this.list.size();
			for ( int i = 0; bSubset && ( i < this.list.size() ); i++ ) {
				LXListWrapper elt = this.list.get( i );
				LXListWrapper objElt = obj.list.get( i );
				bSubset = ( elt == null ) || ( ( objElt != null ) && elt.isSubset( objElt ) );
			}
		} else if ( this.list != null ) {
			bSubset = false;
		}

		if ( bSubset ) {
			if ( ( obj.szTest != null ) && ( this.szTest != null ) ) {
				bSubset = obj.szTest.equals( this.szTest );
			} else if ( this.szTest != null ) {
				bSubset = false;
			}
		}

		return bSubset;
	}


	public void setList( ArrayList<LXListWrapper> list ) {
		this.list = list;
	}


	/**
	 * Set the number of entries in the list
	 * @param szTest new value of Integer field szTest
	 */
	public void setSzTest( Integer szTest ) {
		this.szTest = szTest;
	}


	public JsonObject toJson() {
		JsonObject json = new JsonObject();

		if ( this.list != null ) {
			JsonArray array = new JsonArray();
			ArrayList<LXSystemTest.LXListWrapper> list = this.list;
			Iterator<LXSystemTest.LXListWrapper> iter = list.iterator();
			while ( iter.hasNext() ) {
				array.add( ((LXListWrapper)iter.next()).toJson() );
			}
			json.add( "list", array );
		}

		if ( this.szTest != null ) {
			json.addProperty( "szTest", this.szTest );
		}

		return json;
	}

	public String toJsonStr() {
		JsonObject json = new JsonObject();
		json.add( "test", toJson() );
		return json.toString();
	}

}
