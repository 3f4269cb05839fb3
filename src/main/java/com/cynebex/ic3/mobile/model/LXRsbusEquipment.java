/*
 * Describes one piece of equipment: an integer type, three counters and three lists (features,
 * parameters, diagnostics), each list held in its own wrapper type. fromJson reads only the keys
 * whose JSON kind matches, arrays for the lists and primitives for the numbers. initWithObject
 * overlays non-null scalars and hands lists to the wrappers' own merges. isSubset checks every
 * field set here against obj. toJson and toJsonStr write back only non-null fields, toJsonStr
 * inside an "equipment" envelope that fromJson accepts.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXRsbusEquipment {
    // fields
    protected Integer szDiagnostics = null;
    /**
     * Null means the key was absent or not an array; a present but empty array gives a wrapper
     * with an empty list.
     */
    protected LXRsbusFeatures.LXRsbusFeaturesWrapper features = null;
    protected LXRsbusParameters.LXRsbusParametersWrapper parameters = null;
    /**
     * The counters szFeatures, szParameters and szDiagnostics are read, merged and written on
     * their own; nothing here compares them with the lengths of the lists.
     */
    protected Integer szFeatures = null;
    protected Integer szParameters = null;
    protected LXRsbusDiagnostics.LXRsbusDiagnosticsWrapper diagnostics = null;
    protected Integer equipType = null;
    // getter and setter
    public Integer getSzDiagnostics() { return szDiagnostics; }
    public void setSzDiagnostics(Integer szDiagnostics) {
        this.szDiagnostics = szDiagnostics;
    }
    public LXRsbusFeatures.LXRsbusFeaturesWrapper getFeatures() { return features; }
    public void setFeatures(LXRsbusFeatures.LXRsbusFeaturesWrapper features) {
        this.features = features;
    }
    public LXRsbusParameters.LXRsbusParametersWrapper getParameters() { return parameters; }
    public void setParameters(LXRsbusParameters.LXRsbusParametersWrapper parameters) {
        this.parameters = parameters;
    }
    public Integer getSzFeatures() { return szFeatures; }
    public void setSzFeatures(Integer szFeatures) {
        this.szFeatures = szFeatures;
    }
    public Integer getSzParameters() { return szParameters; }
    public void setSzParameters(Integer szParameters) {
        this.szParameters = szParameters;
    }
    public LXRsbusDiagnostics.LXRsbusDiagnosticsWrapper getDiagnostics() { return diagnostics; }
    public void setDiagnostics(LXRsbusDiagnostics.LXRsbusDiagnosticsWrapper diagnostics) {
        this.diagnostics = diagnostics;
    }
    public Integer getEquipType() { return equipType; }
    public void setEquipType(Integer equipType) {
        this.equipType = equipType;
    }

    public LXRsbusEquipment() { }

    // parsing 
    public LXRsbusEquipment(JsonObject json) {
        fromJson(json);
    }

    // parsing 
    public void fromJson(JsonObject json) {
        try {
            // Accepts the bare object or the {"equipment": {...}} envelope from toJsonStr.
            if(json.has( "equipment" ) && json.get( "equipment" ).isJsonObject() ) { json = json.getAsJsonObject( "equipment" ); }
            if( json.has(  "szDiagnostics" ) ) { JsonElement e = json.get( "szDiagnostics" ); if( e.isJsonPrimitive() ) { szDiagnostics = e.getAsJsonPrimitive().getAsInt(); } }
            // A "features" value that is not an array leaves the field as it was instead of
            // clearing it; the same holds for parameters and diagnostics below.
            if( json.has(  "features" ) && json.get( "features" ).isJsonArray() ) {
                features = new LXRsbusFeatures.LXRsbusFeaturesWrapper( json.getAsJsonArray( "features" ) );
            }
            if( json.has(  "parameters" ) && json.get( "parameters" ).isJsonArray() ) {
                parameters = new LXRsbusParameters.LXRsbusParametersWrapper( json.getAsJsonArray( "parameters" ) );
            }
            if( json.has(  "szFeatures" ) ) { JsonElement e = json.get( "szFeatures" ); if( e.isJsonPrimitive() ) { szFeatures = e.getAsJsonPrimitive().getAsInt(); } }
            if( json.has(  "szParameters" ) ) { JsonElement e = json.get( "szParameters" ); if( e.isJsonPrimitive() ) { szParameters = e.getAsJsonPrimitive().getAsInt(); } }
            if( json.has(  "diagnostics" ) && json.get( "diagnostics" ).isJsonArray() ) {
                diagnostics = new LXRsbusDiagnostics.LXRsbusDiagnosticsWrapper( json.getAsJsonArray( "diagnostics" ) );
            }
            // A non-numeric primitive throws here and is caught below. Every field read before
            // this point keeps its newly parsed value.
            if( json.has(  "equipType" ) ) { JsonElement e = json.get( "equipType" ); if( e.isJsonPrimitive() ) { equipType = e.getAsJsonPrimitive().getAsInt(); } }
        } catch (Exception ex) {
               System.out.println( "rsbusEquipment: exception in JSON parsing" + ex );
        }
    }
    /**
     * Scalars are overwritten only by non-null values. Each list wrapper is adopted by reference
     * when this side has none, and otherwise merged through that wrapper's initWithObject.
     */
    public void initWithObject(LXRsbusEquipment obj) {
        if( obj.szDiagnostics != null ) this.szDiagnostics = obj.szDiagnostics;
        if( obj.features != null ) {
            if( this.features == null ) this.features = obj.features;
            else this.features.initWithObject( obj.features );
        }
        if( obj.parameters != null ) {
            if( this.parameters == null ) this.parameters = obj.parameters;
            else this.parameters.initWithObject( obj.parameters );
        }
        if( obj.szFeatures != null ) this.szFeatures = obj.szFeatures;
        if( obj.szParameters != null ) this.szParameters = obj.szParameters;
        if( obj.diagnostics != null ) {
            if( this.diagnostics == null ) this.diagnostics = obj.diagnostics;
            else this.diagnostics.initWithObject( obj.diagnostics );
        }
        if( obj.equipType != null ) this.equipType = obj.equipType;
    }
    /**
     * Fields null here are ignored. Scalars set here must be equal in obj, and each list set here
     * is tested with this side's wrapper as receiver. The check stops at the first failing field.
     */
    public boolean isSubset(LXRsbusEquipment obj) {
        boolean result = true;
        
        if( obj.szDiagnostics != null && this.szDiagnostics != null ) result = obj.szDiagnostics.equals( this.szDiagnostics );
        else if( this.szDiagnostics != null ) result = false;
        if( result == true ) {
            if( obj.features != null && this.features != null ) result = this.features.isSubset( obj.features );
            else if( this.features != null ) result = false;
        }
        if( result == true ) {
            if( obj.parameters != null && this.parameters != null ) result = this.parameters.isSubset( obj.parameters );
            else if( this.parameters != null ) result = false;
        }
        if( result == true ) {
            if( obj.szFeatures != null && this.szFeatures != null ) result = obj.szFeatures.equals( this.szFeatures );
            else if( this.szFeatures != null ) result = false;
        }
        if( result == true ) {
            if( obj.szParameters != null && this.szParameters != null ) result = obj.szParameters.equals( this.szParameters );
            else if( this.szParameters != null ) result = false;
        }
        if( result == true ) {
            // The diagnostics wrapper's test passes if any one entry here is a subset of any one
            // entry in obj, so extra entries on either side do not make it false.
            if( obj.diagnostics != null && this.diagnostics != null ) result = this.diagnostics.isSubset( obj.diagnostics );
            else if( this.diagnostics != null ) result = false;
        }
        if( result == true ) {
            if( obj.equipType != null && this.equipType != null ) result = obj.equipType.equals( this.equipType );
            else if( this.equipType != null ) result = false;
        }
        
        return result;
    }

    // serializing
    public JsonObject toJson() {
        // Keys come out in declaration order. Lists are written as arrays built by each wrapper's
        // own toJson.
        JsonObject json = new JsonObject();
        if( szDiagnostics != null ) json.addProperty( "szDiagnostics", szDiagnostics );
        if( features != null ) json.add( "features", features.toJson() );
        if( parameters != null ) json.add( "parameters", parameters.toJson() );
        if( szFeatures != null ) json.addProperty( "szFeatures", szFeatures );
        if( szParameters != null ) json.addProperty( "szParameters", szParameters );
        if( diagnostics != null ) json.add( "diagnostics", diagnostics.toJson() );
        if( equipType != null ) json.addProperty( "equipType", equipType );
        return json;
    }
    // serializing
    public String toJsonStr() {
        // Adds the "equipment" envelope that fromJson strips again, so
        // fromJson(parse(toJsonStr())) reads back the same non-null fields.
        JsonObject json = new JsonObject();
        json.add( "equipment", toJson() );
        return json.toString();
    }
}
