/*
 * Pairs an integer id with one nested diagnostic and offers the same parse, merge, subset and
 * serialize steps, passing the nested part to the diagnostic's own methods. The static wrapper
 * keeps a list of these entries read from a JSON array. Its merge matches entries by id, treating
 * a missing id as 0. Its subset test succeeds when any single entry here is a subset of any single
 * entry in the other list. Entries and nested diagnostics taken over from the other side are
 * stored by reference, so later changes show through both owners.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import java.util.ArrayList;
import java.util.Iterator;

public class LXRsbusDiagnostics {
    // fields
    protected Integer id = null;
    protected LXRsbusDiagnostic diagnostic = null;
    // getter and setter
    public Integer getId() { return id; }
    public void setId(Integer id) {
        this.id = id;
    }
    public LXRsbusDiagnostic getDiagnostic() { return diagnostic; }
    public void setDiagnostic(LXRsbusDiagnostic diagnostic) {
        this.diagnostic = diagnostic;
    }

    public LXRsbusDiagnostics() { }

    // parsing 
    public LXRsbusDiagnostics(JsonObject json) {
        fromJson(json);
    }

    // parsing 
    public void fromJson(JsonObject json) {
        try {
            // Unwraps the {"diagnostics": {...}} envelope from toJsonStr; a "diagnostics" value
            // that is not an object leaves the outer object in use.
            if(json.has( "diagnostics" ) && json.get( "diagnostics" ).isJsonObject() ) { json = json.getAsJsonObject( "diagnostics" ); }
            // getAsInt throws on a non-numeric string such as "x". The catch then leaves id
            // unchanged and the nested diagnostic unparsed.
            if( json.has(  "id" ) ) { JsonElement e = json.get( "id" ); if( e.isJsonPrimitive() ) { id = e.getAsJsonPrimitive().getAsInt(); } }
            if( json.has(  "diagnostic" ) && json.get( "diagnostic" ).isJsonObject() ) {
                diagnostic = new LXRsbusDiagnostic( json.getAsJsonObject("diagnostic") );
            }
        } catch (Exception ex) {
               System.out.println( "rsbusDiagnostics: exception in JSON parsing" + ex );
        }
    }
    /**
     * A nested diagnostic is adopted by reference when this side has none; otherwise it is merged
     * field by field into the existing one.
     */
    public void initWithObject(LXRsbusDiagnostics obj) {
        if( obj.id != null ) this.id = obj.id;
        
        if( obj.diagnostic != null ) {
            if( this.diagnostic == null ) this.diagnostic = obj.diagnostic;
            else this.diagnostic.initWithObject( obj.diagnostic );
        }
    }
    public boolean isSubset(LXRsbusDiagnostics obj) {
        boolean result = true;
        
        if( obj.id != null && this.id != null ) result = obj.id.equals( this.id );
        else if( this.id != null ) result = false;
        if( result == true ) {
            // Delegates with this side as the receiver, so a diagnostic set here must have all its
            // set fields matched in obj's diagnostic.
            if( obj.diagnostic != null && this.diagnostic != null ) result = this.diagnostic.isSubset( obj.diagnostic );
            else if( this.diagnostic != null ) result = false;
        }
        
        return result;
    }

    // serializing
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        if( id != null ) json.addProperty( "id", id );
        if( diagnostic != null ) json.add( "diagnostic", diagnostic.toJson() );
        return json;
    }
    // serializing
    public String toJsonStr() {
        JsonObject json = new JsonObject();
        json.add( "diagnostics", toJson() );
        return json.toString();
    }

 /**
  * List holder for a JSON array of id/diagnostic entries. It converts the list as a whole and
  * merges entries by id.
  */
 public static class LXRsbusDiagnosticsWrapper {
     // fields
     protected ArrayList<LXRsbusDiagnostics> diagnostics = null;
     // getter and setter
     public ArrayList<LXRsbusDiagnostics> getDiagnostics() { return diagnostics; }
     public void setDiagnostics(ArrayList<LXRsbusDiagnostics> diagnostics) {
         this.diagnostics = diagnostics;
     }

     public LXRsbusDiagnosticsWrapper() { }

     // parsing 
     public LXRsbusDiagnosticsWrapper(JsonArray array) {
         fromJson(array);
     }

     // parsing 
     public void fromJson(JsonArray array) {
         // A null array leaves the list as it was. A non-null one replaces the list with a fresh
         // one, discarding any previous entries.
         if( array != null ) try {
             Iterator<JsonElement> e = array.iterator();
             diagnostics = new ArrayList<LXRsbusDiagnostics>();
             while( e.hasNext() ) {
                 // The cast throws for any element that is not an object; the list then keeps only
                 // the entries read before it.
                 JsonObject obj = (JsonObject)e.next();
                 this.diagnostics.add( new LXRsbusDiagnostics( obj ) );
             }
         } catch (Exception ex) {
                System.out.println( "diagnostics: exception in JSON parsing" + ex );
         }
     }
     /**
      * Example: this ids [1,2] merged with obj ids [2,null]. Entry 2 is merged into the existing
      * 2, and the null id becomes 0, finds no match and is appended, giving [1,2,0].
      */
     public void initWithObject(LXRsbusDiagnosticsWrapper obj) {
         if( obj.diagnostics != null ) {
             if( this.diagnostics == null ) { this.diagnostics = new ArrayList<LXRsbusDiagnostics>(); }
             for( LXRsbusDiagnostics e1 : obj.diagnostics ) {
                 if( e1 != null ) {
                     // This writes 0 into obj's own entries, and the line below does the same for
                     // this list, so both inputs are changed.
                     if( e1.getId() == null ) { e1.setId(0); }
                     boolean isAdd = true;
                     for( LXRsbusDiagnostics e2 : this.diagnostics ) {
                         if( e2 == null ) { continue; }
                         if( e2.getId() == null ) { e2.setId(0); }
                         // Only the first entry with an equal id receives the merge; any later
                         // duplicates here are left untouched.
                         if( e2.getId().equals( e1.getId() ) ) {
                             e2.initWithObject( e1 );
                             isAdd = false;
                             break;
                         }
                     }
                     // add
                     if( isAdd == true ) { this.diagnostics.add( e1 ); }
                 }
             }
         }
     }
     /**
      * True as soon as one pair (e1 here, e2 in obj) passes e1.isSubset(e2). A null or empty list
      * on either side yields false.
      */
     public boolean isSubset(LXRsbusDiagnosticsWrapper obj) {
         boolean result = false;

         if( this.diagnostics != null && obj.diagnostics != null ) {
             result = false;
             for( LXRsbusDiagnostics e1 : this.diagnostics ) { 
                 for( LXRsbusDiagnostics e2 : obj.diagnostics ) {
                     result = e1.isSubset( e2 );
                     if( result == true ) { break; }
                 }
                 if( result == true ) { break; }
             }
         }

         return result;
     }

     // serializing
     public JsonArray toJson() {
         JsonArray array = new JsonArray();
         if( diagnostics != null ) {
             Iterator<LXRsbusDiagnostics> e = diagnostics.iterator();
             while( e.hasNext() )
                 array.add( e.next().toJson() );
         }
         return array;
     }
     // serializing
     public String toJsonStr() {
         // The output nests the array under "diagnostics", but fromJson takes the bare array, so
         // callers must pull the array out before parsing it back.
         JsonObject json = new JsonObject();
         json.add( "diagnostics", toJson() );
         return json.toString();
     }
 }
}
