package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * List of equipments entries, merged by id and serialized as a bare array.
 */
public class LXRsbusEquipments$LXRsbusEquipmentsWrapper {
    // fields
    protected ArrayList<LXRsbusEquipments> equipments = null;
    // getter and setter
    public ArrayList<LXRsbusEquipments> getEquipments() { return equipments; }
    public void setEquipments(ArrayList<LXRsbusEquipments> equipments) {
        this.equipments = equipments;
    }

    public LXRsbusEquipments$LXRsbusEquipmentsWrapper() { }

    // parsing 
    public LXRsbusEquipments$LXRsbusEquipmentsWrapper(JsonArray array) {
        fromJson(array);
    }

    // parsing 
    public void fromJson(JsonArray array) {
        // A null array leaves the list untouched. Otherwise a fresh list replaces the old one.
        if( array != null ) try {
            Iterator<JsonElement> e = array.iterator();
            equipments = new ArrayList<LXRsbusEquipments>();
            while( e.hasNext() ) {
                // Each element must be a JSON object. The first one that is not ends parsing,
                // keeping the entries before it.
                JsonObject obj = (JsonObject)e.next();
                this.equipments.add( new LXRsbusEquipments( obj ) );
            }
        } catch (Exception ex) {
               System.out.println( "equipments: exception in JSON parsing" + ex );
        }
    }
    public void initWithObject(LXRsbusEquipments$LXRsbusEquipmentsWrapper obj) {
        if( obj.equipments != null ) {
            for( LXRsbusEquipments e1 : obj.equipments ) {
                if( e1 != null ) {
                    // Entries without an id get 0, both here and in this list, so they all
                    // collapse onto the first id-0 entry.
                    if( e1.getId() == null ) { e1.setId(0); }
                    boolean isAdd = true;
                    for( LXRsbusEquipments e2 : this.equipments ) {
                        if( e2 == null ) { continue; }
                        if( e2.getId() == null ) { e2.setId(0); }
                        if( e2.getId().equals( e1.getId() ) ) {
                            e2.initWithObject( e1 );
                            isAdd = false;
                            break;
                        }
                    }
                    // add
                    if( isAdd == true ) { this.equipments.add( e1 ); }
                }
            }
        }
    }
    /**
     * A single pairwise match is enough for true. Null or empty lists on either side give false.
     */
    public boolean isSubset(LXRsbusEquipments$LXRsbusEquipmentsWrapper obj) {
        boolean result = false;
        
        if( this.equipments != null && obj.equipments != null ) {
            result = false;
            for( LXRsbusEquipments e1 : this.equipments ) { 
                for( LXRsbusEquipments e2 : obj.equipments ) {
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
        if( equipments != null ) {
            Iterator<LXRsbusEquipments> e = equipments.iterator();
            while( e.hasNext() )
                array.add( e.next().toJson() );
        }
        return array;
    }
    // serializing
    public String toJsonStr() {
        JsonObject json = new JsonObject();
        json.add( "equipments", toJson() );
        return json.toString();
    }
}
