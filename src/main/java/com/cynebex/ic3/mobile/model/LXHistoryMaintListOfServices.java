package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * One entry of the "services" list of a maintenance history entry (see LXHistoryMaintenanceMisc
 * and LXHistoryMaintUpdateChanges). Entries are matched by id. No caller reads the other members
 * one by one, so they are not modelled: every other member received is kept as it came, and a
 * merge or a write-back carries it through unchanged. A member that is absent or JSON null means
 * "not given".
 */
public class LXHistoryMaintListOfServices {

    protected Integer id;
    protected JsonObject fields;

    public LXHistoryMaintListOfServices() {
    }

    public LXHistoryMaintListOfServices(JsonObject json) {
        fromJson(json);
    }

    /**
     * Accepts {"services":{...}} as written by toJsonStr, or the bare object. Each member given
     * overwrites the one held here; members not given keep their current values. A non-numeric
     * "id" is caught and printed, leaving id unchanged.
     */
    public void fromJson(JsonObject json) {
        try {
            if (json.has("services") && json.get("services").isJsonObject()) {
                json = json.getAsJsonObject("services");
            }

            for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                if (!entry.getKey().equals("id") && !entry.getValue().isJsonNull()) {
                    if (this.fields == null) {
                        this.fields = new JsonObject();
                    }
                    this.fields.add(entry.getKey(), entry.getValue().deepCopy());
                }
            }

            if (json.has("id")) {
                JsonElement tmp = json.get("id");
                if (tmp.isJsonPrimitive()) {
                    this.id = tmp.getAsJsonPrimitive().getAsInt();
                }
            }
        } catch (Exception e) {
            System.out.println("historyMaintListOfServices: exception in JSON parsing" + e);
        }
    }

    public Integer getId() {
        return id;
    }

    /**
     * Members set in obj overwrite those here; members obj does not give are kept.
     */
    public void initWithObject(LXHistoryMaintListOfServices obj) {
        if (obj.id != null) {
            this.id = obj.id;
        }

        if (obj.fields != null) {
            for (Map.Entry<String, JsonElement> entry : obj.fields.entrySet()) {
                if (this.fields == null) {
                    this.fields = new JsonObject();
                }
                this.fields.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
    }

    /**
     * True when the id and every other member held here are also in obj with equal values.
     */
    public boolean isSubset(LXHistoryMaintListOfServices obj) {
        boolean result = true;

        if (obj.id != null && this.id != null) {
            result = obj.id.equals(this.id);
        } else if (this.id != null) {
            result = false;
        }

        if (result == true && this.fields != null) {
            for (Map.Entry<String, JsonElement> entry : this.fields.entrySet()) {
                if (obj.fields == null || !entry.getValue().equals(obj.fields.get(entry.getKey()))) {
                    result = false;
                    break;
                }
            }
        }

        return result;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();

        if (this.fields != null) {
            json = this.fields.deepCopy();
        }

        if (this.id != null) {
            json.addProperty("id", this.id);
        }

        return json;
    }

    public String toJsonStr() {
        JsonObject json = new JsonObject();

        json.add("services", toJson());

        return json.toString();
    }

    /**
     * The "services" list, matched to one another by id when merging.
     */
    public static class LXHistoryMaintListOfServicesWrapper {
        protected ArrayList<LXHistoryMaintListOfServices> services;

        public LXHistoryMaintListOfServicesWrapper() {
        }

        public LXHistoryMaintListOfServicesWrapper(JsonArray json) {
            fromJson(json);
        }

        /**
         * A non-null array replaces the list with one entry per element; a null array keeps the
         * current list. A non-object element fails the cast, and the list then keeps only the
         * entries before it.
         */
        public void fromJson(JsonArray json) {
            try {
                if (json != null) {
                    Iterator<JsonElement> it = json.iterator();
                    JsonObject obj;

                    this.services = new ArrayList<LXHistoryMaintListOfServices>();

                    while (it.hasNext()) {
                        obj = (JsonObject) it.next();
                        this.services.add(new LXHistoryMaintListOfServices(obj));
                    }
                }
            } catch (Exception e) {
                System.out.println("services: exception in JSON parsing" + e);
            }
        }

        public ArrayList<LXHistoryMaintListOfServices> getServices() {
            return services;
        }

        /**
         * Merges by id. An incoming entry with a matching id merges into the existing one;
         * otherwise it is appended as the same instance. A null id counts as 0 and is written back
         * as 0 on both sides. this.services must be non-null.
         */
        public void initWithObject(LXHistoryMaintListOfServicesWrapper obj) {
            if (obj.services != null) {
                for (LXHistoryMaintListOfServices service : obj.services) {
                    if (service != null) {
                        if (service.getId() == null) {
                            service.setId(0);
                        }

                        boolean addService = true;

                        for (LXHistoryMaintListOfServices myService : this.services) {
                            if (myService == null) {
                                continue;
                            }

                            if (myService.getId() == null) {
                                myService.setId(0);
                            }

                            if (myService.getId().equals(service.getId())) {
                                myService.initWithObject(service);
                                addService = false;
                                break;
                            }
                        }

                        if (addService) {
                            this.services.add(service);
                        }
                    }
                }
            }
        }

        /**
         * True as soon as any entry here is a subset of any entry in obj. False when either list
         * is null or this list is empty.
         */
        public boolean isSubset(LXHistoryMaintListOfServicesWrapper obj) {
            boolean result = false;

            if (this.services != null && obj.services != null) {
                for (LXHistoryMaintListOfServices myService : this.services) {
                    for (LXHistoryMaintListOfServices service : obj.services) {
                        result = myService.isSubset(service);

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

        public void setServices(ArrayList<LXHistoryMaintListOfServices> services) {
            this.services = services;
        }

        public JsonArray toJson() {
            JsonArray json = new JsonArray();

            if (this.services != null) {
                for (LXHistoryMaintListOfServices service : this.services) {
                    json.add(service.toJson());
                }
            }

            return json;
        }

        /**
         * The array sits under "services", but fromJson takes the bare array, so a reader must
         * unwrap it first.
         */
        public String toJsonStr() {
            JsonObject json = new JsonObject();

            json.add("services", toJson());

            return json.toString();
        }
    }
}
