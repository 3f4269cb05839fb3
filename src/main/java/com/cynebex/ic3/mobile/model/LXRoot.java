/*
 * Holds a top-level model as a set of nullable child models, each tied to one JSON key, and
 * converts between JSON and those children. fromJson reads each known key whose value has the
 * expected shape: an object for single models, an array for the nested Wrapper types. It builds
 * the child from that value. toJson writes back only the non-null children under the same keys.
 * initWithObject merges another root into this one field by field, and isSubset checks that every
 * child present here is matched in another root. Null means "absent" throughout, so parsing,
 * merging and comparing all skip null children.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonObject;

/**
 * Root Model Class
 */
public class LXRoot {

    /**
     * Every field starts null and stays null until a matching key is parsed, a setter is called or
     * a merge supplies it. Null is the only marker of absence that toJson, initWithObject and
     * isSubset rely on.
     */
    protected LXPacInternal pacInternal;
    /**
     * The key, field and getter are named maintenanceHistoryMisc, while the type is
     * LXHistoryMaintenanceMisc, so searching by type name will not find the JSON key.
     */
    protected LXHistoryMaintenanceMisc maintenanceHistoryMisc;
    protected LXCenterButton centerButton;
    protected LXLogs logs;
    /**
     * Fields typed as nested Wrapper classes are filled from JSON arrays, not objects. fromJson
     * ignores an object under these keys, so the payload's shape decides whether a value is read
     * at all.
     */
    protected LXPresence.LXPresenceWrapper presence;
    protected LXAddress address;
    protected LXZones.LXZonesWrapper zones;
    protected LXWeather weather;
    protected LXDlm dlm;
    protected LXPrognostics prognostics;
    protected LXNmlccwifi nmlccwifi;
    protected LXSystemControl systemControl;
    protected LXUsb usb;
    protected LXRgw rgw;
    protected LXAlerts alerts;
    protected LXNmDbusNotifications nmDbusNotifications;
    protected LXSystem system;
    protected LXOccupancy occupancy;
    protected LXVersion version;
    protected LXResetLcc resetLcc;
    protected LXSiblings.LXSiblingsWrapper siblings;
    protected LXUsers.LXUsersWrapper users;
    protected LXFwm fwm;
    protected LXInterfaces.LXInterfacesWrapper interfaces;
    protected LXUpdate update;
    protected LXLedErrorType ledErrorType;
    /**
     * Filled from the JSON key equipments. The type is the LXRsbusEquipments wrapper, so the key
     * and the type name differ.
     */
    protected LXRsbusEquipments.LXRsbusEquipmentsWrapper equipments;
    protected LXBase base;
    protected LXSchedules.LXSchedulesWrapper schedules;
    /**
     * Read from an array under maintenanceRecord. Its sibling maintenanceHistoryMisc is read from
     * an object instead, so the two history keys need different shapes.
     */
    protected LXHistoryMaintenanceRecord.LXHistoryMaintenanceRecordWrapper maintenanceRecord;
    protected LXServerAssigned serverAssigned;
    protected LXHomes.LXHomesWrapper homes;
    protected LXHomekit homekit;
    protected LXDealers.LXDealersWrapper dealers;
    protected LXAlgorithm algorithm;
    protected LXSystemController systemController;
    protected LXReminders.LXRemindersWrapper reminders;
    protected LXHistoryReportFileDetails.LXHistoryReportFileDetailsWrapper historyReportFileDetails;
    protected LXTstat tstat;
    protected LXCommand command;
    /**
     * Wraps an array read from the key error. Null means no array was seen under that key, not
     * that the list of errors is known to be empty.
     */
    protected LXError.LXErrorWrapper error;
    protected LXDevices.LXDevicesWrapper devices;
    /**
     * This is the last field handled in each bulk method. A new field has to be added to fromJson,
     * initWithObject, isSubset and toJson alike; otherwise it silently drops out of whichever path
     * lacks it.
     */
    protected LXReminderSensors.LXReminderSensorsWrapper reminderSensors;

    /**
     * Leaves every child null. On a fresh instance, toJson yields an empty object and isSubset
     * returns true against any other root.
     */
    public LXRoot() {
    }

    /**
     * Initialize the Model with a JSON Object
     *
     * @param json JSON Object with valid data
     **/
    public LXRoot(JsonObject json) {
        // Delegates to fromJson, which catches and prints all parse errors. So this constructor
        // never fails on bad JSON, but it may return a model holding only the children read before
        // the failure.
        fromJson(json);
    }

