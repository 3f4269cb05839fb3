/*
 * Holds a record of nine nullable fields (numbers, strings and a device type) and converts it to
 * and from Gson JSON. fromJson fills fields from an object, either bare or nested under
 * "fwmFiles". toJson writes only non-null fields, and toJsonStr nests that output under the same
 * key, so that text parsed back into a JsonObject restores the same fields. initWithObject and
 * isSubset treat null as "unset": a merge copies only set fields, and a subset check compares only
 * the fields set on the receiver. The nested wrapper applies the same steps to a list and merges
 * items matched by id, while the enum maps device types to and from their wire strings.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Every field is boxed so that null can mean "absent"; toJson, initWithObject and isSubset all
 * rely on that to skip unset fields.
 */
public class LXFwmFiles {
    //Properties
    protected Integer build;
    protected String description;
    protected String deviceModel;
    protected LXDeviceType deviceType;
    protected Integer id;
    protected Integer major;
    protected Integer minor;
    protected String path;
    protected Integer size;

    //Methods
    //Constructors

    public LXFwmFiles() {
    }

    /**
     * Fields that are absent or malformed in json stay null; parse errors are printed, not thrown.
     */
    public LXFwmFiles(JsonObject json) {
        fromJson(json);
    }

    /**
     * Accepts either the bare record or an object that wraps it under "fwmFiles". A missing key,
     * or a value that is not a primitive (object, array, JSON null), leaves the current field
     * untouched, so calling this on a filled instance overlays only the keys present.
     */
    public void fromJson(JsonObject json) {
        // Any exception is caught and printed, for example getAsInt on a non-numeric string such
        // as "abc" for major, or a null json. Fields parsed before the failing key keep their new
        // values and later keys are skipped, so the key order here matters.
        try {
            if (json.has("fwmFiles") && json.get("fwmFiles").isJsonObject()) {
                json = json.getAsJsonObject("fwmFiles");
            }

            if (json.has("major")) {
                JsonElement child = json.get("major");
                if (child.isJsonPrimitive()) {
                    this.major = child.getAsJsonPrimitive().getAsInt();
                }
            }
            if (json.has("description")) {
                JsonElement child = json.get("description");
                if (child.isJsonPrimitive()) {
                    this.description = child.getAsJsonPrimitive().getAsString();
                }
            }
            if (json.has("deviceModel")) {
                JsonElement child = json.get("deviceModel");
                if (child.isJsonPrimitive()) {
                    this.deviceModel = child.getAsJsonPrimitive().getAsString();
                }
            }
            // An unrecognized string makes fromString return null, which clears any earlier
            // deviceType.
            if (json.has("deviceType") && json.get("deviceType").isJsonPrimitive()) {
                this.deviceType = LXDeviceType.fromString(json.get("deviceType").getAsString());
            }
            if (json.has("build")) {
                JsonElement child = json.get("build");
                if (child.isJsonPrimitive()) {
                    this.build = child.getAsJsonPrimitive().getAsInt();
                }
            }
            if (json.has("path")) {
                JsonElement child = json.get("path");
                if (child.isJsonPrimitive()) {
                    this.path = child.getAsJsonPrimitive().getAsString();
                }
            }
            if (json.has("id")) {
                JsonElement child = json.get("id");
                if (child.isJsonPrimitive()) {
                    this.id = child.getAsJsonPrimitive().getAsInt();
                }
            }
            if (json.has("minor")) {
                JsonElement child = json.get("minor");
                if (child.isJsonPrimitive()) {
                    this.minor = child.getAsJsonPrimitive().getAsInt();
                }
            }
            if (json.has("size")) {
                JsonElement child = json.get("size");
                if (child.isJsonPrimitive()) {
                    this.size = child.getAsJsonPrimitive().getAsInt();
                }
            }

        } catch (Exception e) {
            System.out.println("fwmFiles: exception in JSON parsing" + e);
        }
    }

    //Getters
    public Integer getBuild() {
        return this.build;
    }

    public String getDescription() {
        return this.description;
    }

    public String getDeviceModel() {
        return this.deviceModel;
    }

    public LXDeviceType getDeviceType() {
        return this.deviceType;
    }

    public Integer getId() {
        return this.id;
    }

    public Integer getMajor() {
        return this.major;
    }

    public Integer getMinor() {
        return this.minor;
    }

    public String getPath() {
        return this.path;
    }

    public Integer getSize() {
        return this.size;
    }

