/*
 * Models a dealer record exchanged as JSON through Gson, along with a list wrapper and a kind
 * enum. fromJson reads an object, optionally nested under a "dealers" key, and toJson/toJsonStr
 * write back only the fields that are set, so toJsonStr output parses again through fromJson.
 * initWithObject merges another instance's non-null fields into this one, and isSubset checks that
 * every field set here matches the other instance; LXDealersWrapper applies both to a list,
 * merging entries by id.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 
 * REST representation object LXDealers.
 * * Uses Google GSON library for JSON parsing.
 * 
 *
 */

public class LXDealers {
    /**
     * Every field starts null; null means absent, so toJson omits it, initWithObject does not copy
     * it and isSubset treats it as matching anything.
     */
    protected String web;
    protected LXKind kind;
    protected String tel;
    protected String name;
    protected String number;
    protected String lastUpdated;
    protected String email;
    protected LXAddress address;
    protected String logoPath;
    /**
     * LXDealersWrapper.initWithObject uses id as the merge key and replaces a null id with 0
     * before comparing.
     */
    protected Integer id;
    
    public LXDealers () {
    }
    
    /**
     * A parse failure is printed, not thrown, so the new object may come back partly filled.
     */
    public LXDealers ( final JsonObject jsonObject) {
        this.fromJson ( jsonObject);
    }

    /**
     * Each key is read only when present with the expected JSON type; missing keys or keys of
     * another type leave the field's current value, so calling this on a filled object overlays it
     * rather than resetting it.
     */
    public void fromJson (final JsonObject jsonObject) {
        try {
        JsonObject jobj = jsonObject;
        // Accepts both {"dealers": {...}} as produced by toJsonStr and the bare object; if
        // "dealers" is present but not an object, the outer object itself is read.
        if (jsonObject.has("dealers") && jsonObject.get("dealers").isJsonObject()) {
            jobj = jsonObject.getAsJsonObject("dealers");
        }
        if (jobj.has("web")) {
            JsonElement jelem = jobj.get("web");
            // JSON null, arrays and objects fail isJsonPrimitive and are skipped; a number
            // primitive is stored as its text, e.g. 42 becomes "42".
            if (jelem.isJsonPrimitive()) {
                web = jelem.getAsJsonPrimitive().getAsString();
            }
        }
        if (jobj.has("kind") && jobj.get("kind").isJsonPrimitive()) {
            // Unlike the other fields, an unrecognised string such as "Dealer" still assigns,
            // setting kind to null because LXKind.fromString matches exactly.
            kind = LXKind.fromString(jobj.get("kind").getAsString());
        }
        if (jobj.has("tel") ) {
            JsonElement jelem = jobj.get("tel");
            if (jelem.isJsonPrimitive()) {
                tel = jelem.getAsJsonPrimitive().getAsString();
            }
        }
        if (jobj.has("name") ) {
            JsonElement jelem = jobj.get("name");
            if (jelem.isJsonPrimitive()) {
                name = jelem.getAsJsonPrimitive().getAsString();
            }
        }
        if (jobj.has("number") ) {
            JsonElement jelem = jobj.get("number");
            if (jelem.isJsonPrimitive()) {
                number = jelem.getAsJsonPrimitive().getAsString();
            }
        }
        if (jobj.has("lastUpdated") ) {
            JsonElement jelem = jobj.get("lastUpdated");
            if (jelem.isJsonPrimitive()) {
                lastUpdated = jelem.getAsJsonPrimitive().getAsString();
            }
        }
        if (jobj.has("email") ) {
            JsonElement jelem = jobj.get("email");
            if (jelem.isJsonPrimitive()) {
                email = jelem.getAsJsonPrimitive().getAsString();
            }
        }
        if (jobj.has("address") && jobj.get("address").isJsonObject()) {
            // The address is replaced by a freshly parsed LXAddress, not merged into the existing
            // one.
            address = new LXAddress ( jobj.getAsJsonObject("address") );
        }
        if (jobj.has("logoPath") ) {
            JsonElement jelem = jobj.get("logoPath");
            if (jelem.isJsonPrimitive()) {
                logoPath = jelem.getAsJsonPrimitive().getAsString();
            }
        }
        if (jobj.has("id") ) {
            JsonElement jelem = jobj.get("id");
            if (jelem.isJsonPrimitive()) {
                // A non-numeric string id makes getAsInt throw; because id is read last, the catch
                // below keeps every field read above.
                id = jelem.getAsJsonPrimitive().getAsInt();
            }
        }
        } catch (Exception e) {
            // Errors are printed and swallowed, so callers get no signal that parsing stopped
            // early.
            System.out.println ( "dealers: exception in JSON parsing" + e);
        }
    }