    /**
     * Fills children from json without clearing those already set: a missing key, or a key with
     * the wrong shape, leaves the current value in place. Calling this twice on one instance
     * therefore overlays the second document on the first. For example, parsing {"dlm":{}} and
     * then {"usb":{}} leaves both dlm and usb non-null.
     */
    public void fromJson(JsonObject json) {
        // The try also covers the first has call. A null json therefore raises a
        // NullPointerException that is caught and printed, and the model stays unchanged.
        try {
            // The fields may be nested under an empty key; unwrap them first
            JsonObject fields = json;

            // Only an object-valued empty key triggers the unwrap. When it does, every other
            // top-level entry is ignored and keys are read from the nested object alone. A
            // non-object under that key is skipped and the top level is read as is.
            if (fields.has("") && fields.get("").isJsonObject())
                fields = fields.getAsJsonObject("");

            // Each key pairs has with a shape test before getAsJsonObject, because Gson's
            // getAsJsonObject throws ClassCastException on a non-object. The test turns a mistyped
            // value into a silent skip rather than an exception that would abort all remaining
            // keys. An explicit JSON null counts as present for has but fails the shape test, so
            // it also leaves the field as it was.
            if (fields.has("pacInternal") && fields.get("pacInternal").isJsonObject())
                pacInternal = new LXPacInternal(fields.getAsJsonObject("pacInternal"));

            if (fields.has("maintenanceHistoryMisc") && fields.get("maintenanceHistoryMisc").isJsonObject())
                maintenanceHistoryMisc = new LXHistoryMaintenanceMisc(fields.getAsJsonObject("maintenanceHistoryMisc"));

            if (fields.has("centerButton") && fields.get("centerButton").isJsonObject())
                centerButton = new LXCenterButton(fields.getAsJsonObject("centerButton"));

            if (fields.has("logs") && fields.get("logs").isJsonObject())
                logs = new LXLogs(fields.getAsJsonObject("logs"));

            // presence is the first key read as an array, and its wrapper is built from the whole
            // array. An empty array still produces a non-null wrapper, which toJson will write
            // back.
            if (fields.has("presence") && fields.get("presence").isJsonArray())
                presence = new LXPresence.LXPresenceWrapper(fields.getAsJsonArray("presence"));

            if (fields.has("address") && fields.get("address").isJsonObject())
                address = new LXAddress(fields.getAsJsonObject("address"));

            // Like presence, zones must be an array. The array is passed as is, so how elements
            // that are not objects are treated is decided by the wrapper.
            if (fields.has("zones") && fields.get("zones").isJsonArray())
                zones = new LXZones.LXZonesWrapper(fields.getAsJsonArray("zones"));

            if (fields.has("weather") && fields.get("weather").isJsonObject())
                weather = new LXWeather(fields.getAsJsonObject("weather"));

            // Keys are read in this fixed order. If the weather constructor above throws, parsing
            // stops there: dlm and every later key keep their previous values, while pacInternal
            // through address keep their new ones.
            if (fields.has("dlm") && fields.get("dlm").isJsonObject())
                dlm = new LXDlm(fields.getAsJsonObject("dlm"));

            if (fields.has("prognostics") && fields.get("prognostics").isJsonObject())
                prognostics = new LXPrognostics(fields.getAsJsonObject("prognostics"));

            if (fields.has("nmlccwifi") && fields.get("nmlccwifi").isJsonObject())
                nmlccwifi = new LXNmlccwifi(fields.getAsJsonObject("nmlccwifi"));

            if (fields.has("systemControl") && fields.get("systemControl").isJsonObject())
                systemControl = new LXSystemControl(fields.getAsJsonObject("systemControl"));

            if (fields.has("usb") && fields.get("usb").isJsonObject())
                usb = new LXUsb(fields.getAsJsonObject("usb"));

            if (fields.has("rgw") && fields.get("rgw").isJsonObject())
                rgw = new LXRgw(fields.getAsJsonObject("rgw"));

            if (fields.has("alerts") && fields.get("alerts").isJsonObject())
                alerts = new LXAlerts(fields.getAsJsonObject("alerts"));

            if (fields.has("nmDbusNotifications") && fields.get("nmDbusNotifications").isJsonObject())
                nmDbusNotifications = new LXNmDbusNotifications(fields.getAsJsonObject("nmDbusNotifications"));

            if (fields.has("system") && fields.get("system").isJsonObject())
                system = new LXSystem(fields.getAsJsonObject("system"));

            if (fields.has("occupancy") && fields.get("occupancy").isJsonObject())
                occupancy = new LXOccupancy(fields.getAsJsonObject("occupancy"));

            if (fields.has("version") && fields.get("version").isJsonObject())
                version = new LXVersion(fields.getAsJsonObject("version"));

            if (fields.has("resetLcc") && fields.get("resetLcc").isJsonObject())
                resetLcc = new LXResetLcc(fields.getAsJsonObject("resetLcc"));

            if (fields.has("siblings") && fields.get("siblings").isJsonArray())
                siblings = new LXSiblings.LXSiblingsWrapper(fields.getAsJsonArray("siblings"));

            if (fields.has("users") && fields.get("users").isJsonArray())
                users = new LXUsers.LXUsersWrapper(fields.getAsJsonArray("users"));

            if (fields.has("fwm") && fields.get("fwm").isJsonObject())
                fwm = new LXFwm(fields.getAsJsonObject("fwm"));

            if (fields.has("interfaces") && fields.get("interfaces").isJsonArray())
                interfaces = new LXInterfaces.LXInterfacesWrapper(fields.getAsJsonArray("interfaces"));

            if (fields.has("update") && fields.get("update").isJsonObject())
                update = new LXUpdate(fields.getAsJsonObject("update"));

            if (fields.has("ledErrorType") && fields.get("ledErrorType").isJsonObject())
                ledErrorType = new LXLedErrorType(fields.getAsJsonObject("ledErrorType"));

            // The key is equipments, but the model built is the LXRsbusEquipments wrapper, and the
            // getter and setter also follow the key's name.
            if (fields.has("equipments") && fields.get("equipments").isJsonArray())
                equipments = new LXRsbusEquipments.LXRsbusEquipmentsWrapper(fields.getAsJsonArray("equipments"));

            if (fields.has("base") && fields.get("base").isJsonObject())
                base = new LXBase(fields.getAsJsonObject("base"));

            if (fields.has("schedules") && fields.get("schedules").isJsonArray())
                schedules = new LXSchedules.LXSchedulesWrapper(fields.getAsJsonArray("schedules"));

            // If a payload carries maintenanceRecord as an object, or maintenanceHistoryMisc as an
            // array, that key is skipped with no message, because each has its own required shape.
            if (fields.has("maintenanceRecord") && fields.get("maintenanceRecord").isJsonArray())
                maintenanceRecord = new LXHistoryMaintenanceRecord.LXHistoryMaintenanceRecordWrapper(fields.getAsJsonArray("maintenanceRecord"));

            if (fields.has("serverAssigned") && fields.get("serverAssigned").isJsonObject())
                serverAssigned = new LXServerAssigned(fields.getAsJsonObject("serverAssigned"));

            if (fields.has("homes") && fields.get("homes").isJsonArray())
                homes = new LXHomes.LXHomesWrapper(fields.getAsJsonArray("homes"));

            if (fields.has("homekit") && fields.get("homekit").isJsonObject())
                homekit = new LXHomekit(fields.getAsJsonObject("homekit"));

            if (fields.has("dealers") && fields.get("dealers").isJsonArray())
                dealers = new LXDealers.LXDealersWrapper(fields.getAsJsonArray("dealers"));

            if (fields.has("algorithm") && fields.get("algorithm").isJsonObject())
                algorithm = new LXAlgorithm(fields.getAsJsonObject("algorithm"));

            if (fields.has("systemController") && fields.get("systemController").isJsonObject())
                systemController = new LXSystemController(fields.getAsJsonObject("systemController"));

            if (fields.has("reminders") && fields.get("reminders").isJsonArray())
                reminders = new LXReminders.LXRemindersWrapper(fields.getAsJsonArray("reminders"));

            if (fields.has("historyReportFileDetails") && fields.get("historyReportFileDetails").isJsonArray())
                historyReportFileDetails = new LXHistoryReportFileDetails.LXHistoryReportFileDetailsWrapper(fields.getAsJsonArray("historyReportFileDetails"));

            if (fields.has("tstat") && fields.get("tstat").isJsonObject())
                tstat = new LXTstat(fields.getAsJsonObject("tstat"));

            if (fields.has("command") && fields.get("command").isJsonObject())
                command = new LXCommand(fields.getAsJsonObject("command"));

            // The key error must hold an array of error entries. A single error object here is
            // skipped like any other mistyped value.
            if (fields.has("error") && fields.get("error").isJsonArray())
                error = new LXError.LXErrorWrapper(fields.getAsJsonArray("error"));

            if (fields.has("devices") && fields.get("devices").isJsonArray())
                devices = new LXDevices.LXDevicesWrapper(fields.getAsJsonArray("devices"));

            // This is the last key read. Reaching the end without an exception means every
            // recognized key was attempted, not that every key was present.
            if (fields.has("reminderSensors") && fields.get("reminderSensors").isJsonArray())
                reminderSensors = new LXReminderSensors.LXReminderSensorsWrapper(fields.getAsJsonArray("reminderSensors"));

        } catch (Exception e) {
            // Errors are only printed to standard output, never rethrown or recorded on the model.
            // Callers therefore cannot tell a partial parse from a complete one. The message
            // appends the exception's toString text.
            System.out.println("root: exception in JSON parsing" + e);
        }
    }