    /**
     * Overlays only the non-null fields of object, so a null there never clears a value here;
     * object itself must be non-null. Example: {id=2, size=5} merged with {size=9, path="x"}
     * becomes {id=2, size=9, path="x"}.
     */
    public void initWithObject(LXFwmFiles object) {
        if (object.major != null) {
            this.major = object.major;
        }
        if (object.description != null) {
            this.description = object.description;
        }
        if (object.deviceModel != null) {
            this.deviceModel = object.deviceModel;
        }
        if (object.deviceType != null) {
            this.deviceType = object.deviceType;
        }
        if (object.build != null) {
            this.build = object.build;
        }
        if (object.path != null) {
            this.path = object.path;
        }
        if (object.id != null) {
            this.id = object.id;
        }
        if (object.minor != null) {
            this.minor = object.minor;
        }
        if (object.size != null) {
            this.size = object.size;
        }
    }

    /**
     * True when every field set on this instance is also set on object with an equal value; fields
     * that are null here are ignored. For example {id=3} is a subset of {id=3, size=10}, but the
     * reverse is false because size is set there and null in {id=3}. Once ret is false, each later
     * branch keeps it false.
     */
    public boolean isSubset(LXFwmFiles object) {
        boolean ret = true;

        if (object.major != null && ret && this.major != null) {
            ret = object.major.equals(this.major);
        } else if (this.major != null) {
            ret = false;
        }
        if (object.description != null && ret && this.description != null) {
            ret = object.description.equals(this.description);
        } else if (this.description != null) {
            ret = false;
        }
        if (object.deviceModel != null && ret && this.deviceModel != null) {
            ret = object.deviceModel.equals(this.deviceModel);
        } else if (this.deviceModel != null) {
            ret = false;
        }
        if (object.deviceType != null && ret && this.deviceType != null) {
            ret = object.deviceType.equals(this.deviceType);
        } else if (this.deviceType != null) {
            ret = false;
        }
        if (object.build != null && ret && this.build != null) {
            ret = object.build.equals(this.build);
        } else if (this.build != null) {
            ret = false;
        }
        if (object.path != null && ret && this.path != null) {
            ret = object.path.equals(this.path);
        } else if (this.path != null) {
            ret = false;
        }
        if (object.id != null && ret && this.id != null) {
            ret = object.id.equals(this.id);
        } else if (this.id != null) {
            ret = false;
        }
        if (object.minor != null && ret && this.minor != null) {
            ret = object.minor.equals(this.minor);
        } else if (this.minor != null) {
            ret = false;
        }
        if (object.size != null && ret && this.size != null) {
            ret = object.size.equals(this.size);
        } else if (this.size != null) {
            ret = false;
        }

        return ret;
    }

