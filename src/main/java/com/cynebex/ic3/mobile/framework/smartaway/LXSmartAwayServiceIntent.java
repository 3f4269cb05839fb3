package com.cynebex.ic3.mobile.framework.smartaway;

import android.app.IntentService;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.brinoren.AppLog;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.constants.LXRequestConstants;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXOccupancy;
import com.cynebex.ic3.mobile.model.LXRoot;
import com.cynebex.ic3.mobile.model.LXSmartAway;
import com.cynebex.ic3.mobile.model.LXSmartAwayParticipants;
import com.cynebex.ic3.mobile.model.LXSmartAwayUpdate;
import com.cynebex.ic3.utilities.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Receives geofence transitions through the PendingIntent built in SmartAwayGeofenceManager and
 * publishes one band change per system. As an IntentService, onHandleIntent runs on a worker
 * thread, one intent at a time.
 */
public class LXSmartAwayServiceIntent extends IntentService {
    private static final String LOG_TAG = LXSmartAwayServiceIntent.class.getSimpleName();

    public LXSmartAwayServiceIntent() {
        // This name is given to the IntentService worker thread.
        super(LOG_TAG);

    }

    /**
     * The request id has the form "base_band_systemId_bandId", as written by
     * SmartAwayGeofenceManager.registerGeofences. The base radius is the first part, so
     * "2.00_3.00_<id>_2" gives 2.0. Returns 0.0 when the id has fewer than two parts or the part
     * does not parse.
     */
    private double parseBaseRadius(Geofence poFence) {
        // The base radius of the geofence.
        double radius = 0.0;

        try {
            // If we have a fence.
            if (poFence != null) {
                // Parse the radius out of the extended request id (they are stored by band).
                String[] oParts = poFence.getRequestId().split("_");

                // If we have parts.
                if (oParts.length > 1) {
                    radius = Double.parseDouble(oParts[0]);
                }
            }
        } catch (Exception e) {
            AppLog.e(LOG_TAG, "Exception getting Radius from Geofence " + poFence.getRequestId() + ". " + e.getMessage());
        }

        return radius;
    }

    /**
     * Works out the band the device was on before this transition. Participants move one band.
     * Because buildBandStates already adds 1 on exits, leaving fence 2 gives current 3 and
     * previous 2, while entering fence 2 gives current 2 and previous 3. Non-participants always
     * report 6 as the previous band.
     */
    private int computePreviousBand(String psSystemId, int pnBand, boolean pbExiting) {
        // The previous band.
        int nPreviousBand;

        // If the current device is a participant.
        if (isParticipant(psSystemId)) {
            // If we are exiting (leaving a geofence).
            if (pbExiting) {
                // Go to the inside band.
                nPreviousBand = pnBand - 1;
            }
            // Otherwise we are entering...
            else {
                // Go to the outside band.
                nPreviousBand = pnBand + 1;
            }
        }
        // Otherwise the current device does not participate.
        else {
            // Make sure we are on band 6.
            nPreviousBand = 6;
        }

        return nPreviousBand;
    }