    /**
     * Getters return the stored reference, or null when the key was never parsed, set or merged,
     * so callers must null-check. Changes made through a returned child are changes to this model.
     */
    public LXAddress getAddress() {
        return address;
    }

    public LXAlerts getAlerts() {
        return alerts;
    }

    public LXAlgorithm getAlgorithm() {
        return algorithm;
    }

    public LXBase getBase() {
        return base;
    }

    public LXCenterButton getCenterButton() {
        return centerButton;
    }

    public LXCommand getCommand() {
        return command;
    }

    /**
     * Returns the wrapper built from the dealers array, not a plain list. It is null if no
     * array-shaped dealers value was read or merged.
     */
    public LXDealers.LXDealersWrapper getDealers() {
        return dealers;
    }

    public LXDevices.LXDevicesWrapper getDevices() {
        return devices;
    }

    public LXDlm getDlm() {
        return dlm;
    }

    public LXRsbusEquipments.LXRsbusEquipmentsWrapper getEquipments() {
        return equipments;
    }

    /**
     * Returns the error wrapper. Null here means only that no error array reached this model, not
     * that the device reported no errors.
     */
    public LXError.LXErrorWrapper getError() {
        return error;
    }

    public LXFwm getFwm() {
        return fwm;
    }

    public LXHistoryReportFileDetails.LXHistoryReportFileDetailsWrapper getHistoryReportFileDetails() {
        return historyReportFileDetails;
    }

    public LXHomekit getHomekit() {
        return homekit;
    }

    public LXHomes.LXHomesWrapper getHomes() {
        return homes;
    }

    public LXInterfaces.LXInterfacesWrapper getInterfaces() {
        return interfaces;
    }

    public LXLedErrorType getLedErrorType() {
        return ledErrorType;
    }

    public LXLogs getLogs() {
        return logs;
    }

    public LXHistoryMaintenanceMisc getMaintenanceHistoryMisc() {
        return maintenanceHistoryMisc;
    }

    public LXHistoryMaintenanceRecord.LXHistoryMaintenanceRecordWrapper getMaintenanceRecord() {
        return maintenanceRecord;
    }

    public LXNmDbusNotifications getNmDbusNotifications() {
        return nmDbusNotifications;
    }

    public LXNmlccwifi getNmlccwifi() {
        return nmlccwifi;
    }

    public LXOccupancy getOccupancy() {
        return occupancy;
    }

    public LXPacInternal getPacInternal() {
        return pacInternal;
    }

    /**
     * Returns the presence wrapper. If another root's presence was adopted by initWithObject, this
     * is the same instance that root holds.
     */
    public LXPresence.LXPresenceWrapper getPresence() {
        return presence;
    }

    public LXPrognostics getPrognostics() {
        return prognostics;
    }

    public LXReminderSensors.LXReminderSensorsWrapper getReminderSensors() {
        return reminderSensors;
    }

    public LXReminders.LXRemindersWrapper getReminders() {
        return reminders;
    }

    public LXResetLcc getResetLcc() {
        return resetLcc;
    }

    public LXRgw getRgw() {
        return rgw;
    }

    public LXSchedules.LXSchedulesWrapper getSchedules() {
        return schedules;
    }

    public LXServerAssigned getServerAssigned() {
        return serverAssigned;
    }