    public LXAddress getAddress() {
        return address;
    }
    
    public String getEmail() {
        return email;
    }
    
    public Integer getId() {
        return id;
    }
    
    public LXKind getKind() {
        return kind;
    }
    
    public String getLastUpdated() {
        return lastUpdated;
    }
    
    public String getLogoPath() {
        return logoPath;
    }
    
    public String getName() {
        return name;
    }
    
    public String getNumber() {
        return number;
    }
    
    public String getTel() {
        return tel;
    }
    
    public String getWeb() {
        return web;
    }
    
    /**
     * Fields that are null in the argument keep their current value here, while set strings, kind
     * and id overwrite this object's; a null argument throws NullPointerException.
     */
    public void initWithObject ( final LXDealers dealers) {
        if ( dealers.web != null) {
            this.web = dealers.web;
        }
        if ( dealers.kind != null) {
            this.kind = dealers.kind;
        }
        if ( dealers.tel != null) {
            this.tel = dealers.tel;
        }
        if ( dealers.name != null) {
            this.name = dealers.name;
        }
        if ( dealers.number != null) {
            this.number = dealers.number;
        }
        if ( dealers.lastUpdated != null) {
            this.lastUpdated = dealers.lastUpdated;
        }
        if ( dealers.email != null) {
            this.email = dealers.email;
        }
        if ( dealers.address != null) {
            // With no address yet, this object takes the argument's LXAddress instance itself, so
            // later changes through either dealer affect both; otherwise the addresses are merged
            // field by field.
            if ( this.address == null) {
                this.address = dealers.address;
            } else {
                this.address.initWithObject( dealers.address);
            }
        }
        if ( dealers.logoPath != null) {
            this.logoPath = dealers.logoPath;
        }
        if ( dealers.id != null) {
            this.id = dealers.id;
        }
    }
    
    /**
     * True when each field set on this object is also set, with an equal value, on the argument.
     * Example: this {name "A"} against {name "A", tel "1"} gives true, while this {name "A", tel
     * "1"} against {name "A"} gives false because tel is set only here.
     */
    public boolean isSubset ( final LXDealers dealers) {
        boolean ret = true;
        boolean bval = true;
        // bval is reassigned only when this field is set; otherwise it still holds true, since
        // each later check runs only while ret is true, and once one fails the rest are skipped.
        if ( dealers.web != null && this.web != null) {
            bval = dealers.web.equals(this.web);
        } else if ( this.web != null) {
            bval = false;
        }
        ret = ret && bval;
        if ( ret) {
            if ( dealers.kind != null && this.kind != null) {
                bval = dealers.kind.equals(this.kind);
            } else if ( this.kind != null) {
                bval = false;
            }
            ret = ret && bval;
        }
        if ( ret) {
            if ( dealers.tel != null && this.tel != null) {
                bval = dealers.tel.equals(this.tel);
            } else if ( this.tel != null) {
                bval = false;
            }
            ret = ret && bval;
        }
        if ( ret) {
            if ( dealers.name != null && this.name != null) {
                bval = dealers.name.equals(this.name);
            } else if ( this.name != null) {
                bval = false;
            }
            ret = ret && bval;
        }
        if ( ret) {
            if ( dealers.number != null && this.number != null) {
                bval = dealers.number.equals(this.number);
            } else if ( this.number != null) {
                bval = false;
            }
            ret = ret && bval;
        }
        if ( ret) {
            if ( dealers.lastUpdated != null && this.lastUpdated != null) {
                bval = dealers.lastUpdated.equals(this.lastUpdated);
            } else if ( this.lastUpdated != null) {
                bval = false;
            }
            ret = ret && bval;
        }
        if ( ret) {
            if ( dealers.email != null && this.email != null) {
                bval = dealers.email.equals(this.email);
            } else if ( this.email != null) {
                bval = false;
            }
            ret = ret && bval;
        }
        if ( ret) {
            if ( dealers.address != null && this.address != null) {
                // The address is compared in the same direction, asking whether this address is a
                // subset of the argument's.
                bval = this.address.isSubset ( dealers.address);
            } else if ( this.address != null) {
                bval = false;
            }
            ret = ret && bval;
        }
        if ( ret) {
            if ( dealers.logoPath != null && this.logoPath != null) {
                bval = dealers.logoPath.equals(this.logoPath);
            } else if ( this.logoPath != null) {
                bval = false;
            }
            ret = ret && bval;
        }
        if ( ret) {
            if ( dealers.id != null && this.id != null) {
                bval = dealers.id.equals(this.id);
            } else if ( this.id != null) {
                bval = false;
            }
            ret = ret && bval;
        }
        return ret;
    }
    
