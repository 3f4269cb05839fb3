/*
 * Gathers eleven optional nested sections into one object that converts to and from Gson JSON:
 * homekitState, homekitStatus, utils, tstatHomekitVersionList, two firmware sections,
 * configTstatHomekitVersion, resetHomekit, identify, config and homekitHVACUpdate. fromJson reads
 * each section from its own key and accepts the input either bare or under a "homekit" envelope,
 * and toJsonStr writes that envelope back. initWithObject merges another instance section by
 * section and isSubset compares this instance with one, each handing the work to the section
 * types' methods of the same names. In every method, a section that is null counts as absent.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonObject;

public class LXHomekit {

    /**
     * All eleven fields default to null and are filled only from JSON, through setters or by a
     * merge; null means the section is not present.
     */
    protected LXHomekitConfig config;
    protected LXConfigTstatHomekitVersion configTstatHomekitVersion;
    protected LXHomekitFirmwareCertificationUtils homekitFirmwareCertificationUtils;
    protected LXHomekitFirmwareNotificationResponse homekitFirmwareNotificationResponse;
    protected LXHomekitHVACUpdate homekitHVACUpdate;
    protected LXHomekitState homekitState;
    protected LXHomekitStatus homekitStatus;
    protected LXHomekitIdentify identify;
    protected LXHomekitReset resetHomekit;
    protected LXTstatHomekitVersionList tstatHomekitVersionList;
    protected LXHomekitUtil utils;

    public LXHomekit() {
    }

    public LXHomekit(JsonObject jsonObj) {
        // Delegates to fromJson, so malformed input produces an instance holding only the sections
        // parsed before the failure rather than an exception.
        fromJson(jsonObj);
    }

    public void fromJson(JsonObject jsonObj) {
        try {
            // Unwraps the "homekit" envelope written by toJsonStr; without it, the object itself
            // is treated as the map of sections.
            if (jsonObj.has("homekit") && jsonObj.get("homekit").isJsonObject())
                jsonObj = jsonObj.getAsJsonObject("homekit");

            // Keys are read in a fixed order that differs from the declaration order but matches
            // the order in which toJson writes them.
            if (jsonObj.has("homekitState") && jsonObj.get("homekitState").isJsonObject())
                this.homekitState = new LXHomekitState(jsonObj.getAsJsonObject("homekitState"));

            // A key present with a non-object value, such as a string or JSON null, is skipped,
            // and the field keeps its earlier value.
            if (jsonObj.has("homekitStatus") && jsonObj.get("homekitStatus").isJsonObject())
                this.homekitStatus = new LXHomekitStatus(jsonObj.getAsJsonObject("homekitStatus"));

            if (jsonObj.has("utils") && jsonObj.get("utils").isJsonObject())
                this.utils = new LXHomekitUtil(jsonObj.getAsJsonObject("utils"));

            // tstatHomekitVersionList must be a JSON object here, not an array; an array under
            // this key is skipped like any other non-object value.
            if (jsonObj.has("tstatHomekitVersionList") && jsonObj.get("tstatHomekitVersionList").isJsonObject())
                this.tstatHomekitVersionList = new LXTstatHomekitVersionList(jsonObj.getAsJsonObject("tstatHomekitVersionList"));

            if (jsonObj.has("homekitFirmwareCertificationUtils") && jsonObj.get("homekitFirmwareCertificationUtils").isJsonObject())
                this.homekitFirmwareCertificationUtils = new LXHomekitFirmwareCertificationUtils(jsonObj.getAsJsonObject("homekitFirmwareCertificationUtils"));

            if (jsonObj.has("configTstatHomekitVersion") && jsonObj.get("configTstatHomekitVersion").isJsonObject())
                this.configTstatHomekitVersion = new LXConfigTstatHomekitVersion(jsonObj.getAsJsonObject("configTstatHomekitVersion"));

            if (jsonObj.has("homekitFirmwareNotificationResponse") && jsonObj.get("homekitFirmwareNotificationResponse").isJsonObject())
                this.homekitFirmwareNotificationResponse = new LXHomekitFirmwareNotificationResponse(jsonObj.getAsJsonObject("homekitFirmwareNotificationResponse"));

            if (jsonObj.has("resetHomekit") && jsonObj.get("resetHomekit").isJsonObject())
                this.resetHomekit = new LXHomekitReset(jsonObj.getAsJsonObject("resetHomekit"));

            if (jsonObj.has("identify") && jsonObj.get("identify").isJsonObject())
                this.identify = new LXHomekitIdentify(jsonObj.getAsJsonObject("identify"));

            if (jsonObj.has("config") && jsonObj.get("config").isJsonObject())
                this.config = new LXHomekitConfig(jsonObj.getAsJsonObject("config"));

            // homekitHVACUpdate is read last, so a failure anywhere earlier in the sequence leaves
            // it unparsed.
            if (jsonObj.has("homekitHVACUpdate") && jsonObj.get("homekitHVACUpdate").isJsonObject())
                this.homekitHVACUpdate = new LXHomekitHVACUpdate(jsonObj.getAsJsonObject("homekitHVACUpdate"));

        } catch (Exception e) {
            // Reached only when a section constructor or a Gson accessor throws; the sections read
            // before the failure are kept and the rest stay as they were.
            System.out.println("homekit: exception in JSON parsing" + e);
        }
    }

    /**
     * Getters return the stored instance itself, so changes made through it alter this object and
     * appear in its toJson output.
     */
    public LXHomekitConfig getConfig() {
        return config;
    }

    public LXConfigTstatHomekitVersion getConfigTstatHomekitVersion() {
        return configTstatHomekitVersion;
    }

    public LXHomekitFirmwareCertificationUtils getHomekitFirmwareCertificationUtils() {
        return homekitFirmwareCertificationUtils;
    }

    public LXHomekitFirmwareNotificationResponse getHomekitFirmwareNotificationResponse() {
        return homekitFirmwareNotificationResponse;
    }

    public LXHomekitHVACUpdate getHomekitHVACUpdate() {
        return homekitHVACUpdate;
    }

    public LXHomekitState getHomekitState() {
        return homekitState;
    }

    public LXHomekitStatus getHomekitStatus() {
        return homekitStatus;
    }

    public LXHomekitIdentify getIdentify() {
        return identify;
    }

    public LXHomekitReset getResetHomekit() {
        return resetHomekit;
    }

    public LXTstatHomekitVersionList getTstatHomekitVersionList() {
        return tstatHomekitVersionList;
    }

    public LXHomekitUtil getUtils() {
        return utils;
    }


    /***************************** Additional Methods *****************************/

    //Initialize LXHomekit object given another LXHomekit
    public void initWithObject(LXHomekit obj) {

        // Each block adopts obj's section by reference when this object lacks it, so both
        // instances then share that section; otherwise the existing section merges obj's section
        // into itself.
        if (obj.homekitState != null) {
            if (this.homekitState == null) {
                this.homekitState = obj.homekitState;
            } else {
                this.homekitState.initWithObject(obj.homekitState);
            }
        }

        // Only non-null sections of obj have any effect, so merging an empty LXHomekit changes
        // nothing, and a merge never removes a section.
        if (obj.homekitStatus != null) {
            if (this.homekitStatus == null) {
                this.homekitStatus = obj.homekitStatus;
            } else {
                this.homekitStatus.initWithObject(obj.homekitStatus);
            }
        }

        if (obj.utils != null) {
            if (this.utils == null) {
                this.utils = obj.utils;
            } else {
                this.utils.initWithObject(obj.utils);
            }
        }

        if (obj.tstatHomekitVersionList != null) {
            if (this.tstatHomekitVersionList == null) {
                this.tstatHomekitVersionList = obj.tstatHomekitVersionList;
            } else {
                this.tstatHomekitVersionList.initWithObject(obj.tstatHomekitVersionList);
            }
        }

        if (obj.homekitFirmwareCertificationUtils != null) {
            if (this.homekitFirmwareCertificationUtils == null) {
                this.homekitFirmwareCertificationUtils = obj.homekitFirmwareCertificationUtils;
            } else {
                this.homekitFirmwareCertificationUtils.initWithObject(obj.homekitFirmwareCertificationUtils);
            }
        }

        if (obj.configTstatHomekitVersion != null) {
            if (this.configTstatHomekitVersion == null) {
                this.configTstatHomekitVersion = obj.configTstatHomekitVersion;
            } else {
                this.configTstatHomekitVersion.initWithObject(obj.configTstatHomekitVersion);
            }
        }

        if (obj.homekitFirmwareNotificationResponse != null) {
            if (this.homekitFirmwareNotificationResponse == null) {
                this.homekitFirmwareNotificationResponse = obj.homekitFirmwareNotificationResponse;
            } else {
                this.homekitFirmwareNotificationResponse.initWithObject(obj.homekitFirmwareNotificationResponse);
            }
        }

        if (obj.resetHomekit != null) {
            if (this.resetHomekit == null) {
                this.resetHomekit = obj.resetHomekit;
            } else {
                this.resetHomekit.initWithObject(obj.resetHomekit);
            }
        }

        if (obj.identify != null) {
            if (this.identify == null) {
                this.identify = obj.identify;
            } else {
                this.identify.initWithObject(obj.identify);
            }
        }

        if (obj.config != null) {
            if (this.config == null) {
                this.config = obj.config;
            } else {
                this.config.initWithObject(obj.config);
            }
        }

        // Example: if this object has only config and obj has config and homekitHVACUpdate, config
        // is merged in place and homekitHVACUpdate becomes the same instance that obj holds.
        if (obj.homekitHVACUpdate != null) {
            if (this.homekitHVACUpdate == null) {
                this.homekitHVACUpdate = obj.homekitHVACUpdate;
            } else {
                this.homekitHVACUpdate.initWithObject(obj.homekitHVACUpdate);
            }
        }
    }

    /*
     * Returns true when every field set in this object is also set in obj
     * and is a subset of it there.
     */
    public boolean isSubset(LXHomekit obj) {
        // Starts true, so an instance with no sections set counts as a subset of any instance,
        // including an empty one.
        boolean isEqual = true;

        // Example: this object has only homekitState and obj has homekitState and config; the
        // result is just homekitState.isSubset(obj.homekitState), because config, being null here,
        // is never checked.
        if (obj.homekitState != null && this.homekitState != null) {
            isEqual = this.homekitState.isSubset(obj.homekitState);
        } else {
            if (this.homekitState != null) {
                isEqual = false;
            }
        }

        //HomekitStatus
        if (isEqual == true) {
            // Each later block runs only while the result is still true, so the first failing
            // section ends the comparison and the isSubset methods of later sections are not
            // called.
            if (obj.homekitStatus != null && this.homekitStatus != null) {
                isEqual = this.homekitStatus.isSubset(obj.homekitStatus);
            } else {
                if (this.homekitStatus != null) {
                    isEqual = false;
                }
            }
        }

        //Utils
        if (isEqual == true) {
            if (obj.utils != null && this.utils != null) {
                isEqual = this.utils.isSubset(obj.utils);
            } else {
                if (this.utils != null) {
                    isEqual = false;
                }
            }
        }

        //TstatHomekitVersionList
        if (isEqual == true) {
            if (obj.tstatHomekitVersionList != null && this.tstatHomekitVersionList != null) {
                isEqual = this.tstatHomekitVersionList.isSubset(obj.tstatHomekitVersionList);
            } else {
                if (this.tstatHomekitVersionList != null) {
                    isEqual = false;
                }
            }
        }

        //HomekitFirmwareCertificationUtils
        if (isEqual == true) {
            if (obj.homekitFirmwareCertificationUtils != null && this.homekitFirmwareCertificationUtils != null) {
                isEqual = this.homekitFirmwareCertificationUtils.isSubset(obj.homekitFirmwareCertificationUtils);
            } else {
                if (this.homekitFirmwareCertificationUtils != null) {
                    isEqual = false;
                }
            }
        }

        if (isEqual == true) {
            if (obj.configTstatHomekitVersion != null && this.configTstatHomekitVersion != null) {
                isEqual = this.configTstatHomekitVersion.isSubset(obj.configTstatHomekitVersion);
            } else {
                if (this.configTstatHomekitVersion != null) {
                    isEqual = false;
                }
            }
        }

        if (isEqual == true) {
            if (obj.homekitFirmwareNotificationResponse != null && this.homekitFirmwareNotificationResponse != null) {
                isEqual = this.homekitFirmwareNotificationResponse.isSubset(obj.homekitFirmwareNotificationResponse);
            } else {
                if (this.homekitFirmwareNotificationResponse != null) {
                    isEqual = false;
                }
            }
        }

        if (isEqual == true) {
            if (obj.resetHomekit != null && this.resetHomekit != null) {
                isEqual = this.resetHomekit.isSubset(obj.resetHomekit);
            } else {
                if (this.resetHomekit != null) {
                    isEqual = false;
                }
            }
        }

        if (isEqual == true) {
            if (obj.identify != null && this.identify != null) {
                isEqual = this.identify.isSubset(obj.identify);
            } else {
                if (this.identify != null) {
                    isEqual = false;
                }
            }
        }

        if (isEqual == true) {
            if (obj.config != null && this.config != null) {
                isEqual = this.config.isSubset(obj.config);
            } else {
                if (this.config != null) {
                    isEqual = false;
                }
            }
        }

        // This last check decides the result only when every earlier section passed or was unset
        // here.
        if (isEqual == true) {
            if (obj.homekitHVACUpdate != null && this.homekitHVACUpdate != null) {
                isEqual = this.homekitHVACUpdate.isSubset(obj.homekitHVACUpdate);
            } else {
                if (this.homekitHVACUpdate != null) {
                    isEqual = false;
                }
            }
        }

        return isEqual;
    }

    /**
     * Setters store the given instance as it is, null included; setting null removes that section
     * from toJson output and makes isSubset skip it here.
     */
    public void setConfig(LXHomekitConfig config) {
        this.config = config;
    }

    public void setConfigTstatHomekitVersion(LXConfigTstatHomekitVersion configTstatHomekitVersion) {
        this.configTstatHomekitVersion = configTstatHomekitVersion;
    }

    public void setHomekitFirmwareCertificationUtils(LXHomekitFirmwareCertificationUtils homekitFirmwareCertificationUtils) {
        this.homekitFirmwareCertificationUtils = homekitFirmwareCertificationUtils;
    }

    public void setHomekitFirmwareNotificationResponse(LXHomekitFirmwareNotificationResponse homekitFirmwareNotificationResponse) {
        this.homekitFirmwareNotificationResponse = homekitFirmwareNotificationResponse;
    }

    public void setHomekitHVACUpdate(LXHomekitHVACUpdate homekitHVACUpdate) {
        this.homekitHVACUpdate = homekitHVACUpdate;
    }

    public void setHomekitState(LXHomekitState homekitState) {
        this.homekitState = homekitState;
    }

    public void setHomekitStatus(LXHomekitStatus homekitStatus) {
        this.homekitStatus = homekitStatus;
    }

    public void setIdentify(LXHomekitIdentify identify) {
        this.identify = identify;
    }

    public void setResetHomekit(LXHomekitReset resetHomekit) {
        this.resetHomekit = resetHomekit;
    }

    public void setTstatHomekitVersionList(LXTstatHomekitVersionList tstatHomekitVersionList) {
        this.tstatHomekitVersionList = tstatHomekitVersionList;
    }

    public void setUtils(LXHomekitUtil utils) {
        this.utils = utils;
    }

    public JsonObject toJson() {

        // Null sections are omitted, so an instance with no sections serializes to an empty object
        // {}.
        JsonObject jsonObject = new JsonObject();

        // Keys are added in the order fromJson reads them, and Gson's JsonObject keeps insertion
        // order, so the key order of the output is fixed.
        if (this.homekitState != null)
            jsonObject.add("homekitState", this.homekitState.toJson());

        if (this.homekitStatus != null)
            jsonObject.add("homekitStatus", this.homekitStatus.toJson());

        if (this.utils != null)
            jsonObject.add("utils", this.utils.toJson());

        if (this.tstatHomekitVersionList != null)
            jsonObject.add("tstatHomekitVersionList", this.tstatHomekitVersionList.toJson());

        if (this.homekitFirmwareCertificationUtils != null)
            jsonObject.add("homekitFirmwareCertificationUtils", this.homekitFirmwareCertificationUtils.toJson());

        if (this.configTstatHomekitVersion != null)
            jsonObject.add("configTstatHomekitVersion", this.configTstatHomekitVersion.toJson());

        if (this.homekitFirmwareNotificationResponse != null)
            jsonObject.add("homekitFirmwareNotificationResponse", this.homekitFirmwareNotificationResponse.toJson());

        if (this.resetHomekit != null)
            jsonObject.add("resetHomekit", this.resetHomekit.toJson());

        if (this.identify != null)
            jsonObject.add("identify", this.identify.toJson());

        if (this.config != null)
            jsonObject.add("config", this.config.toJson());

        if (this.homekitHVACUpdate != null)
            jsonObject.add("homekitHVACUpdate", this.homekitHVACUpdate.toJson());

        return jsonObject;
    }

    public String toJsonStr() {
        JsonObject jsonObject = new JsonObject();
        // The "homekit" envelope added here is the one fromJson unwraps, so the parsed output can
        // be fed back to fromJson.
        jsonObject.add("homekit", toJson());

        return jsonObject.toString();
    }
}