    /**
     * Builds a list of SmartAwayBands where each item indicates the most updated Band (Band Id + Radius) relative to how Geofences
     * are grouped by system.
     *
     * @param poFences - a list of all the Geofences that were Triggered
     * @param pbExiting - True if Geofences are being exited, False otherwise.
     * @return one band per system, empty if there are no geofences.
     */
    private List<SmartAwayBand> buildBandStates(List<Geofence> poFences, boolean pbExiting) {
        // System Id -> SmartAway Band Information
        final Map<String, SmartAwayBand> oBandBySystem = new HashMap<>();

        // A reference to the list of Smart-Away Bands.
        List<SmartAwayBand> oBands = new ArrayList<>();


        // If any of the geofences was hit -----------------------------------------------------------
        if (poFences != null) {
            // For each geofence -------------------------------------------------------------------------------------------
            for (Geofence poFence : poFences) {
                // The ID of the system that this geofence is associated with.
                String sSystemId = parseSystemId(poFence);

                // The current geofence band.
                int nCurrentBand = parseBand(poFence);

                // If we are exiting...
                if (pbExiting) {
                    // Exits add one to the band.
                    nCurrentBand += 1;
                }

                // The original geofence radius.
                double nBaseRadius = parseBaseRadius(poFence);

                // The current band radius.
                double nCurrentRadius = parseBandRadius(poFence);

                // Log
                AppLog.info(LOG_TAG, "SystemId:" + sSystemId + ",Band:" + nCurrentBand + ",Radius:" + nBaseRadius
                                + ",Band radius:" + nCurrentRadius);

                // The band information for the current system, if we have one...
                SmartAwayBand oBand = oBandBySystem.get(sSystemId);

                // If we don't have one, create one.
                if (oBand == null) {
                    // Create a new band.
                    oBand = new SmartAwayBand();
                    // The base radius comes from the first fence seen for a system. All fences of
                    // one system are built from the same base, so later fences would not change
                    // it. A null system id is a valid HashMap key, so fences whose id yields none
                    // are merged into one entry.
                    oBand.setSystemId(sSystemId);
                    oBand.setRadius(nBaseRadius);
                    oBand.setBandRadius(nCurrentRadius);
                    // Later fences replace the band only when it moves outward on exit or inward
                    // on enter. Exiting fences 1 and 3 ends on band 4 (3 + 1). Entering fences 2
                    // and 3 ends on band 2.
                    oBand.setBand(nCurrentBand);

                    // Make note of this band by the system id.
                    oBandBySystem.put(sSystemId, oBand);
                }
                // If we are exiting, we want to keep the outer-most band. If we are entering, we
                // want to keep the inner-most band.  Otherwise, the band has already been saved.
                else {
                    // The previous band.
                    int nPreviousBand = oBand.getBand();

                    // If we are exiting and are getting the outer band, or we are entering and we are
                    // getting the inner band, we want to save it for the "current" band.
                    if ((pbExiting && nPreviousBand < nCurrentBand) || (!pbExiting && nPreviousBand > nCurrentBand)) {
                        // Save the radius of the current band.
                        oBand.setBandRadius(nCurrentRadius);

                        // Save the current band.
                        oBand.setBand(nCurrentBand);
                    }
                }
            } // for each geofence

            // Return all system bands checked.
            oBands = new ArrayList<>(oBandBySystem.values());
        } // if (poFences != null)

        // The order of systems follows HashMap iteration and is unspecified. A null fence list
        // gives an empty list, not null.
        return oBands;
    }

    /**
     * This method returns if the device is a participant of the SmartAway mode for the current system or not.
     *
     * @param psSystemId the system id that belongs to the geofence.
     * @return true if this device is a participant of the SmartAway mode for the current system, false otherwise.
     */
    private boolean isParticipant(String psSystemId) {
        // Path to participants of SmartAway.
        String sPath = String.format("/occupancy/smartAway/participants/participants?deviceId_%s", DeviceUtils.getDeviceId());

        // Gets the participants using the modelManager
        LXSmartAwayParticipants oParticipants = (LXSmartAwayParticipants) LXModelManager.getInstance().getNodeWithSysId(psSystemId, sPath);

        // The participant flag for the current device.
        return  (oParticipants != null && oParticipants.getId() != Integer.MIN_VALUE);
    }

    /**
     * The radius is stored in the extended request id separated by underscore.
     * @param poFence a SmartAway geofence
     * @return the band radius of the geofence.
     */
    private double parseBandRadius(Geofence poFence) {
        // The band radius is the second part of the request id, so "2.00_3.00_<id>_2" gives 3.0.
        // Defaults to 0.0 when that part is absent or does not parse.
        double radius = 0.0;

        try {
            // If we have a fence.
            if (poFence != null) {
                // Parse the radius out of the extended request id (they are stored by band).
                String[] oParts = poFence.getRequestId().split("_");

                // If we have parts.
                if (oParts.length > 1) {
                    radius = Double.parseDouble(oParts[1]);
                }
            }
        } catch (Exception e) {
            AppLog.e(LOG_TAG, "Exception getting Radius from Geofence " + poFence.getRequestId() + ". " + e.getMessage());
        }

        return radius;
    }

