package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * One firmware image entry. Every field is nullable and null means "not present": toJson omits
 * null fields, initWithObject copies only non-null ones, and isSubset treats a null field on this
 * side as matching anything.
 */
public class LXFwmdevimagesInt {

    /* Internal fields */
    protected Integer build;
    protected String description;
    protected String deviceModel;
    protected LXDeviceType deviceType; /* enum */
    protected LXInput input; /* enum */
    protected Integer major;
    protected Integer minor;
    protected String path;
    protected Integer id;
    protected Integer size;

    /**
     * Each constant carries its wire string, which toJson writes and fromString matches.
     * DEVICETYPELAHC travels as "LAHC", not as the constant name.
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

        LXDeviceType(String strValue) {
            this.strValue = strValue;
        }

        @Override
        public String toString() {
            return strValue;
        }

        /**
         * Utility method to convert a string to the Enum
         * @param str string value to convert to an enum
         * @return a corresponding enum value if successful,
         *         or null if the provided string is null or an invalid string value.
         */
        public static LXDeviceType fromString(String str) {
            if(str != null) {
                for(LXDeviceType value : values()) {
                    // Matching is exact and case-sensitive, so "lahc" or "Tstat" finds nothing.
                    if(str.equals(value.strValue)) {
                        return value;
                    }
                }
            }
            // An unknown string gives null, not DEVICETYPEERROR. Only the literal "error" maps to
            // that constant.
            return null;
        }