    public LXSiblings.LXSiblingsWrapper getSiblings() {
        return siblings;
    }

    public LXSystem getSystem() {
        return system;
    }

    public LXSystemControl getSystemControl() {
        return systemControl;
    }

    public LXSystemController getSystemController() {
        return systemController;
    }

    public LXTstat getTstat() {
        return tstat;
    }

    public LXUpdate getUpdate() {
        return update;
    }

    public LXUsb getUsb() {
        return usb;
    }

    public LXUsers.LXUsersWrapper getUsers() {
        return users;
    }

    public LXVersion getVersion() {
        return version;
    }

    public LXWeather getWeather() {
        return weather;
    }

    /**
     * This is the last getter. The ones above mirror the fields one to one, and none creates a
     * child on demand.
     */
    public LXZones.LXZonesWrapper getZones() {
        return zones;
    }

    /**
     * Initialize the Model with another Model Class
     * May update or add to the current model
     *
     * @param object Another model class
     **/
    public void initWithObject(LXRoot object) {
        // For each child the other root carries, an empty slot here takes the other's instance by
        // reference, while a filled slot merges into its own instance through the child's
        // initWithObject. A null in the other root never clears anything here. object must not be
        // null: the first field access would throw a NullPointerException, and nothing here
        // catches it.
        if (object.pacInternal != null) {
            if (pacInternal == null) {
                // Adopting the reference means both roots now share one child. A later merge into
                // this root's pacInternal therefore also changes the other root's, and the reverse
                // holds too.
                pacInternal = object.pacInternal;
            } else {
                // How fields inside the child combine is left to that child's initWithObject; this
                // root only chooses between adopting and delegating.
                pacInternal.initWithObject(object.pacInternal);
            }
        }
        if (object.maintenanceHistoryMisc != null) {
            if (maintenanceHistoryMisc == null) {
                maintenanceHistoryMisc = object.maintenanceHistoryMisc;
            } else {
                maintenanceHistoryMisc.initWithObject(object.maintenanceHistoryMisc);
            }
        }
        if (object.centerButton != null) {
            if (centerButton == null) {
                centerButton = object.centerButton;
            } else {
                centerButton.initWithObject(object.centerButton);
            }
        }
        if (object.logs != null) {
            if (logs == null) {
                logs = object.logs;
            } else {
                logs.initWithObject(object.logs);
            }
        }
        if (object.presence != null) {
            if (presence == null) {
                presence = object.presence;
            } else {
                presence.initWithObject(object.presence);
            }
        }
        if (object.address != null) {
            if (address == null) {
                address = object.address;
            } else {
                address.initWithObject(object.address);
            }
        }
        // Example: this root has zones, and the other has zones and users. Then zones is merged
        // through the wrapper's initWithObject, and users is adopted as the other root's instance.
        if (object.zones != null) {
            if (zones == null) {
                zones = object.zones;
            } else {
                zones.initWithObject(object.zones);
            }
        }
        if (object.weather != null) {
            if (weather == null) {
                weather = object.weather;
            } else {
                weather.initWithObject(object.weather);
            }
        }
        if (object.dlm != null) {
            if (dlm == null) {
                dlm = object.dlm;
            } else {
                dlm.initWithObject(object.dlm);
            }
        }
        if (object.prognostics != null) {
            if (prognostics == null) {
                prognostics = object.prognostics;
            } else {
                prognostics.initWithObject(object.prognostics);
            }
        }
        if (object.nmlccwifi != null) {
            if (nmlccwifi == null) {
                nmlccwifi = object.nmlccwifi;
            } else {
                nmlccwifi.initWithObject(object.nmlccwifi);
            }
        }
        if (object.systemControl != null) {
            if (systemControl == null) {
                systemControl = object.systemControl;
            } else {
                systemControl.initWithObject(object.systemControl);
            }
        }
        if (object.usb != null) {
            if (usb == null) {
                usb = object.usb;
            } else {
                usb.initWithObject(object.usb);
            }
        }
        if (object.rgw != null) {
            if (rgw == null) {
                rgw = object.rgw;
            } else {
                rgw.initWithObject(object.rgw);
            }
        }
        if (object.alerts != null) {
            if (alerts == null) {
                alerts = object.alerts;
            } else {
                alerts.initWithObject(object.alerts);
            }
        }
        if (object.nmDbusNotifications != null) {
            if (nmDbusNotifications == null) {
                nmDbusNotifications = object.nmDbusNotifications;
            } else {
                nmDbusNotifications.initWithObject(object.nmDbusNotifications);
            }
        }
        if (object.system != null) {
            if (system == null) {
                system = object.system;
            } else {
                system.initWithObject(object.system);
            }
        }
        if (object.occupancy != null) {
            if (occupancy == null) {
                occupancy = object.occupancy;
            } else {
                occupancy.initWithObject(object.occupancy);
            }
        }
        if (object.version != null) {
            if (version == null) {
                version = object.version;
            } else {
                version.initWithObject(object.version);
            }
        }
        if (object.resetLcc != null) {
            if (resetLcc == null) {
                resetLcc = object.resetLcc;
            } else {
                resetLcc.initWithObject(object.resetLcc);
            }
        }
        if (object.siblings != null) {
            if (siblings == null) {
                siblings = object.siblings;
            } else {
                siblings.initWithObject(object.siblings);
            }
        }
        if (object.users != null) {
            if (users == null) {
                users = object.users;
            } else {
                users.initWithObject(object.users);
            }
        }
        if (object.fwm != null) {
            if (fwm == null) {
                fwm = object.fwm;
            } else {
                fwm.initWithObject(object.fwm);
            }
        }
        if (object.interfaces != null) {
            if (interfaces == null) {
                interfaces = object.interfaces;
            } else {
                interfaces.initWithObject(object.interfaces);
            }
        }
        if (object.update != null) {
            if (update == null) {
                update = object.update;
            } else {
                update.initWithObject(object.update);
            }
        }
        if (object.ledErrorType != null) {
            if (ledErrorType == null) {
                ledErrorType = object.ledErrorType;
            } else {
                ledErrorType.initWithObject(object.ledErrorType);
            }
        }
        if (object.equipments != null) {
            if (equipments == null) {
                equipments = object.equipments;
            } else {
                equipments.initWithObject(object.equipments);
            }
        }
        if (object.base != null) {
            if (base == null) {
                base = object.base;
            } else {
                base.initWithObject(object.base);
            }
        }
        if (object.schedules != null) {
            if (schedules == null) {
                schedules = object.schedules;
            } else {
                schedules.initWithObject(object.schedules);
            }
        }
        if (object.maintenanceRecord != null) {
            if (maintenanceRecord == null) {
                maintenanceRecord = object.maintenanceRecord;
            } else {
                maintenanceRecord.initWithObject(object.maintenanceRecord);
            }
        }
        if (object.serverAssigned != null) {
            if (serverAssigned == null) {
                serverAssigned = object.serverAssigned;
            } else {
                serverAssigned.initWithObject(object.serverAssigned);
            }
        }
        if (object.homes != null) {
            if (homes == null) {
                homes = object.homes;
            } else {
                homes.initWithObject(object.homes);
            }
        }
        if (object.homekit != null) {
            if (homekit == null) {
                homekit = object.homekit;
            } else {
                homekit.initWithObject(object.homekit);
            }
        }
        if (object.dealers != null) {
            if (dealers == null) {
                dealers = object.dealers;
            } else {
                dealers.initWithObject(object.dealers);
            }
        }
        if (object.algorithm != null) {
            if (algorithm == null) {
                algorithm = object.algorithm;
            } else {
                algorithm.initWithObject(object.algorithm);
            }
        }
        if (object.systemController != null) {
            if (systemController == null) {
                systemController = object.systemController;
            } else {
                systemController.initWithObject(object.systemController);
            }
        }
        if (object.reminders != null) {
            if (reminders == null) {
                reminders = object.reminders;
            } else {
                reminders.initWithObject(object.reminders);
            }
        }
        if (object.historyReportFileDetails != null) {
            if (historyReportFileDetails == null) {
                historyReportFileDetails = object.historyReportFileDetails;
            } else {
                historyReportFileDetails.initWithObject(object.historyReportFileDetails);
            }
        }
        if (object.tstat != null) {
            if (tstat == null) {
                tstat = object.tstat;
            } else {
                tstat.initWithObject(object.tstat);
            }
        }
        if (object.command != null) {
            if (command == null) {
                command = object.command;
            } else {
                command.initWithObject(object.command);
            }
        }
        // Errors from the other root are merged into an existing error wrapper rather than
        // replacing it. Whether stale entries survive therefore depends on that wrapper's
        // initWithObject.
        if (object.error != null) {
            if (error == null) {
                error = object.error;
            } else {
                error.initWithObject(object.error);
            }
        }
        if (object.devices != null) {
            if (devices == null) {
                devices = object.devices;
            } else {
                devices.initWithObject(object.devices);
            }
        }
        // Fields are visited in the same order as in fromJson, and no block depends on another.
        // Order matters only if a child's initWithObject throws, which leaves every later field
        // unmerged.
        if (object.reminderSensors != null) {
            if (reminderSensors == null) {
                reminderSensors = object.reminderSensors;
            } else {
                reminderSensors.initWithObject(object.reminderSensors);
            }
        }

    }