    /**
     * Return the system id from the geofence.
     * @param poFence the geofence that was hit.
     * @return the id of the system that the fence belongs to, null if not found.
     */
    private String parseSystemId(Geofence poFence) {
        // The system id is the third part of the request id. It stays null when it cannot be read,
        // and buildBandStates then groups such fences under the null key.
        String sSystemId = null;

        try {
            // If we have a fence.
            if (poFence != null) {
                // Parse the system id out of the extended request id (they are stored by band).
                String[] sParts = poFence.getRequestId().split("_");

                // If we have parts.
                if (sParts.length > 2) {
                    // Get the system id.
                    sSystemId = sParts[2];
                }

            }
        } catch (Exception e) {
            AppLog.e(LOG_TAG, "Exception getting System Id from Geofence " + poFence.getRequestId() + ". " + e.getMessage());
        }

        return sSystemId;
    }

    /**
     * Return the geofence band that the geofence represents.
     * @param poFence the geofence that was hit.
     * @return the number of the band that the fence belongs to (0 if not found)
     */
    private int parseBand(Geofence poFence) {
        // The band is the fourth part, the 1 to 4 value taken from BAND_IDS. It stays 0 when it
        // cannot be read.
        int nBand = 0;

        try {
            // If we have a fence.
            if (poFence != null) {
                // Parse the band out of the extended request id (they are stored by band).
                String[] oParts = poFence.getRequestId().split("_");

                // If we have parts.
                if (oParts.length > 3) {
                    nBand = Integer.parseInt(oParts[3]);
                }
            }
        } catch (Exception e) {
            AppLog.e(LOG_TAG, "Exception getting band from Geofence " + poFence.getRequestId() + ". " + e.getMessage());
        }

        return nBand;
    }