    //Setters
    public void setBuild(Integer build) {
        this.build = build;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceType(LXDeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMajor(Integer major) {
        this.major = major;
    }

    public void setMinor(Integer minor) {
        this.minor = minor;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    /**
     * Null fields are left out rather than written as JSON null. deviceType is written by its wire
     * string, so LXDeviceType.fromString can read it back.
     */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();

        if (this.major != null) {
            json.addProperty("major", this.major);
        }
        if (this.description != null) {
            json.addProperty("description", this.description);
        }
        if (this.deviceModel != null) {
            json.addProperty("deviceModel", this.deviceModel);
        }
        if (this.deviceType != null) {
            json.addProperty("deviceType", this.deviceType.toString());
        }
        if (this.build != null) {
            json.addProperty("build", this.build);
        }
        if (this.path != null) {
            json.addProperty("path", this.path);
        }
        if (this.id != null) {
            json.addProperty("id", this.id);
        }
        if (this.minor != null) {
            json.addProperty("minor", this.minor);
        }
        if (this.size != null) {
            json.addProperty("size", this.size);
        }

        return json;
    }

    /**
     * Nests the record under "fwmFiles", the same key that fromJson unwraps.
     */
    public String toJsonStr() {
        JsonObject json = new JsonObject();
        json.add("fwmFiles", toJson());
        return json.toString();
    }

    /**
     * Holds a list of records; the list stays null until fromJson gets a non-null array or
     * setFwmFiles runs.
     */
    public static class LXFwmFilesWrapper {
        //Properties
        protected ArrayList<LXFwmFiles> fwmFiles;

        //Methods
        //Constructors
        public LXFwmFilesWrapper() {
        }

        public LXFwmFilesWrapper(JsonArray json) {
            fromJson(json);
        }

        /**
         * A null array leaves the current list as it is; otherwise the list is replaced before
         * parsing starts. Each element is cast to JsonObject, so a non-object element ends the
         * loop with a caught exception, and the items already added are kept.
         */
        public void fromJson(JsonArray json) {
            try {
                if (json != null) {
                    Iterator<JsonElement> iterator = json.iterator();
                    this.fwmFiles = new ArrayList<LXFwmFiles>();
                    while (iterator.hasNext()) {
                        JsonObject object = (JsonObject) iterator.next();
                        this.fwmFiles.add(new LXFwmFiles(object));
                    }
                }
            } catch (Exception e) {
                System.out.println("fwmFiles: exception in JSON parsing" + e);
            }
        }

        //Getters
        public ArrayList<LXFwmFiles> getFwmFiles() {
            return this.fwmFiles;
        }

        /**
         * Merges the incoming list by id. A null id on either side is first set to 0, which
         * changes both lists. Each incoming item is merged into the first existing item with the
         * same id, or else appended as the same instance. Items appended earlier in the loop can
         * be matched by later ones, so incoming [id null, id 0] ends as one item with id 0. This
         * list must be non-null whenever the incoming list has non-null items.
         */
        public void initWithObject(LXFwmFilesWrapper object) {
            if (object.fwmFiles != null) {
                for (LXFwmFiles addItem : object.fwmFiles) {
                    if (addItem != null) {
                        if (addItem.getId() == null) addItem.setId(0);
                        boolean addFlag = true;
                        for (LXFwmFiles oldItem : this.fwmFiles) {
                            if (oldItem != null) {
                                if (oldItem.getId() == null) oldItem.setId(0);
                                if (oldItem.getId().equals(addItem.getId())) {
                                    oldItem.initWithObject(addItem);
                                    addFlag = false;
                                    break;
                                }
                            }
                        }
                        if (addFlag == true) {
                            this.fwmFiles.add(addItem);
                        }
                    }
                }
            }
        }

        /**
         * Returns true as soon as any item here is a subset of any item in object, using
         * LXFwmFiles.isSubset. A null or empty list on either side gives false.
         */
        public boolean isSubset(LXFwmFilesWrapper object) {
            boolean ret = false;

            if (this.fwmFiles != null && object.fwmFiles != null) {
                for (LXFwmFiles a : this.fwmFiles) {
                    for (LXFwmFiles b : object.fwmFiles) {
                        ret = a.isSubset(b);
                        if (ret == true) break;
                    }
                    if (ret == true) break;
                }
            }
            return ret;
        }

        //Setters
        public void setFwmFiles(ArrayList<LXFwmFiles> fwmFiles) {
            this.fwmFiles = fwmFiles;
        }

        /**
         * A null list yields an empty array.
         */
        public JsonArray toJson() {
            JsonArray json = new JsonArray();

            if (this.fwmFiles != null) {
                for (LXFwmFiles item : this.fwmFiles) {
                    json.add(item.toJson());
                }
            }

            return json;
        }

        /**
         * Wraps the array under "fwmFiles". fromJson here takes the bare array, so a reader must
         * take that member out first.
         */
        public String toJsonStr() {
            JsonObject json = new JsonObject();
            json.add("fwmFiles", toJson());
            return json.toString();
        }
    }

    /**
     * Each constant carries the exact string used in JSON. toString returns that string instead of
     * the constant name, so valueOf and fromString accept different inputs.
     */
    public enum LXDeviceType {
        DEVICETYPESYSTEM("system"),
        DEVICETYPETSTAT("tstat"),
        DEVICETYPELCCWIFI("lcc-wifi"),
        DEVICETYPELAHC("LAHC"),
        DEVICETYPELAC("LAC"),
        DEVICETYPELHP("LHP"),
        DEVICETYPELDCM("LDCM"),
        DEVICETYPELPAC("LPAC"),
        DEVICETYPEERROR("error");

        protected String strValue;

        private LXDeviceType(String value) {
            strValue = value;
        }

        public String toString() {
            return strValue;
        }

        /**
         * Matches the wire string case-sensitively: "LAC" gives DEVICETYPELAC, but "lac" or null
         * gives null.
         */
        public static LXDeviceType fromString(String value) {
            if (value != null) {
                for (LXDeviceType item : LXDeviceType.values()) {
                    if (value.equals(item.strValue)) {
                        return item;
                    }
                }
            }
            return null;
        }

        /**
         * Null-safe counterpart of toString: returns null for a null constant.
         */
        public static String getString(LXDeviceType value) {
            String strValue = null;
            if (value != null) {
                strValue = value.strValue;
            }
            return strValue;
        }
    }
}