    /**
     * Compare the Model Class to another Model Class
     *
     * @param object Another model class
     * @return True if this object's data is a subset of the object's data
     **/
    public boolean isSubset(LXRoot object) {

        // Starts true, so a root with no children is a subset of any root. After the first field,
        // each block runs only while the result is still true.
        boolean isSubset = true;

        // Each field has three cases. If both are present, the child's isSubset decides. If this
        // root has it and the other lacks it, the check fails. If this root lacks it, the field
        // passes whatever the other holds. Example: this root has only weather, and the other has
        // weather and zones, so the result is weather.isSubset(other.weather).
        if (object.pacInternal != null && pacInternal != null) {
            isSubset = pacInternal.isSubset(object.pacInternal);
        } else if (pacInternal != null) {
            // A child here with no counterpart in the other root is data the other lacks, so it
            // fails with no child comparison.
            isSubset = false;
        }

        // Every later block repeats this guard. Besides sparing needless child comparisons, it
        // keeps a false result: without it, a later block would overwrite false with its own
        // child's outcome.
        if (isSubset) {
            if (object.maintenanceHistoryMisc != null && maintenanceHistoryMisc != null) {
                isSubset = maintenanceHistoryMisc.isSubset(object.maintenanceHistoryMisc);
            } else if (maintenanceHistoryMisc != null) {
                isSubset = false;
            }
        }

        if (isSubset) {
            if (object.centerButton != null && centerButton != null) {
                isSubset = centerButton.isSubset(object.centerButton);
            } else if (centerButton != null) {
                isSubset = false;
            }
        }

        if (isSubset) {
            if (object.logs != null && logs != null) {
                isSubset = logs.isSubset(object.logs);
            } else if (logs != null) {
                isSubset = false;
            }
        }

        if (isSubset) {
            if (object.presence != null && presence != null) {
                isSubset = presence.isSubset(object.presence);
            } else if (presence != null) {
                isSubset = false;
            }
        }

        if (isSubset) {
            if (object.address != null && address != null) {
                isSubset = address.isSubset(object.address);
            } else if (address != null) {
                isSubset = false;
            }
        }

        if (isSubset) {
            if (object.zones != null && zones != null) {
                isSubset = zones.isSubset(object.zones);
            } else if (zones != null) {
                isSubset = false;
            }
        }

        if (isSubset) {
            if (object.weather != null && weather != null) {
                isSubset = weather.isSubset(object.weather);
            } else if (weather != null) {
                isSubset = false;
            }
        }

        if (isSubset) {
            if (object.dlm != null && dlm != null) {
                isSubset = dlm.isSubset(object.dlm);
            } else if (dlm != null) {
                isSubset = false;
            }
        }

        if (isSubset) {
            if (object.prognostics != null && prognostics != null) {
                isSubset = prognostics.isSubset(object.prognostics);
            } else if (prognostics != null) {
                isSubset = false;
            }
        }

        if (isSubset) {
            if (object.nmlccwifi != null && nmlccwifi != null) {
                isSubset = nmlccwifi.isSubset(object.nmlccwifi);
            } else if (nmlccwifi != null) {
                isSubset = false;
            }
        }

        if (isSubset) {
            if (object.systemControl != null && systemControl != null) {
                isSubset = systemControl.isSubset(object.systemControl);
            } else if (systemControl != null) {
                isSubset = false;
            }
        }

        // Example: if this root's usb is non-null and the other's is null, the result becomes
        // false here, and the blocks for rgw through reminderSensors are skipped.
        if (isSubset) {
            if (object.usb != null && usb != null) {
                isSubset = usb.isSubset(object.usb);
            } else if (usb != null) {
                isSubset = false;
            }
        }

        if (isSubset) {
            if (object.rgw != null && rgw != null) {
                isSubset = rgw.isSubset(object.rgw);
            } else if (rgw != null) {
                isSubset = false;
            }
        }

        if (isSubset) {
            if (object.alerts != null && alerts != null) {
                isSubset = alerts.isSubset(object.alerts);
            } else if (alerts != null) {
                isSubset = false;
            }
        }

        if (isSubset) {
            if (object.nmDbusNotifications != null && nmDbusNotifications != null) {
                isSubset = nmDbusNotifications.isSubset(object.nmDbusNotifications);
            } else if (nmDbusNotifications != null) {
                isSubset = false;
            }
        }

        if (isSubset) {
            if (object.system != null && system != null) {
                isSubset = system.isSubset(object.system);
            } else if (system != null) {
                isSubset = false;
            }
        }

        if (isSubset) {
            if (object.occupancy != null && occupancy != null) {
                isSubset = occupancy.isSubset(object.occupancy);
            } else if (occupancy != null) {
                isSubset = false;
            }
        }

        if (isSubset) {
            if (object.version != null && version != null) {
                isSubset = version.isSubset(object.version);
            } else if (version != null) {
                isSubset = false;
            }
        }

        if (isSubset) {
            if (object.resetLcc != null && resetLcc != null) {
                isSubset = resetLcc.isSubset(object.resetLcc);
            } else if (resetLcc != null) {
                isSubset = false;
            }
        }

        if (isSubset) {
            if (object.siblings != null && siblings != null) {
                isSubset = siblings.isSubset(object.siblings);
            } else if (siblings != null) {
                isSubset = false;
            }
        }

        if (isSubset) {
            if (object.users != null && users != null) {
                isSubset = users.isSubset(object.users);
            } else if (users != null) {
                isSubset = false;
            }
        }

        if (isSubset) {
            if (object.fwm != null && fwm != null) {
                isSubset = fwm.isSubset(object.fwm);
            } else if (fwm != null) {
                isSubset = false;
            }
        }

        if (isSubset) {
            if (object.interfaces != null && interfaces != null) {
                isSubset = interfaces.isSubset(object.interfaces);
            } else if (interfaces != null) {
                isSubset = false;
            }
        }

        if (isSubset) {
            if (object.update != null && update != null) {
                isSubset = update.isSubset(object.update);
            } else if (update != null) {
                isSubset = false;
            }
        }

        if (isSubset) {
            if (object.ledErrorType != null && ledErrorType != null) {
                isSubset = ledErrorType.isSubset(object.ledErrorType);
            } else if (ledErrorType != null) {
                isSubset = false;
            }
        }

        if (isSubset) {
            if (object.equipments != null && equipments != null) {
                isSubset = equipments.isSubset(object.equipments);
            } else if (equipments != null) {
                isSubset = false;
            }
        }

        if (isSubset) {
            if (object.base != null && base != null) {
                isSubset = base.isSubset(object.base);
            } else if (base != null) {
                isSubset = false;
            }
        }

        if (isSubset) {
            if (object.schedules != null && schedules != null) {
                isSubset = schedules.isSubset(object.schedules);
            } else if (schedules != null) {
                isSubset = false;
            }
        }

        if (isSubset) {
            if (object.maintenanceRecord != null && maintenanceRecord != null) {
                isSubset = maintenanceRecord.isSubset(object.maintenanceRecord);
            } else if (maintenanceRecord != null) {
                isSubset = false;
            }
        }

        if (isSubset) {
            if (object.serverAssigned != null && serverAssigned != null) {
                isSubset = serverAssigned.isSubset(object.serverAssigned);
            } else if (serverAssigned != null) {
                isSubset = false;
            }
        }

        if (isSubset) {
            if (object.homes != null && homes != null) {
                isSubset = homes.isSubset(object.homes);
            } else if (homes != null) {
                isSubset = false;
            }
        }

        if (isSubset) {
            if (object.homekit != null && homekit != null) {
                isSubset = homekit.isSubset(object.homekit);
            } else if (homekit != null) {
                isSubset = false;
            }
        }

        if (isSubset) {
            if (object.dealers != null && dealers != null) {
                isSubset = dealers.isSubset(object.dealers);
            } else if (dealers != null) {
                isSubset = false;
            }
        }

        if (isSubset) {
            if (object.algorithm != null && algorithm != null) {
                isSubset = algorithm.isSubset(object.algorithm);
            } else if (algorithm != null) {
                isSubset = false;
            }
        }

        if (isSubset) {
            if (object.systemController != null && systemController != null) {
                isSubset = systemController.isSubset(object.systemController);
            } else if (systemController != null) {
                isSubset = false;
            }
        }

        if (isSubset) {
            if (object.reminders != null && reminders != null) {
                isSubset = reminders.isSubset(object.reminders);
            } else if (reminders != null) {
                isSubset = false;
            }
        }

        if (isSubset) {
            if (object.historyReportFileDetails != null && historyReportFileDetails != null) {
                isSubset = historyReportFileDetails.isSubset(object.historyReportFileDetails);
            } else if (historyReportFileDetails != null) {
                isSubset = false;
            }
        }

        if (isSubset) {
            if (object.tstat != null && tstat != null) {
                isSubset = tstat.isSubset(object.tstat);
            } else if (tstat != null) {
                isSubset = false;
            }
        }

        if (isSubset) {
            if (object.command != null && command != null) {
                isSubset = command.isSubset(object.command);
            } else if (command != null) {
                isSubset = false;
            }
        }

        // Example: if this root holds an error wrapper and the other holds none, the result is
        // false even when every earlier field matched.
        if (isSubset) {
            if (object.error != null && error != null) {
                isSubset = error.isSubset(object.error);
            } else if (error != null) {
                isSubset = false;
            }
        }

        if (isSubset) {
            if (object.devices != null && devices != null) {
                isSubset = devices.isSubset(object.devices);
            } else if (devices != null) {
                isSubset = false;
            }
        }

        if (isSubset) {
            if (object.reminderSensors != null && reminderSensors != null) {
                isSubset = reminderSensors.isSubset(object.reminderSensors);
            } else if (reminderSensors != null) {
                isSubset = false;
            }
        }

        // True only if each non-null child here found a non-null counterpart whose isSubset held.
        // The test is not symmetric: a.isSubset(b) and b.isSubset(a) can both be true only when
        // both roots fill the same set of fields.
        return isSubset;
    }

