package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Pairs an id with one equipment. The id is the merge key in the wrapper list.
 */
public class LXRsbusEquipments {
    // fields
    protected Integer id = null;
    protected LXRsbusEquipment equipment = null;
    // getter and setter
    public Integer getId() { return id; }
    public void setId(Integer id) {
        this.id = id;
    }
    public LXRsbusEquipment getEquipment() { return equipment; }
    public void setEquipment(LXRsbusEquipment equipment) {
        this.equipment = equipment;
    }

    public LXRsbusEquipments() { }

    // parsing 
    public LXRsbusEquipments(JsonObject json) {
        fromJson(json);
    }

    // parsing 
    public void fromJson(JsonObject json) {
        try {
            // Accepts the bare object or one wrapped under "equipments", the shape toJsonStr
            // produces.
            if(json.has( "equipments" ) && json.get( "equipments" ).isJsonObject() ) { json = json.getAsJsonObject( "equipments" ); }
            if( json.has(  "equipment" ) && json.get( "equipment" ).isJsonObject() ) {
                equipment = new LXRsbusEquipment( json.getAsJsonObject("equipment") );
            }
            if( json.has(  "id" ) ) { JsonElement e = json.get( "id" ); if( e.isJsonPrimitive() ) { id = e.getAsJsonPrimitive().getAsInt(); } }
        } catch (Exception ex) {
               System.out.println( "rsbusEquipments: exception in JSON parsing" + ex );
        }
    }
    public void initWithObject(LXRsbusEquipments obj) {
        if( obj.equipment != null ) {
            // With no equipment here, obj's instance is taken over, not copied, so later merges
            // into it also change obj.
            if( this.equipment == null ) this.equipment = obj.equipment;
            else this.equipment.initWithObject( obj.equipment );
        }
        if( obj.id != null ) this.id = obj.id;
    }
    public boolean isSubset(LXRsbusEquipments obj) {
        boolean result = true;
        
        // An equipment set here but missing in obj makes this not a subset; a null one here
        // matches anything.
        if( obj.equipment != null && this.equipment != null ) result = this.equipment.isSubset( obj.equipment );
        else if( this.equipment != null ) result = false;
        if( result == true ) {
            if( obj.id != null && this.id != null ) result = obj.id.equals( this.id );
            else if( this.id != null ) result = false;
        }
        
        return result;
    }

    // serializing
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        if( equipment != null ) json.add( "equipment", equipment.toJson() );
        if( id != null ) json.addProperty( "id", id );
        return json;
    }
    // serializing
    public String toJsonStr() {
        JsonObject json = new JsonObject();
        json.add( "equipments", toJson() );
        return json.toString();
    }
}