    public void setAddress(LXAddress address) {
        this.address = address;
    }
    
    public void setEmail(String email) {
        this.email = email;
    }
    
    public void setId(Integer id) {
        this.id = id;
    }
    
    public void setKind(LXKind kind) {
        this.kind = kind;
    }
    
    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }
    
    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setNumber(String number) {
        this.number = number;
    }
    
    public void setTel(String tel) {
        this.tel = tel;
    }
    
    public void setWeb(String web) {
        this.web = web;
    }
    
    /**
     * Builds the bare object without the "dealers" key; null fields produce no key rather than a
     * JSON null.
     */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        if ( this.web != null) {
            json.addProperty("web", this.web);
        }
        if ( this.kind != null) {
            // LXKind.toString returns the JSON string, e.g. KINDDEALER writes "dealer", which
            // fromJson maps back.
            json.addProperty("kind", this.kind.toString());
        }
        if ( this.tel != null) {
            json.addProperty("tel", this.tel);
        }
        if ( this.name != null) {
            json.addProperty("name", this.name);
        }
        if ( this.number != null) {
            json.addProperty("number", this.number);
        }
        if ( this.lastUpdated != null) {
            json.addProperty("lastUpdated", this.lastUpdated);
        }
        if ( this.email != null) {
            json.addProperty("email", this.email);
        }
        if ( this.address != null) {
            json.add("address", this.address.toJson());
        }
        if ( this.logoPath != null) {
            json.addProperty("logoPath", this.logoPath);
        }
        if ( this.id != null) {
            json.addProperty("id", this.id);
        }
        return json;
    }
    
    public String toJsonStr() {
        JsonObject root = new JsonObject();
        root.add("dealers", this.toJson());
        return root.toString();
    }

    /**
     * 
     * Representation of a list of Dealers.
     * * Uses Google GSON library for JSON parsing.
     *
     */
    public static class LXDealersWrapper {
        protected ArrayList<LXDealers> dealers;
        
        public LXDealersWrapper () {
        }
        
        public LXDealersWrapper ( final JsonArray jarray) {
            this.fromJson ( jarray);
        }
        
        /**
         * A null array leaves the list as it was; otherwise a new list replaces the old one and
         * each element goes through the LXDealers constructor.
         */
        public void fromJson (final JsonArray jarray) {
            if ( jarray != null) {
                try {
                    Iterator<JsonElement> iter = jarray.iterator();
                    dealers = new ArrayList<LXDealers>();
                    while ( iter.hasNext()) {
                        // Each element must be a JSON object; a string, number or JSON null
                        // element makes the cast throw, and the catch keeps only the dealers
                        // parsed before it.
                        JsonObject jo = (JsonObject) iter.next();
                        LXDealers o = new LXDealers ( jo);
                        dealers.add(o);
                    }
                } catch (Exception e) {
                    System.out.println ( "dealers: exception in JSON parsing" + e);
                }
            }
        }
        
        public ArrayList<LXDealers> getDealers() {
            return dealers;
        }
        
        /**
         * Merges the argument's dealers into this list by id, e.g. existing ids 1 and 2 with
         * incoming ids 2 and 3 merges 2 and appends 3. This list must already be non-null when the
         * argument has dealers, since it is iterated directly.
         */
        public void initWithObject (final LXDealersWrapper dealerswrapper) {
            if ( dealerswrapper.dealers != null) {
                for ( LXDealers dealers : dealerswrapper.dealers) {
                    if ( dealers != null) {
                        // Missing ids are written back as 0 on both incoming and existing dealers,
                        // so every dealer without an id shares id 0 and they merge into one
                        // another.
                        if ( dealers.getId() == null) {
                            dealers.setId(0);
                        }
                        boolean addDealers = true;
                        for ( LXDealers existingDealers : this.dealers) {
                            if ( existingDealers == null) {
                                continue;
                            }
                            if ( existingDealers.getId() == null) {
                                existingDealers.setId(0);
                            }
                            if ( !existingDealers.getId().equals ( dealers.getId())) {
                                continue;
                            }
                            addDealers = false;
                            existingDealers.initWithObject ( dealers);
                            break;
                        }
                        if ( addDealers) {
                            // The incoming instance itself is added, so both wrappers then hold
                            // the same object.
                            this.dealers.add(dealers);
                        }
                    }
                }
            }
        }
        
        // True as soon as any dealer of this list is a subset of some dealer of the other list.
        public boolean isSubset ( final LXDealersWrapper dealerswrapper) {
            // Returns false when either list is null or this list is empty; each comparison asks
            // whether the dealer from this list is a subset of the one from the argument.
            boolean ret = false;
            if ( this.dealers != null && dealerswrapper.dealers != null) {
                for ( LXDealers thisDealers : this.dealers) {
                    boolean foundMatch = false;
                    for ( LXDealers thatDealers : dealerswrapper.dealers) {
                        if ( thisDealers.isSubset( thatDealers)) {
                            foundMatch = true;
                            break;
                        }
                    }
                    if ( foundMatch) {
                        ret = true;
                        break;
                    }
                }
            }
            return ret;
        }
        
        public void setDealers(ArrayList<LXDealers> dealers) {
            this.dealers = dealers;
        }
        
        /**
         * Elements are each dealer's bare object; a null list gives an empty array.
         */
        public JsonArray toJson() {
            JsonArray json = new JsonArray();
            if ( this.dealers != null) {
                for ( LXDealers dealer : this.dealers) {
                    json.add( dealer.toJson());
                }
            }
            return json;
        }
        
        /**
         * Produces {"dealers": [...]}; fromJson takes the array itself, so a caller parsing this
         * text must extract the "dealers" array first.
         */
        public String toJsonStr() {
            JsonObject root = new JsonObject();
            root.add("dealers", this.toJson());
            return root.toString();
        }
    }

    public enum LXKind {
        KINDDEALER("dealer"), KINDTECHNICIAN("technician"), KINDERROR("error");
        protected String strValue;
        
        private LXKind ( String str) {
            strValue = str;
        }
        
        /**
         * Case-sensitive match against the JSON strings; null or an unknown value returns null
         * rather than throwing, unlike valueOf.
         */
        public static LXKind fromString(final String str) {
            LXKind kind = null;
            if ( str != null) {
                LXKind kinds[] = LXKind.values();
                for ( LXKind k : kinds) {
                    if ( str.equals(k.strValue)) {
                        kind = k;
                        break;
                    }
                }
            }
            return kind;
        }
        
        public static String getString ( final LXKind kind) {
            return kind != null ? kind.strValue : null;
        }
        
        @Override
        public String toString() {
            // Returns the JSON string rather than the constant name, so toJson writes "technician"
            // for KINDTECHNICIAN; name() still gives the constant name.
            return strValue;
        }
    }
}