    /**
     * Setters store the reference as given, with no copy or check. Passing null removes the child:
     * toJson then omits its key, isSubset treats it as absent, and a later initWithObject may
     * adopt another root's instance into that slot.
     */
    public void setAddress(LXAddress address) {
        this.address = address;
    }

    public void setAlerts(LXAlerts alerts) {
        this.alerts = alerts;
    }

    public void setAlgorithm(LXAlgorithm algorithm) {
        this.algorithm = algorithm;
    }

    public void setBase(LXBase base) {
        this.base = base;
    }

    public void setCenterButton(LXCenterButton centerButton) {
        this.centerButton = centerButton;
    }

    public void setCommand(LXCommand command) {
        this.command = command;
    }

    public void setDealers(LXDealers.LXDealersWrapper dealers) {
        this.dealers = dealers;
    }

    public void setDevices(LXDevices.LXDevicesWrapper devices) {
        this.devices = devices;
    }

    public void setDlm(LXDlm dlm) {
        this.dlm = dlm;
    }

    public void setEquipments(LXRsbusEquipments.LXRsbusEquipmentsWrapper equipments) {
        this.equipments = equipments;
    }

    /**
     * Replaces the error wrapper outright. Unlike initWithObject, the previous entries are not
     * combined with the new ones.
     */
    public void setError(LXError.LXErrorWrapper error) {
        this.error = error;
    }