    /**
     * This method is called by the intent service to update the IC3 with the changes that were
     * made by the SmartAway mode.
     *
     * @param poBand the SmartAwayBand containing the most current / accurate band + radius information represented in the current geofencing event.
     * @param pbExiting a boolean indicating if the current event is exiting a geofence (true) or entering a geofence (false).
     */
    public void publishBandChange(SmartAwayBand poBand, boolean pbExiting) {
        // Get the current deviceID
        String sDeviceID = DeviceUtils.getDeviceId();

        // Get the systemID we are updating.
        String sSystemId = poBand.getSystemId();

        // Gets the geofence hit's radius.
        double nRadius = poBand.getRadius();

        // Clamp the radius to the allowed range.
        nRadius = SmartAwayGeofenceManager.clampRadius((float)nRadius);

        // Create a new update.
        LXSmartAwayUpdate oUpdate = new LXSmartAwayUpdate();

        // Get the current enabled flag setting (should we ignore this)
        Boolean isEnabled =
                (Boolean) LXModelManager.getInstance().getNodeWithSysId(sSystemId, "/occupancy/smartAway/config/enabled");

        // If we can locate the enabled flag setting.
        if (isEnabled != null) {
            // Ignore if not enabled.
            if (!isEnabled) {
                // Log
                AppLog.info(LOG_TAG, "Do not publish smartAway band if is not enabled");

                // GTFO
                return;
            }
            // enable us to participate.
            else {
                // A null enabled node publishes without setting enable at all. Only an explicit
                // false stops publishing.
                oUpdate.setEnable(isEnabled);
            }
        }
        // If we cannot locate the enable flag, we will still allow us to publish.
        else {
            // Log
            AppLog.info(LOG_TAG, "Null value on /occupancy/smartAway/config/enabled not setting enabled flag");
        }

        // Since this is a device that just hit a geofence, we have to participate in the event.
        oUpdate.setParticipate(true);

        // Sets the id of the device that fired the smartAway
        oUpdate.setDeviceId(sDeviceID);

        // Sets the outer-most geofence band radius.
        oUpdate.setBand1Radius(nRadius);

        // Sets the current band.
        int nCurrentBand = poBand.getBand();
        // On exits this is already one above the fence's band id, so exiting the outermost fence
        // (4) reports band 5.
        oUpdate.setCurrentBand(nCurrentBand);

        // The band that we were on previously.
        int nPreviousBand = computePreviousBand(sSystemId, nCurrentBand, pbExiting);
        oUpdate.setPreviousBand(nPreviousBand);

        // Sets the timestamp of the occupancy change
        int nUnixTime = (int)(System.currentTimeMillis()/1000);
        // Seconds since the epoch, written as a plain decimal string. Integer division drops the
        // fraction of a second.
        String sUnixTime = String.format(Locale.getDefault(), "%d", nUnixTime);
        oUpdate.setTimestamp(sUnixTime);

        // Create a new smart away.
        LXSmartAway oSmartAway = new LXSmartAway();
        oSmartAway.setUpdate(oUpdate);

        // Create a new occupancy.
        LXOccupancy oOccupancy = new LXOccupancy();
        oOccupancy.setSmartAway(oSmartAway);

        // Create a new root.
        LXRoot oRoot = new LXRoot();
        oRoot.setOccupancy(oOccupancy);

        // Schedules a data change request with the RequestManager.
        LXFrameworkApplication.getInstance().getRequestManager().publishCommand(LXRequestConstants.REQUEST_TYPE.SYSTEM_SMARTAWAY_BAND_CHANGE, oRoot, sSystemId);

        // Log the changes that we made to SmartAway.
        AppLog.info(LOG_TAG, String.format(Locale.getDefault(), "Device %s has switched from band %d to band %d for the system %s with radius %.2f",
                sDeviceID, nPreviousBand, poBand.getBand(), sSystemId, poBand.getRadius()));
    }

    /**
     * This (overridden) method is called when the IntentService starts.
     *
     * @param poIntent the original intent that started this IntentService.
     */
    @Override
    protected void onHandleIntent(Intent poIntent) {

        // Get the geofencing event from the intent.
        final GeofencingEvent oEvent = GeofencingEvent.fromIntent(poIntent);

        // If the geofencing event has no error.
        if (! oEvent.hasError()) {
            // The transition type.
            int nTransition = oEvent.getGeofenceTransition();


            // The triggering location is logged before the transition check, so dwell events are
            // logged too but never published.
            Location oLocation = oEvent.getTriggeringLocation();
            AppLog.info(LOG_TAG, String.format("Handling SmartAway Geofence Event at Latitude : %.10f, Longitude : %.10f",
                    oLocation.getLatitude(), oLocation.getLongitude()));
            // If we are exiting or entering the geofence (what we care about).
            if (nTransition == Geofence.GEOFENCE_TRANSITION_EXIT ||
                nTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
                // Gets the current event fences
                List<Geofence> oFences = oEvent.getTriggeringGeofences();

                // Only enter and exit reach this point, so anything that is not an exit is treated
                // as an entry.
                boolean bExiting = (nTransition == Geofence.GEOFENCE_TRANSITION_EXIT);

                List<SmartAwayBand> oBands = buildBandStates(oFences, bExiting);

                // One publish per system touched by this event, even when several of its bands
                // fired together.
                for(SmartAwayBand oBand: oBands) {
                    // Log the state changes for service
                    AppLog.info(LOG_TAG, "onHandleIntent for event " + oBand.toString() + " which has " + ((bExiting) ? "exit" : "enter") + " a Geofence");

                    // Call to update the IC3
                    publishBandChange(oBand, bExiting);
                }
            }
        } // if geofence event has no error
    }
}
