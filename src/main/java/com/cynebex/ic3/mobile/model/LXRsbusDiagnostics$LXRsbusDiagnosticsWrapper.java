package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * List of diagnostics entries, matched and merged by id and serialized as a bare array.
 */
public class LXRsbusDiagnostics$LXRsbusDiagnosticsWrapper {
    // fields
    protected ArrayList<LXRsbusDiagnostics> diagnostics = null;
    // getter and setter
    public ArrayList<LXRsbusDiagnostics> getDiagnostics() { return diagnostics; }
    public void setDiagnostics(ArrayList<LXRsbusDiagnostics> diagnostics) {
        this.diagnostics = diagnostics;
    }

    public LXRsbusDiagnostics$LXRsbusDiagnosticsWrapper() { }

    // parsing 
    public LXRsbusDiagnostics$LXRsbusDiagnosticsWrapper(JsonArray array) {
        fromJson(array);
    }

    // parsing 
    public void fromJson(JsonArray array) {
        // A null array leaves the current list as it is. Otherwise the list is replaced, not
        // appended to.
        if( array != null ) try {
            Iterator<JsonElement> e = array.iterator();
            diagnostics = new ArrayList<LXRsbusDiagnostics>();
            while( e.hasNext() ) {
                // A non-object element fails the cast. The catch keeps the entries already added
                // and drops the rest.
                JsonObject obj = (JsonObject)e.next();
                this.diagnostics.add( new LXRsbusDiagnostics( obj ) );
            }
        } catch (Exception ex) {
               System.out.println( "diagnostics: exception in JSON parsing" + ex );
        }
    }
    public void initWithObject(LXRsbusDiagnostics$LXRsbusDiagnosticsWrapper obj) {
        if( obj.diagnostics != null ) {
            for( LXRsbusDiagnostics e1 : obj.diagnostics ) {
                if( e1 != null ) {
                    // A null id is written as 0 on both sides, so all id-less entries merge into
                    // one another, and the caller's objects are changed.
                    if( e1.getId() == null ) { e1.setId(0); }
                    boolean isAdd = true;
                    for( LXRsbusDiagnostics e2 : this.diagnostics ) {
                        if( e2 == null ) { continue; }
                        if( e2.getId() == null ) { e2.setId(0); }
                        // Only the first entry with an equal id is merged. Unmatched entries are
                        // appended by reference.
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
     * True as soon as any entry here is a subset of any entry in obj. A null or empty list on
     * either side gives false.
     */
    public boolean isSubset(LXRsbusDiagnostics$LXRsbusDiagnosticsWrapper obj) {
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
        JsonObject json = new JsonObject();
        json.add( "diagnostics", toJson() );
        return json.toString();
    }
}
