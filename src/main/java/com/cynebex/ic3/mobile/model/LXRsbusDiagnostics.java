package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Pairs an id with one diagnostic. The id is the key the wrapper list merges on.
 */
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
            if(json.has( "diagnostics" ) && json.get( "diagnostics" ).isJsonObject() ) { json = json.getAsJsonObject( "diagnostics" ); }
            // getAsInt throws on non-numeric text, and the catch then ends parsing, so
            // "diagnostic" is not read.
            if( json.has(  "id" ) ) { JsonElement e = json.get( "id" ); if( e.isJsonPrimitive() ) { id = e.getAsJsonPrimitive().getAsInt(); } }
            if( json.has(  "diagnostic" ) && json.get( "diagnostic" ).isJsonObject() ) {
                diagnostic = new LXRsbusDiagnostic( json.getAsJsonObject("diagnostic") );
            }
        } catch (Exception ex) {
               System.out.println( "rsbusDiagnostics: exception in JSON parsing" + ex );
        }
    }
    public void initWithObject(LXRsbusDiagnostics obj) {
        if( obj.id != null ) this.id = obj.id;
        
        if( obj.diagnostic != null ) {
            // When this side has no diagnostic it takes obj's instance itself, so later merges
            // into this one also change obj's.
            if( this.diagnostic == null ) this.diagnostic = obj.diagnostic;
            else this.diagnostic.initWithObject( obj.diagnostic );
        }
    }
    public boolean isSubset(LXRsbusDiagnostics obj) {
        boolean result = true;
        
        if( obj.id != null && this.id != null ) result = obj.id.equals( this.id );
        else if( this.id != null ) result = false;
        if( result == true ) {
            // The nested check runs this against obj, the same direction as the scalar fields.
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
}