    public void setFwm(LXFwm fwm) {
        this.fwm = fwm;
    }

    public void setHistoryReportFileDetails(LXHistoryReportFileDetails.LXHistoryReportFileDetailsWrapper historyReportFileDetails) {
        this.historyReportFileDetails = historyReportFileDetails;
    }

    public void setHomekit(LXHomekit homekit) {
        this.homekit = homekit;
    }

    public void setHomes(LXHomes.LXHomesWrapper homes) {
        this.homes = homes;
    }

    public void setInterfaces(LXInterfaces.LXInterfacesWrapper interfaces) {
        this.interfaces = interfaces;
    }

    public void setLedErrorType(LXLedErrorType ledErrorType) {
        this.ledErrorType = ledErrorType;
    }

    public void setLogs(LXLogs logs) {
        this.logs = logs;
    }

    public void setMaintenanceHistoryMisc(LXHistoryMaintenanceMisc maintenanceHistoryMisc) {
        this.maintenanceHistoryMisc = maintenanceHistoryMisc;
    }

    public void setMaintenanceRecord(LXHistoryMaintenanceRecord.LXHistoryMaintenanceRecordWrapper maintenanceRecord) {
        this.maintenanceRecord = maintenanceRecord;
    }

    public void setNmDbusNotifications(LXNmDbusNotifications nmDbusNotifications) {
        this.nmDbusNotifications = nmDbusNotifications;
    }

    public void setNmlccwifi(LXNmlccwifi nmlccwifi) {
        this.nmlccwifi = nmlccwifi;
    }

    public void setOccupancy(LXOccupancy occupancy) {
        this.occupancy = occupancy;
    }

    public void setPacInternal(LXPacInternal pacInternal) {
        this.pacInternal = pacInternal;
    }

    public void setPresence(LXPresence.LXPresenceWrapper presence) {
        this.presence = presence;
    }

    public void setPrognostics(LXPrognostics prognostics) {
        this.prognostics = prognostics;
    }

    public void setReminderSensors(LXReminderSensors.LXReminderSensorsWrapper reminderSensors) {
        this.reminderSensors = reminderSensors;
    }

    public void setReminders(LXReminders.LXRemindersWrapper reminders) {
        this.reminders = reminders;
    }

    public void setResetLcc(LXResetLcc resetLcc) {
        this.resetLcc = resetLcc;
    }

