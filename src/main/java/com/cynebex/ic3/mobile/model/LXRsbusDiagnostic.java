/*
 * Holds one diagnostic reading as four optional fields and converts it to and from Gson trees.
 * fromJson fills only the fields that are present as JSON primitives. initWithObject overlays
 * another instance's non-null fields, and isSubset checks that every field set here equals the
 * same field in the other instance. toJson writes only non-null fields, so a null field
 * round-trips as absent. toJsonStr nests the result under a "diagnostic" key, which fromJson
 * strips off again.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXRsbusDiagnostic {
    // fields
    protected String value = null;
    /**
     * Boxed so that null means "not supplied", which stays distinct from false in merging, subset
     * tests and serialization.
     */
    protected Boolean  valid = null;
    protected String name = null;
    protected String unit = null;
    // getter and setter
    public String getValue() { return value; }
    public void setValue(String value) {
        this.value = value;
    }
    public Boolean getValid() { return valid; }
    public void setValid(Boolean valid) {
        this.valid = valid;
    }
    public String getName() { return name; }
    public void setName(String name) {
        this.name = name;
    }
    public String getUnit() { return unit; }
    public void setUnit(String unit) {
        this.unit = unit;
    }

    public LXRsbusDiagnostic() { }

    // parsing 
    public LXRsbusDiagnostic(JsonObject json) {
        fromJson(json);
    }

    // parsing 
    public void fromJson(JsonObject json) {
        // A null json makes the first has call throw; the catch below absorbs it and every field
        // keeps its old value.
        try {
            // Accepts both the bare object and the {"diagnostic": {...}} envelope from toJsonStr.
            // If "diagnostic" holds a non-object, the outer object is read as is.
            if(json.has( "diagnostic" ) && json.get( "diagnostic" ).isJsonObject() ) { json = json.getAsJsonObject( "diagnostic" ); }
            if( json.has(  "value" ) ) { JsonElement e = json.get( "value" ); if( e.isJsonPrimitive() ) { value = e.getAsJsonPrimitive().getAsString(); } }
            if( json.has(  "valid" ) ) { JsonElement e = json.get( "valid" ); if( e.isJsonPrimitive() ) { valid = e.getAsJsonPrimitive().getAsBoolean(); } }
            if( json.has(  "name" ) ) { JsonElement e = json.get( "name" ); if( e.isJsonPrimitive() ) { name = e.getAsJsonPrimitive().getAsString(); } }
            if( json.has(  "unit" ) ) { JsonElement e = json.get( "unit" ); if( e.isJsonPrimitive() ) { unit = e.getAsJsonPrimitive().getAsString(); } }
        } catch (Exception ex) {
               // Parsing stops at the first failure: fields assigned before it keep their new
               // values and later ones keep their old values.
               System.out.println( "rsbusDiagnostic: exception in JSON parsing" + ex );
        }
    }
    /**
     * Copies only non-null fields, so obj can never clear a value here; e.g. this {name:"t",
     * unit:"C"} merged with {unit:"K"} becomes {name:"t", unit:"K"}.
     */
    public void initWithObject(LXRsbusDiagnostic obj) {
        if( obj.value != null ) this.value = obj.value;
        if( obj.valid != null ) this.valid = obj.valid;
        if( obj.name != null ) this.name = obj.name;
        if( obj.unit != null ) this.unit = obj.unit;
    }
    /**
     * Fields null here are skipped; each field set here must be equal in obj. E.g. this {name:"t"}
     * against obj {name:"t", unit:"C"} is true, but the reverse is false because unit is set on
     * one side only. Later fields are checked only while result is still true.
     */
    public boolean isSubset(LXRsbusDiagnostic obj) {
        boolean result = true;
        
        if( obj.value != null && this.value != null ) result = obj.value.equals( this.value );
        else if( this.value != null ) result = false;
        if( result == true ) {
            if( obj.valid != null && this.valid != null ) result = obj.valid.equals( this.valid );
            else if( this.valid != null ) result = false;
        }
        if( result == true ) {
            if( obj.name != null && this.name != null ) result = obj.name.equals( this.name );
            else if( this.name != null ) result = false;
        }
        if( result == true ) {
            if( obj.unit != null && this.unit != null ) result = obj.unit.equals( this.unit );
            else if( this.unit != null ) result = false;
        }
        
        return result;
    }

    // serializing
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        if( value != null ) json.addProperty( "value", value );
        if( valid != null ) json.addProperty( "valid", valid );
        if( name != null ) json.addProperty( "name", name );
        if( unit != null ) json.addProperty( "unit", unit );
        return json;
    }
    // serializing
    public String toJsonStr() {
        JsonObject json = new JsonObject();
        json.add( "diagnostic", toJson() );
        return json.toString();
    }
}