        /**
         * Utility method to get the string representation of this enum
         * @param value the enum whose string value will be retrieved
         * @return a string representation of the Enum or null if the enum is null
         */
        public static String getString(LXDeviceType value) {
            return value != null ? value.toString() : null;
        }
    }

    /**
     * Same wire-string rules as LXDeviceType: exact, case-sensitive match, and null for anything
     * unknown.
     */
    public enum LXInput {
        INPUTUSB("usb"),
        INPUTREMOTE("remote"),
        INPUTERROR("error");

        protected String strValue;

        LXInput(String strValue) {
            this.strValue = strValue;
        }

        @Override
        public String toString() {
            return strValue;
        }

        /**
         * Utility method to convert a string to the Enum
         * @param str string value to convert to an enum
         * @return a corresponding enum value if successful,
         *         or null if the provided string is null or an invalid string value.
         */
        public static LXInput fromString(String str) {
            if(str != null) {
                for(LXInput value : values()) {
                    if(str.equals(value.strValue)) {
                        return value;
                    }
                }
            }
            return null;
        }

        /**
         * Utility method to get the string representation of this enum
         * @param value the enum whose string value will be retrieved
         * @return a string representation of the Enum or null if the enum is null
         */
        public static String getString(LXInput value) {
            return value != null ? value.toString() : null;
        }
    }

    /**
     * Holds a list of image entries that are merged by id. The list stays null until fromJson
     * parses an array or a list is set.
     */
    public static class LXFwmdevimagesIntWrapper {
        /* The wrapped data */
        protected ArrayList<LXFwmdevimagesInt> fwmdevimagesInt;

        public LXFwmdevimagesIntWrapper() {}

        /**
         * Parses the given JsonArray into a list of LXFwmdevimagesInt objects.
         * Note: The given JsonArray must be the array itself.
         *       For example, the value of "fwmdevimagesInt": [...].
         * @param json the array of fwmdevimagesInt objects
         */
        public LXFwmdevimagesIntWrapper(JsonArray json) {
            fromJson(json);
        }


        /**
         * Parses the given JsonArray into a list of LXFwmdevimagesInt objects.
         * Note: The given JsonArray must be the array itself.
         *       For example, the value of "fwmdevimagesInt": [...].
         * @param json the array of fwmdevimagesInt objects
         */
        public void fromJson(JsonArray json) {
            // A null array leaves the current list as it was, even if that is null.
            if(json != null) {
                try {
                    Iterator<JsonElement> iter = json.iterator();
                    // The old list is replaced before any element is read, so a failure partway
                    // leaves only the entries parsed so far.
                    fwmdevimagesInt = new ArrayList<>();
                    while(iter.hasNext()) {
                        // A non-object element is skipped, and parsing continues with the next one.
                        JsonElement elem = iter.next();
                        if(elem != null && elem.isJsonObject()) {
                            fwmdevimagesInt.add(new LXFwmdevimagesInt(elem.getAsJsonObject()));
                        }
                    }
                } catch (Exception e) {
                    System.out.println("fwmdevimagesInt: exception in JSON parsing" + e);
                }
            }
        }

        /**
         * Initialize Wrapper with another.
         * Combines the lists of the two.  If an entry already exists, then the entry is updated with non-null data.
         * Note: The entries are compared by their ID.
         * @param obj the wrapper whose entries are merged into this one
         */
        public void initWithObject(LXFwmdevimagesIntWrapper obj) {
            // obj must not be null. If obj has entries and this wrapper's list is null, a new
            // list is created first.
            if(obj.fwmdevimagesInt != null) {
                if(fwmdevimagesInt == null) {
                    fwmdevimagesInt = new ArrayList<>();
                }
                for(LXFwmdevimagesInt entry : obj.fwmdevimagesInt) {
                    if (entry != null) {
                        // A missing id is set to 0 on the incoming entry itself, so all id-less
                        // entries merge into one slot with id 0.
                        if(entry.getId() == null) {
                            /* These entries must have an ID! */
                            entry.setId(0);
                        }

                        /* Compare the entry to the existing entries comparing the IDs */
                        boolean addItem = true;
                        for(LXFwmdevimagesInt myEntry : fwmdevimagesInt) {
                            if(myEntry != null) {
                                if(myEntry.getId() == null) {
                                    /* These entries must have an ID! */
                                    myEntry.setId(0);
                                }

                                // Integer.equals compares values. == would compare references and
                                // can fail for ids outside the small boxed cache, e.g. 1000
                                // against 1000.
                                if(myEntry.getId().equals(entry.getId())) {
                                    /* An entry already exists, so update the data if not-null. */
                                    myEntry.initWithObject(entry);
                                    addItem = false;
                                    // Only the first entry with a matching id is updated. Any
                                    // later duplicates in this list keep their old data.
                                    break;
                                }
                            }
                        }

                        /* If there wasn't an entry, then add it. */
                        if(addItem) {
                            // The incoming object itself is added, not a copy, so both wrappers
                            // then share it.
                            fwmdevimagesInt.add(entry);

                        }
                    }
                }
            }
        }

        /**
         * Check if any entry of this wrapper is a subset of some entry in another wrapper.
         */
        public boolean isSubset(LXFwmdevimagesIntWrapper obj) {

            // Returns true as soon as one entry here is a subset of one entry in obj. It returns
            // false when either list is null or empty. Neither list may hold null entries, since
            // both are dereferenced.
            boolean isMatch = false;
            if(fwmdevimagesInt != null && obj.fwmdevimagesInt != null) {
                for(LXFwmdevimagesInt thisEntry : fwmdevimagesInt) {
                    for(LXFwmdevimagesInt parmEntry : obj.fwmdevimagesInt) {
                        isMatch = thisEntry.isSubset(parmEntry);
                        if(isMatch) break;
                    }

                    if(isMatch) break;
                }
            }

            return isMatch;
        }

        /**
         * Returns the live list, so changes to it change this wrapper.
         */
        public ArrayList<LXFwmdevimagesInt> getFwmdevimagesInt() {
            return fwmdevimagesInt;
        }

        public void setFwmdevimagesInt(ArrayList<LXFwmdevimagesInt> fwmdevimagesInt) {
            this.fwmdevimagesInt = fwmdevimagesInt;
        }

        /**
         * Parses the data in this object into a JsonArray object.
         * Note: The JsonArray does not have an object identifier... i.e. "fwmdevimagesInt"
         * For example, the returned JsonArray would correspond to the array
         * value represented by "fwmdevimagesInt": [...].
         * @return the array of entries as JSON
         */
        public JsonArray toJson() {
            JsonArray output = new JsonArray();

            if(fwmdevimagesInt != null) {
                for (LXFwmdevimagesInt entry : fwmdevimagesInt) {
                    // Each entry is written without the "fwmdevimagesInt" key. A null entry in the
                    // list would throw here.
                    output.add(entry.toJson());
                }
            }

            return output;
        }

        public String toJsonStr() {
            JsonObject jsonOut = new JsonObject();

            // The array sits under "fwmdevimagesInt", so this string's parsed form cannot go
            // straight back to fromJson, which takes the bare array.
            jsonOut.add("fwmdevimagesInt",toJson());

            return jsonOut.toString();
        }
    }

    /**
     * Creates a new LXFwmdevimagesInt object.
     */
    public LXFwmdevimagesInt() {
        //Do Nothing
    }


    /**
     * Parses the given JsonObject into a LXFwmdevimagesInt object.
     * Note: The given JsonObject must be the the fwmdevimagesInt JsonObject.
     *       For example, "fwmdevimagesInt": {...}
     * @param json the object to parse
     */
    public LXFwmdevimagesInt(JsonObject json){
        fromJson(json);
    }

    /**
     * Parses the given JsonObject into a LXFwmdevimagesInt object.
     * Note: The given JsonObject must be the the fwmdevimagesInt JsonObject.
     *       For example, "fwmdevimagesInt": {...}
     * @param json the object to parse
     */
    public void fromJson(JsonObject json) {
        // A null json throws on has() and is caught below, leaving every field as it was.
        try {
            // Accepts both the wrapped form {"fwmdevimagesInt": {...}} and the bare object. If the
            // key holds a non-object, the outer object is read unchanged.
            if (json.has("fwmdevimagesInt") && json.get("fwmdevimagesInt").isJsonObject()) {
                JsonObject obj = json.getAsJsonObject("fwmdevimagesInt");

                json = obj;
            }

            /* Get major int */
            if (json.has("major")) {
                JsonElement elem = json.get("major");

                // A JSON null is not a primitive, so "major": null keeps the existing value
                // instead of clearing it. The same holds for every field below.
                if (elem.isJsonPrimitive()) {
                    Integer attrVal = null;
                    // getAsInt throws for a string that is not an integer, such as "abc". Fields
                    // are read in the order major, description, deviceModel, deviceType, build,
                    // path, input, id, minor, size, and a throw stops reading there. A bad "build"
                    // therefore leaves major through deviceType updated and path through size
                    // unchanged.
                    attrVal = elem.getAsJsonPrimitive().getAsInt();

                    major = attrVal;
                }
            }

            /* Get description string */
            if (json.has("description")) {
                JsonElement elem = json.get("description");

                if (elem.isJsonPrimitive()) {
                    String attrVal = null;
                    attrVal = elem.getAsJsonPrimitive().getAsString();

                    description = attrVal;
                }
            }

            /* Get deviceModel string */
            if (json.has("deviceModel")) {
                JsonElement elem = json.get("deviceModel");

                if (elem.isJsonPrimitive()) {
                    String attrVal = null;
                    attrVal = elem.getAsJsonPrimitive().getAsString();

                    deviceModel = attrVal;
                }
            }

            /* Get deviceType enum */
            if (json.has("deviceType")) {
                JsonElement elem = json.get("deviceType");

                if (elem.isJsonPrimitive()) {
                    LXDeviceType attrVal = null;
                    String str = elem.getAsJsonPrimitive().getAsString();
                    // An unrecognised string yields null and overwrites any earlier deviceType,
                    // unlike a JSON null, which leaves it.
                    attrVal = LXDeviceType.fromString(str);

                    deviceType = attrVal;
                }
            }

            /* Get build int */
            if (json.has("build")) {
                JsonElement elem = json.get("build");

                if (elem.isJsonPrimitive()) {
                    Integer attrVal = null;
                    attrVal = elem.getAsJsonPrimitive().getAsInt();

                    build = attrVal;
                }
            }

            /* Get path string */
            if (json.has("path")) {
                JsonElement elem = json.get("path");

                if (elem.isJsonPrimitive()) {
                    String attrVal = null;
                    attrVal = elem.getAsJsonPrimitive().getAsString();

                    path = attrVal;
                }
            }

            /* Get input enum */
            if (json.has("input")) {
                JsonElement elem = json.get("input");

                if (elem.isJsonPrimitive()) {
                    LXInput attrVal = null;
                    String str = elem.getAsJsonPrimitive().getAsString();
                    // As with deviceType, an unknown input string clears the field.
                    attrVal = LXInput.fromString(str);

                    input = attrVal;
                }
            }

            /* Get id int */
            if (json.has("id")) {
                JsonElement elem = json.get("id");

                if (elem.isJsonPrimitive()) {
                    Integer attrVal = null;
                    attrVal = elem.getAsJsonPrimitive().getAsInt();

                    id = attrVal;
                }
            }

            /* Get minor int */
            if (json.has("minor")) {
                JsonElement elem = json.get("minor");

                if (elem.isJsonPrimitive()) {
                    Integer attrVal = null;
                    attrVal = elem.getAsJsonPrimitive().getAsInt();

                    minor = attrVal;
                }
            }

            /* Get size int */
            if (json.has("size")) {
                JsonElement elem = json.get("size");

                if (elem.isJsonPrimitive()) {
                    Integer attrVal = null;
                    attrVal = elem.getAsJsonPrimitive().getAsInt();

                    size = attrVal;
                }
            }

        } catch (Exception e) {
            // Errors are only printed. Callers get no signal and see whatever fields were set
            // before the failure.
            System.out.println("fwmdevimagesInt: exception in JSON parsing" + e);
        }
    }

    /**
     * Initialize object.
     * Copies the non-null data from the given object.
     * @param obj the object whose non-null data is copied
     */
    public void initWithObject(LXFwmdevimagesInt obj) {
        // obj must not be null. Only non-null values are copied, so this cannot be used to clear a
        // field.
        if(obj.major != null) {
            major = obj.major;
        }

        if(obj.description != null) {
            description = obj.description;
        }

        if(obj.deviceModel != null) {
            deviceModel = obj.deviceModel;
        }

        if(obj.deviceType != null) {
            deviceType = obj.deviceType;
        }

        if(obj.build != null) {
            build = obj.build;
        }

        if(obj.path != null) {
            path = obj.path;
        }

        if(obj.input != null) {
            input = obj.input;
        }

        if(obj.id != null) {
            id = obj.id;
        }

        if(obj.minor != null) {
            minor = obj.minor;
        }

        if(obj.size != null) {
            size = obj.size;
        }
    }

    /**
     * Check if LXFwmdevimagesInt object contains all non-null data in another LXFwmdevimagesInt object.
     */
    public boolean isSubset(LXFwmdevimagesInt obj) {

        // Returns true when every non-null field here equals the same field in obj; null fields
        // here match anything. For example, this {id=3} against obj {id=3, size=10} is true.
        // Swapped, it is false, because size=10 has nothing to match. An object with all fields
        // null is a subset of any other.
        boolean isMatch = true;

        // isMatch starts true, so the first check needs no guard. Every later check carries the
        // guard, so one mismatch keeps the result false.
        if(obj.major != null && major != null) {
            isMatch = obj.major.equals(major);
        } else if(major != null) {
            isMatch = false;
        }

        if(isMatch && obj.description != null && description != null) {
            isMatch = obj.description.equals(description);
        } else if(description != null) {
            isMatch = false;
        }

        if(isMatch && obj.deviceModel != null && deviceModel != null) {
            isMatch = obj.deviceModel.equals(deviceModel);
        } else if(deviceModel != null) {
            isMatch = false;
        }

        if(isMatch && obj.deviceType != null && deviceType != null) {
            isMatch = obj.deviceType.equals(deviceType);
        } else if(deviceType != null) {
            isMatch = false;
        }

        if(isMatch && obj.build != null && build != null) {
            isMatch = obj.build.equals(build);
        } else if(build != null) {
            isMatch = false;
        }

        if(isMatch && obj.path != null && path != null) {
            isMatch = obj.path.equals(path);
        } else if(path != null) {
            isMatch = false;
        }

        if(isMatch && obj.input != null && input != null) {
            isMatch = obj.input.equals(input);
        } else if(input != null) {
            isMatch = false;
        }

        if(isMatch && obj.id != null && id != null) {
            isMatch = obj.id.equals(id);
        } else if(id != null) {
            isMatch = false;
        }

        if(isMatch && obj.minor != null && minor != null) {
            isMatch = obj.minor.equals(minor);
        } else if(minor != null) {
            isMatch = false;
        }

        if(isMatch && obj.size != null && size != null) {
            isMatch = obj.size.equals(size);
        } else if(size != null) {
            isMatch = false;
        }

        return isMatch;
    }

    /**
     * Parses the data in this object into a JsonObject.
     * Note: The JsonObject does not have an object identifier... i.e. "fwmdevimagesInt"
     * For example, the returned JsonObject would correspond to the object
     * value represented by "fwmdevimagesInt": {...}.
     * @return the object's non-null data as JSON
     */
    public JsonObject toJson() {
        // Null fields are left out instead of written as JSON null, so feeding this output back to
        // fromJson leaves unset fields untouched.
        JsonObject jsonOut = new JsonObject();

        if(major != null) {
            jsonOut.addProperty("major", major);
        }

        if(description != null) {
            jsonOut.addProperty("description", description);
        }

        if(deviceModel != null) {
            jsonOut.addProperty("deviceModel", deviceModel);
        }

        if(deviceType != null) {
            // Enums go out as their wire strings, which fromString reads back.
            jsonOut.addProperty("deviceType", deviceType.toString());
        }

        if(build != null) {
            jsonOut.addProperty("build", build);
        }

        if(path != null) {
            jsonOut.addProperty("path", path);
        }

        if(input != null) {
            jsonOut.addProperty("input", input.toString());
        }

        if(id != null) {
            jsonOut.addProperty("id", id);
        }

        if(minor != null) {
            jsonOut.addProperty("minor", minor);
        }

        if(size != null) {
            jsonOut.addProperty("size", size);
        }

        return jsonOut;
    }

    public String toJsonStr() {
        JsonObject jsonOut = new JsonObject();

        // Wraps under "fwmdevimagesInt", the form fromJson unwraps, so the result parses back to
        // the same field values.
        jsonOut.add("fwmdevimagesInt",toJson());

        return jsonOut.toString();
    }

    /* Get Data Accessors */

    public Integer getBuild() {
        return build;
    }

    public String getDescription() {
        return description;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public LXDeviceType getDeviceType() {
        return deviceType;
    }

    public Integer getId() {
        return id;
    }

    public LXInput getInput() {
        return input;
    }

    public Integer getMajor() {
        return major;
    }

    public Integer getMinor() {
        return minor;
    }

    public String getPath() {
        return path;
    }

    public Integer getSize() {
        return size;
    }

    /* Set Data Accessors */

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

    public void setInput(LXInput input) {
        this.input = input;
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

}
