/*
 * Pairs an optional integer id with one LXDeviceParameter, and the nested wrapper holds a list of
 * such pairs read from a JSON array. Both convert to and from Gson JSON with "parameters" as the
 * wrapping key. initWithObject merges updates and isSubset compares, using the same
 * null-means-not-given rule as LXDeviceParameter. The wrapper's merge matches entries by id,
 * treating a missing id as 0.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

public class LXDeviceParameters {

    protected Integer id;
    protected LXDeviceParameter parameter;

    public LXDeviceParameters() {
    }

    public LXDeviceParameters(JsonObject json) {
        fromJson(json);
    }

    /**
     * Accepts {"parameters":{...}} or a bare {"parameter":{...},"id":n}. When present, the
     * parameter is replaced by a fresh object built from the JSON; an absent or non-primitive id
     * keeps its value.
     */
    public void fromJson(JsonObject json) {
        try {
            if (json.has("parameters")
                    && (json.get("parameters")).isJsonObject()) {
                json = json.getAsJsonObject("parameters");
            }

            if (json.has("parameter")
                    && (json.get("parameter")).isJsonObject()) {
                this.parameter = new LXDeviceParameter((json.getAsJsonObject("parameter")));
            }

            if (json.has("id")) {
                JsonElement tmp = json.get("id");
                if (tmp.isJsonPrimitive()) {
                    this.id = tmp.getAsJsonPrimitive().getAsInt();
                }
            }
        }

        catch (Exception e) {
            System.out.println("deviceParameters: exception in JSON parsing" + e);
        }
    }

    public Integer getId() {
        return id;
    }
    
    public LXDeviceParameter getParameter() {
        return parameter;
    }

    /**
     * A null parameter here takes obj's object itself, shared from then on; otherwise obj's
     * parameter is merged into this one field by field. The id is overwritten only when obj has
     * one.
     */
    public void initWithObject(LXDeviceParameters obj) {
    	if(obj.parameter != null) {
    		if(this.parameter == null) {
    			this.parameter = obj.parameter;
    		} else {
    			this.parameter.initWithObject(obj.parameter);
    		}
    	}

        if (obj.id != null) {
            this.id = obj.id;
        }
    }
    
    /**
     * True when the parameter here, if any, is a subset of obj's and the id here, if any, equals
     * obj's; e.g. id 3 against obj id 3 with the same parameter gives true.
     */
    public boolean isSubset(LXDeviceParameters obj) {
    	boolean result = true;

        if(obj.parameter != null && this.parameter != null) {
    		result = this.parameter.isSubset(obj.parameter);
    	} else if(this.parameter != null) {
    		result = false;
    	}
        
        if (result == true && obj.id != null && this.id != null) {
            result = obj.id.equals(this.id);
        } else if (this.id != null) {
            result = false;
        }

        return result;
    }

    public void setId(Integer id) {
        this.id = id;
    }
    
    public void setParameter(LXDeviceParameter parameter) {
        this.parameter = parameter;
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();

        if(this.parameter != null) {
            json.add("parameter", this.parameter.toJson());
        }

        if(this.id != null) {
            json.addProperty("id", this.id);
        }

        return json;
    }

    public String toJsonStr() {
        JsonObject json = new JsonObject();

        json.add("parameters", toJson());

        return json.toString();
    }

    public static class LXDeviceParametersWrapper {
        protected ArrayList<LXDeviceParameters> parameters;

        public LXDeviceParametersWrapper() {
        }

        public LXDeviceParametersWrapper(JsonArray json) {
            fromJson(json);
        }

        /**
         * Each call replaces the list with a new one built from the array; a null array leaves the
         * list as it was. Every element is cast to JsonObject, so a non-object element throws, the
         * exception is printed, and the list keeps only the entries before it.
         */
        public void fromJson(JsonArray json) {
            try {
                if (json != null) {
                    Iterator<JsonElement> it = json.iterator();
                    JsonObject obj;

                    this.parameters = new ArrayList<LXDeviceParameters>();

                    while (it.hasNext()) {
                        obj = (JsonObject) it.next();
                        this.parameters.add(new LXDeviceParameters(obj));
                    }
                }
            } catch (Exception e) {
                System.out.println("parameters: exception in JSON parsing" + e);
            }
        }

        public ArrayList<LXDeviceParameters> getParameters() {
            return parameters;
        }

        /**
         * Each non-null entry of obj is matched by id against this list, and a null id on either
         * side is first set to 0, which changes the entries in both lists. Only the first match is
         * merged; with no match, obj's entry itself is appended. Example: ids [1,2] merged with
         * [2,3] give [1,2,3] with 2 updated, and obj ids [3,3] append the first 3 and merge the
         * second into it.
         */
        public void initWithObject(LXDeviceParametersWrapper obj) {
            if (obj.parameters != null) {
                for (LXDeviceParameters param : obj.parameters) {
                    if (param != null) {
                        if (param.getId() == null) {
                            param.setId(0);
                        }

                        boolean addParam = true;

                        for (LXDeviceParameters myParam : this.parameters) {
                            if (myParam == null) {
                                continue;
                            }

                            if (myParam.getId() == null) {
                                myParam.setId(0);
                            }

                            if (myParam.getId().equals(param.getId())) {
                                myParam.initWithObject(param);
                                addParam = false;
                                break;
                            }
                        }

                        if (addParam) {
                            this.parameters.add(param);
                        }
                    }
                }
            }
        }

        /**
         * Unlike the other isSubset methods, this is true as soon as any entry here is a subset of
         * any entry in obj, and false when either list is null or empty. Example: here
         * [{id:1},{id:2}] against obj [{id:2}] gives true through the second entry.
         */
        public boolean isSubset(LXDeviceParametersWrapper obj) {
            boolean result = false;

            if (this.parameters != null && obj.parameters != null) {
                for (LXDeviceParameters myParam : this.parameters) {
                    for (LXDeviceParameters param : obj.parameters) {
                        result = myParam.isSubset(param);

                        if (result == true) {
                            break;
                        }
                    }

                    if (result == true) {
                        break;
                    }
                }
            }

            return result;
        }

        public void setParameters(ArrayList<LXDeviceParameters> parameters) {
            this.parameters = parameters;
        }

        public JsonArray toJson() {
            JsonArray json = new JsonArray();

            if (this.parameters != null) {
                for (LXDeviceParameters param : this.parameters) {
                    json.add(param.toJson());
                }
            }

            return json;
        }

        /**
         * Wraps the array under "parameters"; fromJson here takes the bare array, so reading this
         * text back needs the array taken from that key first.
         */
        public String toJsonStr() {
            JsonObject json = new JsonObject();

            json.add("parameters", toJson());

            return json.toString();
        }
    }
}
