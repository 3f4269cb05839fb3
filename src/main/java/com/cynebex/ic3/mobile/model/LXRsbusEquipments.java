/*
 * Pairs an integer id with one nested equipment record and passes parsing, merging, subset tests
 * and serialization of that record to its own methods. The static wrapper holds a list of these
 * entries read from a JSON array. It merges entries by id, with a missing id counted as 0. Its
 * subset test passes when any one entry here is a subset of any one entry in the other list.
 * Entries and equipment taken from the other side in a merge are kept by reference.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import java.util.ArrayList;
import java.util.Iterator;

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
            // Unwraps the {"equipments": {...}} envelope from toJsonStr; a non-object value under
            // that key leaves the outer object in use.
            if(json.has( "equipments" ) && json.get( "equipments" ).isJsonObject() ) { json = json.getAsJsonObject( "equipments" ); }
            // The nested constructor catches its own parse errors, so a bad equipment body still
            // lets id be read on the next line.
            if( json.has(  "equipment" ) && json.get( "equipment" ).isJsonObject() ) {
                equipment = new LXRsbusEquipment( json.getAsJsonObject("equipment") );
            }
            if( json.has(  "id" ) ) { JsonElement e = json.get( "id" ); if( e.isJsonPrimitive() ) { id = e.getAsJsonPrimitive().getAsInt(); } }
        } catch (Exception ex) {
               System.out.println( "rsbusEquipments: exception in JSON parsing" + ex );
        }
    }
    /**
     * Existing equipment is merged recursively; missing equipment is adopted by reference. id
     * changes only when obj supplies one.
     */
    public void initWithObject(LXRsbusEquipments obj) {
        if( obj.equipment != null ) {
            if( this.equipment == null ) this.equipment = obj.equipment;
            else this.equipment.initWithObject( obj.equipment );
        }
        if( obj.id != null ) this.id = obj.id;
    }
    /**
     * The equipment is checked first, with this side as receiver, and id only if that passes.
     * Fields null here never cause a false result.
     */
    public boolean isSubset(LXRsbusEquipments obj) {
        boolean result = true;
        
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

 /**
  * List holder for a JSON array of id/equipment entries, converting the whole list at once and
  * merging entries by id.
  */
 public static class LXRsbusEquipmentsWrapper {
     // fields
     protected ArrayList<LXRsbusEquipments> equipments = null;
     // getter and setter
     public ArrayList<LXRsbusEquipments> getEquipments() { return equipments; }
     public void setEquipments(ArrayList<LXRsbusEquipments> equipments) {
         this.equipments = equipments;
     }

     public LXRsbusEquipmentsWrapper() { }

     // parsing 
     public LXRsbusEquipmentsWrapper(JsonArray array) {
         fromJson(array);
     }

     // parsing 
     public void fromJson(JsonArray array) {
         // A null array leaves the list unchanged. A non-null one starts a new list, dropping
         // whatever was held before.
         if( array != null ) try {
             Iterator<JsonElement> e = array.iterator();
             equipments = new ArrayList<LXRsbusEquipments>();
             while( e.hasNext() ) {
                 // A non-object element makes this cast throw; the list then keeps the entries
                 // read before that element.
                 JsonObject obj = (JsonObject)e.next();
                 this.equipments.add( new LXRsbusEquipments( obj ) );
             }
         } catch (Exception ex) {
                System.out.println( "equipments: exception in JSON parsing" + ex );
         }
     }
     /**
      * Example: this ids [5] merged with obj ids [null,5,7]. The null id becomes 0 and is
      * appended, entry 5 is merged into the existing 5, and 7 is appended, giving [5,0,7].
      */
     public void initWithObject(LXRsbusEquipmentsWrapper obj) {
         if( obj.equipments != null ) {
             if( this.equipments == null ) { this.equipments = new ArrayList<LXRsbusEquipments>(); }
             for( LXRsbusEquipments e1 : obj.equipments ) {
                 if( e1 != null ) {
                     // Changes obj's entries in place; this list's null ids are set to 0 the same
                     // way below.
                     if( e1.getId() == null ) { e1.setId(0); }
                     boolean isAdd = true;
                     for( LXRsbusEquipments e2 : this.equipments ) {
                         if( e2 == null ) { continue; }
                         if( e2.getId() == null ) { e2.setId(0); }
                         // The merge stops at the first entry with an equal id, so later
                         // duplicates here never receive it.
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
      * Nested loops stop at the first pair where e1.isSubset(e2) holds. A null or empty list on
      * either side leaves result false.
      */
     public boolean isSubset(LXRsbusEquipmentsWrapper obj) {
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
         // Wraps the array under "equipments"; fromJson expects the bare array, so callers must
         // extract it before parsing back.
         JsonObject json = new JsonObject();
         json.add( "equipments", toJson() );
         return json.toString();
     }
 }
}
