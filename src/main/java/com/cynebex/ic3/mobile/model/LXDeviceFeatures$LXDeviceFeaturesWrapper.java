package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * List of LXDeviceFeatures kept as a bare JSON array. Entries are matched by id when merging.
 */
public class LXDeviceFeatures$LXDeviceFeaturesWrapper {

    protected ArrayList<LXDeviceFeatures> features;

    public LXDeviceFeatures$LXDeviceFeaturesWrapper() {
    }

    public LXDeviceFeatures$LXDeviceFeaturesWrapper(JsonArray jaNotify) {
        fromJson(jaNotify);
    }

    /**
     * Replaces the list; null input leaves it unchanged. Every element must be an object: the
     * first one that is not throws, is logged, and the list keeps only the entries before it.
     */
    public void fromJson(JsonArray jaNotify){
        try {
            if (null != jaNotify) {

                JsonObject jt;
                Iterator<JsonElement> iterd = jaNotify.iterator();

                features = new ArrayList<LXDeviceFeatures>();
                while (iterd.hasNext()) {
                    jt = (JsonObject) iterd.next();
                    LXDeviceFeatures deviceFeatures = new LXDeviceFeatures(jt);
                    features.add(deviceFeatures);
                }
            }

        } catch (Exception e){
            System.out.println("features: exception in JSON parsing" + e);
        }
    }

    public ArrayList<LXDeviceFeatures> getFeatures() {
        return features;
    }

    /**
     * Merges entries by id. A matching existing entry is updated; otherwise the incoming entry is
     * appended by reference. this.features must be non-null whenever that holds a non-null entry.
     */
    public void initWithObject (LXDeviceFeatures$LXDeviceFeaturesWrapper that){
        if(null != that.features) {
            //merge it in
            for(Iterator<LXDeviceFeatures> iter = that.features.iterator(); iter.hasNext(); ) {
                LXDeviceFeatures deviceFeatures2 = iter.next();




                //merge the incoming valuesList into current valuesList
                if(null != deviceFeatures2) {

                    // A missing id is treated as 0 and written back into the incoming entry, and
                    // the loop below does the same to existing entries. Entries without an id
                    // therefore merge with each other and with id 0. Example: existing [null id]
                    // and incoming [null id] become one entry with id 0.
                    if (null == deviceFeatures2.getId()) {
                        deviceFeatures2.setId(0);
                    }

                    boolean bAdd = true;

                    for (Iterator<LXDeviceFeatures> iterd = this.features.iterator(); iterd.hasNext(); ) {
                        LXDeviceFeatures deviceFeatures1 = iterd.next();


                        if (null == deviceFeatures1)
                            continue;

                        if(null == deviceFeatures1.getId()) {
                            deviceFeatures1.setId(0);
                        }

                        if(!deviceFeatures1.getId().equals(deviceFeatures2.getId())) {
                            continue;
                        }
                        deviceFeatures1.initWithObject(deviceFeatures2);
                        bAdd = false;
                        break;
                    }
                    if ( bAdd) {
                        this.features.add(deviceFeatures2);
                    }
                }
            }
        }
    }

    /**
     * True as soon as any one entry of this is a subset of some entry of that; it does not need
     * all of them. False when either list is null or this list is empty. Entries on both sides
     * must be non-null.
     */
    public boolean isSubset(LXDeviceFeatures$LXDeviceFeaturesWrapper that) {
        boolean bIs = false;

        if(null != that.features && null != this.features) {
            for(Iterator<LXDeviceFeatures> iterd = this.features.iterator(); iterd.hasNext(); ) {
                LXDeviceFeatures deviceFeatures1 = iterd.next();

                bIs = false;

                //try and find the incoming
                for(Iterator<LXDeviceFeatures> iter = that.features.iterator(); iter.hasNext(); ) {
                    LXDeviceFeatures deviceFeatures2 = iter.next();


                    bIs = deviceFeatures1.isSubset(deviceFeatures2);
                    if(bIs) {
                        break;
                    }
                }
                if(bIs) {
                    break;
                }
            }
        }
        return  bIs;
    }

    public void setFeatures(ArrayList<LXDeviceFeatures> features) {
        this.features = features;
    }

    /**
     * Returns the bare array that fromJson takes. toJsonStr wraps it under "features", the same
     * key LXDeviceFeatures uses for a single object.
     */
    public JsonArray toJson() {
        JsonArray jaUser = new JsonArray();
        if(null != this.features) {
            for(Iterator<LXDeviceFeatures> iter = this.features.iterator(); iter.hasNext(); ) {
                LXDeviceFeatures deviceFeatures = iter.next();
                jaUser.add(deviceFeatures.toJson());
            }
        }
        return jaUser;
    }
    public String toJsonStr() {
        JsonObject json = new JsonObject();
        json.add("features",toJson());
        return json.toString();
    }
}
