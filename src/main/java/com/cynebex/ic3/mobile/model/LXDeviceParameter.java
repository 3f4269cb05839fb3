/*
 * Models one device parameter as optional fields (name, format code, pid, default and current
 * value, enabled flag, descriptor, unit) plus nested range, radio and string objects, converted to
 * and from Gson JSON. fromJson fills fields from {"parameter":{...}} or a bare object and hands
 * the nested objects to their own classes. toJson writes back only non-null fields, and toJsonStr
 * wraps them under "parameter" so its output reads back through fromJson. initWithObject merges a
 * partial update into an existing parameter, and isSubset checks that every field set here matches
 * obj; both treat null as "not given" and recurse into the nested objects.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXDeviceParameter {
	
	/**
	 * Maps each wire format code to a constant; the code string, not the constant name, is what
	 * JSON carries and what toString returns.
	 */
	public enum LXFormat {
		FORMATENUM("enum"),FORMATBOOL8("bool8"),FORMATBOOL16("bool16"),FORMATUINT4("uint4"),FORMATUINT8("uint8"),FORMATINT8("int8"),FORMATUINT16("uint16"),FORMATINT16("int16"),FORMATUINT32("uint32"),FORMATINT32("int32"),FORMATNTS("nts"),FORMAT16Q4("16q4"),FORMAT16Q8("16q8"),FORMATU16Q4("u16q4"),FORMATU16Q8("u16q8"),FORMAT32Q4("32q4"),FORMAT32Q8("32q8"),FORMAT32Q16("32q16"),FORMATU32Q4("u32q4"),FORMATU32Q8("u32q8"),FORMATU32Q16("u32q16"),FORMAT0P5("0p5"),FORMAT0_5("0_5"),FORMATTIME("time"),FORMATDATE("date"),FORMATTZONE("tzone"),FORMATTSTAMP("tstamp"),FORMATARRAY("array"),FORMATSTR_ARRAY("str_array"),FORMATLANGUAGE("language"),FORMAT6BCHAR("6bchar"),FORMAT12H_TS("12h_ts"),FORMATTID("tid"),FORMATBOOL("bool"),FORMATUINT2("uint2"),FORMATUINT3("uint3"),FORMATPWD("pwd"),FORMATERROR("error");

		protected String strValue;

		private LXFormat(String str) {
			this.strValue = str;
		}

		/**
		 * Linear search over values() by code, e.g. "u16q8" gives FORMATU16Q8; null or an unknown
		 * code gives null rather than an exception.
		 */
		public static LXFormat fromString(String strValue) {
			LXFormat result = null;

			if (strValue != null) {
				for (LXFormat value : LXFormat.values()) {
					if (strValue.equals(value.toString())) {
						result = value;
						break;
					}
				}
			}

			return result;
		}
		/**
		 * Null-safe form of toString: a null constant gives null.
		 */
		public static String getString(LXFormat value) {
			String result = null;

			if (value != null) {
				result = value.toString();
			}

			return result;
		}

		/**
		 * Returns the wire code, e.g. "16q4" for FORMAT16Q4, so toJson and fromString agree.
		 */
		public String toString() {
			return strValue;
		}
	}

	/**
	 * Same pattern as LXFormat for descriptor codes; "bool" and "error" exist in both enums but as
	 * separate constants.
	 */
	public enum LXDescriptor {
		DESCRIPTORUNDEF("undef"),DESCRIPTORRANGE("range"),DESCRIPTORRADIO("radio"),DESCRIPTORSTRING("string"),DESCRIPTORCHECK("check"),DESCRIPTORBOOL("bool"),DESCRIPTORERROR("error");

		protected String strValue;

		private LXDescriptor(String str) {
			this.strValue = str;
		}

		/**
		 * Null or an unrecognised code gives null.
		 */
		public static LXDescriptor fromString(String strValue) {
			LXDescriptor result = null;

			if (strValue != null) {
				for (LXDescriptor value : LXDescriptor.values()) {
					if (strValue.equals(value.toString())) {
						result = value;
						break;
					}
				}
			}

			return result;
		}
		public static String getString(LXDescriptor value) {
			String result = null;

			if (value != null) {
				result = value.toString();
			}

			return result;
		}

		public String toString() {
			return strValue;
		}
	}
	
	/**
	 * Every field is a nullable object type, with pid and enabled boxed, so that null can mean
	 * "not given" in fromJson, initWithObject, isSubset and toJson.
	 */
	protected String name;
    protected LXFormat format;
    protected Integer pid;
    protected String defaultValue;
    protected Boolean enabled;
    protected String value;
    protected LXDescriptor descriptor;
    protected LXDeviceParamRange range;
    protected LXDeviceParamRadio radio;
    protected String unit;
    protected LXRsbusParamString string;
    
    public LXDeviceParameter() {
    }

    /**
     * A parsing failure is printed by fromJson, not thrown, so the new parameter may be only
     * partly filled.
     */
    public LXDeviceParameter(JsonObject json) {
        fromJson(json);
    }

    /**
     * Reads fields in a fixed order inside one try block, so an exception stops the read and
     * leaves later fields unchanged: a "pid" of "abc" makes getAsInt throw, and defaultValue
     * through string are then skipped. Absent or wrongly typed members keep their current values,
     * except format and descriptor, which become null when their code is not recognised.
     */
    public void fromJson(JsonObject json) {
        try {
            if (json.has("parameter")
                    && (json.get("parameter")).isJsonObject()) {
                json = json.getAsJsonObject("parameter");
            }

            if (json.has("name")) {
                JsonElement tmp = json.get("name");
                if (tmp.isJsonPrimitive()) {
                    this.name = tmp.getAsJsonPrimitive().getAsString();
                }
            }

            if (json.has("format")
                    && (json.get("format")).isJsonPrimitive()) {
                this.format = LXFormat.fromString((json.get("format"))
                        .getAsString());
            }

            if (json.has("pid")) {
                JsonElement tmp = json.get("pid");
                if (tmp.isJsonPrimitive()) {
                    this.pid = tmp.getAsJsonPrimitive().getAsInt();
                }
            }

            if (json.has("defaultValue")) {
                JsonElement tmp = json.get("defaultValue");
                if (tmp.isJsonPrimitive()) {
                    this.defaultValue = tmp.getAsJsonPrimitive().getAsString();
                }
            }

            if (json.has("enabled")) {
                JsonElement tmp = json.get("enabled");
                if (tmp.isJsonPrimitive()) {
                    this.enabled = tmp.getAsJsonPrimitive().getAsBoolean();
                }
            }

            if (json.has("value")) {
                JsonElement tmp = json.get("value");
                if (tmp.isJsonPrimitive()) {
                    this.value = tmp.getAsJsonPrimitive().getAsString();
                }
            }

            // As with format, only a primitive is read; an object or array under "descriptor" is
            // ignored.
            if (json.has("descriptor")
                    && (json.get("descriptor")).isJsonPrimitive()) {
                this.descriptor = LXDescriptor.fromString((json
                        .get("descriptor")).getAsString());
            }

            if (json.has("range")
                    && (json.get("range")).isJsonObject()) {
                // Nested objects are built from the inner object, so each starts with only what
                // this JSON gives; this replaces any range held before instead of merging into it.
                this.range = new LXDeviceParamRange((json
                        .getAsJsonObject("range")));
            }

            if (json.has("radio")
                    && (json.get("radio")).isJsonObject()) {
                this.radio = new LXDeviceParamRadio((json
                        .getAsJsonObject("radio")));
            }

            if (json.has("unit")) {
                JsonElement tmp = json.get("unit");
                if (tmp.isJsonPrimitive()) {
                    this.unit = tmp.getAsJsonPrimitive().getAsString();
                }
            }

            if (json.has("string")
                    && (json.get("string")).isJsonObject()) {
                this.string = new LXRsbusParamString((json
                        .getAsJsonObject("string")));
            }
        }

        catch (Exception e) {
            System.out.println("deviceParameter: exception in JSON parsing" + e);
        }
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public LXDescriptor getDescriptor() {
        return descriptor;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public LXFormat getFormat() {
        return format;
    }

    public String getName() {
        return name;
    }

    public Integer getPid() {
        return pid;
    }

    public LXDeviceParamRadio getRadio() {
        return radio;
    }

    public LXDeviceParamRange getRange() {
        return range;
    }

    public LXRsbusParamString getString() {
        return string;
    }

    public String getUnit() {
        return unit;
    }
    
    public String getValue() {
        return value;
    }
    
    /**
     * Scalars from obj overwrite those here only when non-null. For range, radio and string, a
     * null field here takes obj's object itself, so both parameters then share it and a later
     * merge into one changes the other; otherwise obj's object is merged into the one held here.
     */
    public void initWithObject(LXDeviceParameter obj) {
    	if(obj.name != null) {
    		this.name = obj.name;
    	}
    	
    	if(obj.format != null) {
    		this.format = obj.format;
    	}
    	
    	if(obj.pid != null) {
    		this.pid = obj.pid;
    	}
    	
    	if(obj.defaultValue != null) {
    		this.defaultValue = obj.defaultValue;
    	}
    	
    	if(obj.enabled != null) {
    		this.enabled = obj.enabled;
    	}
    	
    	if(obj.value != null) {
    		this.value = obj.value;
    	}
    	
    	if(obj.descriptor != null) {
    		this.descriptor = obj.descriptor;
    	}
    	
    	if(obj.range != null) {
    		if(this.range == null) {
    			this.range = obj.range;
    		} else {
    			this.range.initWithObject(obj.range);
    		}
    	}
    	
    	if(obj.radio != null) {
    		if(this.radio == null) {
    			this.radio = obj.radio;
    		} else {
    			this.radio.initWithObject(obj.radio);
    		}
    	}
    	
    	if(obj.unit != null) {
    		this.unit = obj.unit;
    	}
    	
    	if(obj.string != null) {
    		if(this.string == null) {
    			this.string = obj.string;
    		} else {
    			this.string.initWithObject(obj.string);
    		}
    	}
    }
    
    /**
     * True when each field set here is set in obj with an equal value; fields null here are
     * skipped, and nested objects are checked with their own isSubset in the same direction.
     * Example: this {pid:5, value:"1"} against obj {pid:5, value:"1", name:"Mode"} gives true, and
     * against obj {pid:5} gives false because obj lacks value. Once result is false, no later
     * check can set it back to true.
     */
    public boolean isSubset(LXDeviceParameter obj) {
    	boolean result = true;
    	
    	if(obj.name != null && this.name != null) {
    		result = obj.name.equals(this.name);
    	} else if(this.name != null) {
    		result = false;
    	}
    	
    	if(result == true && obj.format != null && this.format != null) {
    		result = obj.format.equals(this.format);
    	} else if(this.format != null) {
    		result = false;
    	}
    	
    	if(result == true && obj.pid != null && this.pid != null) {
    		result = obj.pid.equals(this.pid);
    	} else if(this.pid != null) {
    		result = false;
    	}
    	
    	if(result == true && obj.defaultValue != null && this.defaultValue != null) {
    		result = obj.defaultValue.equals(this.defaultValue);
    	} else if(this.defaultValue != null) {
    		result = false;
    	}
    	
    	if(result == true && obj.enabled != null && this.enabled != null) {
    		result = obj.enabled.equals(this.enabled);
    	} else if(this.enabled != null) {
    		result = false;
    	}
    	
    	if(result == true && obj.value != null && this.value != null) {
    		result = obj.value.equals(this.value);
    	} else if(this.value != null) {
    		result = false;
    	}
    	
    	if(result == true && obj.descriptor != null && this.descriptor != null) {
    		result = obj.descriptor.equals(this.descriptor);
    	} else if(this.descriptor != null) {
    		result = false;
    	}
    	
    	if(result == true && obj.range != null && this.range != null) {
    		result = this.range.isSubset(obj.range);
    	} else if(this.range != null) {
    		result = false;
    	}
    	
    	if(result == true && obj.radio != null && this.radio != null) {
    		result = this.radio.isSubset(obj.radio);
    	} else if(this.radio != null) {
    		result = false;
    	}
    	
    	if(result == true && obj.unit != null && this.unit != null) {
    		result = obj.unit.equals(this.unit);
    	} else if(this.unit != null) {
    		result = false;
    	}
    	
    	// Last of the eleven checks, so result now reflects every field.
    	if(result == true && obj.string != null && this.string != null) {
    		result = this.string.isSubset(obj.string);
    	} else if(this.string != null) {
    		result = false;
    	}
        
        return result;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setDescriptor(LXDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setFormat(LXFormat format) {
        this.format = format;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(Integer pid) {
        this.pid = pid;
    }

    public void setRadio(LXDeviceParamRadio radio) {
        this.radio = radio;
    }

    public void setRange(LXDeviceParamRange range) {
        this.range = range;
    }

    public void setString(LXRsbusParamString string) {
        this.string = string;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Writes only non-null fields under the same keys fromJson reads; format and descriptor go out
     * as their codes, pid as a JSON number and enabled as a JSON boolean.
     */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();

        if (this.name != null) {
            json.addProperty("name", this.name);
        }

        if (this.format != null) {
            json.addProperty("format", this.format.toString());
        }

        if (this.pid != null) {
            json.addProperty("pid", this.pid);
        }

        if (this.defaultValue != null) {
            json.addProperty("defaultValue", this.defaultValue);
        }

        if (this.enabled != null) {
            json.addProperty("enabled", this.enabled);
        }
        
        if (this.value != null) {
            json.addProperty("value", this.value);
        }
        
        if (this.descriptor != null) {
            json.addProperty("descriptor",
                    this.descriptor.toString());
        }
        
        if (this.range != null) {
            json.add("range", this.range
                    .toJson());
        }
        
        if (this.radio != null) {
            json.add("radio", this.radio
                    .toJson());
        }

        if (this.unit != null) {
            json.addProperty("unit", this.unit);
        }
        
        if (this.string != null) {
            json.add("string", this.string
                    .toJson());
        }

        return json;
    }

    /**
     * Wrapped under "parameter" to match the unwrap in fromJson.
     */
    public String toJsonStr() {
        JsonObject json = new JsonObject();

        json.add("parameter", toJson());

        return json.toString();
    }
}