    public void setRgw(LXRgw rgw) {
        this.rgw = rgw;
    }

    public void setSchedules(LXSchedules.LXSchedulesWrapper schedules) {
        this.schedules = schedules;
    }

    public void setServerAssigned(LXServerAssigned serverAssigned) {
        this.serverAssigned = serverAssigned;
    }

    public void setSiblings(LXSiblings.LXSiblingsWrapper siblings) {
        this.siblings = siblings;
    }

    public void setSystem(LXSystem system) {
        this.system = system;
    }

    public void setSystemControl(LXSystemControl systemControl) {
        this.systemControl = systemControl;
    }

    public void setSystemController(LXSystemController systemController) {
        this.systemController = systemController;
    }

    public void setTstat(LXTstat tstat) {
        this.tstat = tstat;
    }

    public void setUpdate(LXUpdate update) {
        this.update = update;
    }

    public void setUsb(LXUsb usb) {
        this.usb = usb;
    }

    public void setUsers(LXUsers.LXUsersWrapper users) {
        this.users = users;
    }

    public void setVersion(LXVersion version) {
        this.version = version;
    }

    public void setWeather(LXWeather weather) {
        this.weather = weather;
    }

    /**
     * Setting zones directly bypasses merging: an existing zones wrapper is replaced, not combined
     * as initWithObject would do.
     */
    public void setZones(LXZones.LXZonesWrapper zones) {
        this.zones = zones;
    }

    /**
     * Converts the Model to a JSON Object
     *
     * @return JsonObject containing the Model's JSON Fields
     **/
    public JsonObject toJson() {

        // Builds a new root object on each call. Keys are added in the order fromJson reads them,
        // and Gson's JsonObject keeps insertion order, so the output key order is stable.
        JsonObject json = new JsonObject();

        // Null children are left out rather than written as JSON null. Because fromJson leaves
        // fields untouched for missing keys, parsing this output into an already filled model
        // clears nothing. The output is flat, with no empty-key wrapper, which fromJson also
        // accepts.
        if (pacInternal != null)
            json.add("pacInternal", pacInternal.toJson());
        if (maintenanceHistoryMisc != null)
            json.add("maintenanceHistoryMisc", maintenanceHistoryMisc.toJson());
        if (centerButton != null)
            json.add("centerButton", centerButton.toJson());
        if (logs != null)
            json.add("logs", logs.toJson());
        // Wrapper children serialize through their own toJson. fromJson reads this key back only
        // if that result is an array.
        if (presence != null)
            json.add("presence", presence.toJson());
        if (address != null)
            json.add("address", address.toJson());
        if (zones != null)
            json.add("zones", zones.toJson());
        if (weather != null)
            json.add("weather", weather.toJson());
        if (dlm != null)
            json.add("dlm", dlm.toJson());
        if (prognostics != null)
            json.add("prognostics", prognostics.toJson());
        if (nmlccwifi != null)
            json.add("nmlccwifi", nmlccwifi.toJson());
        if (systemControl != null)
            json.add("systemControl", systemControl.toJson());
        if (usb != null)
            json.add("usb", usb.toJson());
        if (rgw != null)
            json.add("rgw", rgw.toJson());
        if (alerts != null)
            json.add("alerts", alerts.toJson());
        if (nmDbusNotifications != null)
            json.add("nmDbusNotifications", nmDbusNotifications.toJson());
        if (system != null)
            json.add("system", system.toJson());
        if (occupancy != null)
            json.add("occupancy", occupancy.toJson());
        if (version != null)
            json.add("version", version.toJson());
        if (resetLcc != null)
            json.add("resetLcc", resetLcc.toJson());
        if (siblings != null)
            json.add("siblings", siblings.toJson());
        if (users != null)
            json.add("users", users.toJson());
        if (fwm != null)
            json.add("fwm", fwm.toJson());
        if (interfaces != null)
            json.add("interfaces", interfaces.toJson());
        if (update != null)
            json.add("update", update.toJson());
        if (ledErrorType != null)
            json.add("ledErrorType", ledErrorType.toJson());
        if (equipments != null)
            json.add("equipments", equipments.toJson());
        if (base != null)
            json.add("base", base.toJson());
        if (schedules != null)
            json.add("schedules", schedules.toJson());
        if (maintenanceRecord != null)
            json.add("maintenanceRecord", maintenanceRecord.toJson());
        if (serverAssigned != null)
            json.add("serverAssigned", serverAssigned.toJson());
        if (homes != null)
            json.add("homes", homes.toJson());
        if (homekit != null)
            json.add("homekit", homekit.toJson());
        if (dealers != null)
            json.add("dealers", dealers.toJson());
        if (algorithm != null)
            json.add("algorithm", algorithm.toJson());
        if (systemController != null)
            json.add("systemController", systemController.toJson());
        if (reminders != null)
            json.add("reminders", reminders.toJson());
        if (historyReportFileDetails != null)
            json.add("historyReportFileDetails", historyReportFileDetails.toJson());
        if (tstat != null)
            json.add("tstat", tstat.toJson());
        if (command != null)
            json.add("command", command.toJson());
        // error is written under the same key fromJson reads, so a round trip keeps the error list
        // if the wrapper's toJson emits an array.
        if (error != null)
            json.add("error", error.toJson());
        if (devices != null)
            json.add("devices", devices.toJson());
        if (reminderSensors != null)
            json.add("reminderSensors", reminderSensors.toJson());

        // Example: a model holding only tstat and devices yields an object with exactly those two
        // keys, with tstat first because it is added first.
        return json;
    }

    /**
     * Converts the Model to a JSON String
     *
     * @return String containing the Model's JSON Fields
     **/
    public String toJsonStr() {
        // Rebuilds the whole tree through toJson on every call and renders it with
        // JsonElement.toString, which gives compact JSON with no added whitespace.
        return toJson().toString();
    }

}
