/*
 * Fills a home-screen status area for one system and zone: two ListViews of status entries and a
 * PureAir filter and purifier block. refreshLeftStatus and refreshRightStatus clear and refill the
 * leftStatusItems and rightStatusItems instances that setLeftListView and setRightListView hand to
 * their adapters, then notify those adapters. A refresh can run before its list view is set; the
 * adapter null checks then skip the notification. bindStatusViews reads the reminder sensors and
 * tints the icons and progress bars through getStatusStyle. It also attaches a
 * PureAirTouchListener that routes a touch to openPureAirSPerformance.
 */
package com.brinoren.lx_ic3_mobile.home;

import android.content.Intent;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.LMApplication;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMTextView;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.ReminderApi;
import com.cynebex.ic3.mobile.framework.SystemApi;
import com.cynebex.ic3.mobile.framework.ZoneApi;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXOccupancy;
import com.cynebex.ic3.mobile.model.LXPeriod;
import com.cynebex.ic3.mobile.model.LXReminderSensors.LXReminderSensorsWrapper;
import com.cynebex.ic3.mobile.model.LXSystem;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXLanguage;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXTemperatureUnit;
import com.cynebex.ic3.mobile.model.LXZones.LXZonesWrapper;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;
import com.daltatix.commoncode.java.reminder.PureAirReminders;
import com.daltatix.commoncode.java.reminder.ReminderLevel;
import com.daltatix.commoncode.java.schedule.ZoneHelper;
import com.daltatix.commoncode.java.schedule.ZoneStatusChecks;
import com.daltatix.commoncode.java.thermostat.ThermostatUtil;

import java.util.ArrayList;

public class SystemStatusPanel {
    public boolean zoneIndex;
    /**
     * Zone id from the latest refresh call; the refresh methods themselves read their zoneId
     * parameter.
     */
    int zoneIndex2;
    /**
     * System id from the latest refresh; refreshRightStatus reads it back for the equipments
     * lookup, where it equals the parameter.
     */
    String systemId;
    public boolean hasRightItems;
    /**
     * Reminder service fetched once in the constructor; outside test mode it supplies the PureAir
     * sensor readings for bindStatusViews and refreshLeftStatus.
     */
    private ReminderApi deviceService;
    /**
     * Passed to the left adapter when it is created; refreshLeftStatus clears and refills this
     * same instance, then notifies the adapter.
     */
    ArrayList<StatusItemType> leftStatusItems = new ArrayList<>();
    ArrayList<RightStatusType> rightStatusItems = new ArrayList<>();
    private LeftStatusAdapter leftAdapter;
    private RightStatusAdapter rightAdapter;
    private ListView leftListView;
    private ListView rightListView;
    /**
     * Fetched when the panel is created; refreshLeftStatus fetches it again if the field is null.
     */
    SystemApi systemProvider = LXFrameworkApplication.getInstance().getSystemApi();
    ZoneApi frameworkRegistry = LXFrameworkApplication.getInstance().getZoneApi();

    private ImageView statusIcon;
    private ImageView purifierStatusIcon;
    private ImageView errorIcon;
    private LMTextView filterLabel;
    private LMTextView filterErrorLabel;
    private LMTextView filterLifeText;
    private LMTextView purifierLabel;
    private LMTextView purifierErrorLabel;
    private LMTextView purifierLifeText;
    private ProgressBar filterLifeProgress;
    private ProgressBar purifierLifeProgress;
    private LinearLayout pureAirStatusView;

    public SystemStatusPanel() {
        deviceService = LXFrameworkApplication.getInstance().getSystemStatusApi();
    }

    /**
     * Maps a reminder level to an icon tint and a progress drawable id. The defaults are a grey
     * tint and the green bar: RED and YELLOW change both, GREEN changes only the tint, and ERROR
     * keeps the defaults. For example, YELLOW gives the progress_yellow tint with
     * progress_bar_yellow, and a null level gives grey with progress_bar_green.
     */
    private Pair<ColorFilter, Integer> getStatusStyle(ReminderLevel level) {
    	int backgroundImage = R.drawable.progress_bar_green;
        // SRC_IN keeps the icon's alpha shape and replaces its colour with the tint colour.
        ColorFilter colorFilter = new PorterDuffColorFilter(LXFrameworkApplication.getInstance().getResources().getColor(R.color.pure_air_grey), PorterDuff.Mode.SRC_IN);
        if (level == ReminderLevel.RED) {
            colorFilter = new PorterDuffColorFilter(LXFrameworkApplication.getInstance().getResources().getColor(R.color.progress_red), PorterDuff.Mode.SRC_IN);
            backgroundImage = R.drawable.progress_bar_red;
        } else if (level == ReminderLevel.GREEN) {
            colorFilter = new PorterDuffColorFilter(LXFrameworkApplication.getInstance().getResources().getColor(R.color.progress_green), PorterDuff.Mode.SRC_IN);
        } else if (level == ReminderLevel.YELLOW) {
            colorFilter = new PorterDuffColorFilter(LXFrameworkApplication.getInstance().getResources().getColor(R.color.progress_yellow), PorterDuff.Mode.SRC_IN);
            backgroundImage = R.drawable.progress_bar_yellow;
        } else if (level == ReminderLevel.ERROR) {
            colorFilter = new PorterDuffColorFilter(LXFrameworkApplication.getInstance().getResources().getColor(R.color.pure_air_grey), PorterDuff.Mode.SRC_IN);
        }

        return new Pair<>(colorFilter, backgroundImage);
    }

    /**
     * Finds the PureAir widgets inside view, styles them from the current reminder sensors and
     * labels them in lang. Each call looks the views up again and attaches a fresh touch listener.
     */
    void bindStatusViews(View view, LXLanguage lang) {
        // This local shadows the field, so the sensors come from the session's system rather than
        // from the last refresh.
        String systemId = AppSession.getInstance().getSystemId();

        LXReminderSensorsWrapper sensorsWrapper;
        // Test mode substitutes default sensors instead of calling the reminder service.
        if(DeviceProfile.isTestMode) {
            sensorsWrapper = PureAirReminders.createDefaultSensorWrapper();
        } else {
            sensorsWrapper = deviceService.getReminderSensors(systemId);
        }

        // Either percentage may be null; a null skips setProgress and the text, so the bar and
        // label keep their earlier values.
        Integer filterLife = PureAirReminders.getFilterRemainingPct(sensorsWrapper);
        Integer purifierLife = PureAirReminders.getPurifierRemainingPct(sensorsWrapper);

        ReminderLevel filterAlert = PureAirReminders.getFilterLevel(sensorsWrapper);
        ReminderLevel purifierAlert = PureAirReminders.getPurifierLevel(sensorsWrapper);

        // Each flag is true when its level is anything but ERROR, which selects the normal label,
        // bar and percentage; false selects the error text.
        boolean ledFilterErrorOn = filterAlert != ReminderLevel.ERROR;
        boolean statusPurifierErrorOn = purifierAlert != ReminderLevel.ERROR;

        statusIcon = (ImageView)view.findViewById(R.id.status_icon);
        purifierStatusIcon = (ImageView)view.findViewById(R.id.status_icon2);
        errorIcon = (ImageView)view.findViewById(R.id.error_icon);

        filterLabel = (LMTextView)view.findViewById(R.id.filter_label);
        filterErrorLabel = (LMTextView)view.findViewById(R.id.filter_error_label);
        filterLifeProgress = (ProgressBar)view.findViewById(R.id.filter_life_progress);
        filterLifeText = (LMTextView)view.findViewById(R.id.filter_life);

        purifierLabel = (LMTextView)view.findViewById(R.id.purifier_label);
        purifierErrorLabel = (LMTextView)view.findViewById(R.id.purifier_error_label);
        purifierLifeProgress = (ProgressBar)view.findViewById(R.id.purifier_life_progress);
        purifierLifeText = (LMTextView)view.findViewById(R.id.purifier_life);

        pureAirStatusView = (LinearLayout) view.findViewById(R.id.pure_air_status);
        // Touching the PureAir block opens the performance screen; this replaces any listener set
        // by an earlier bind.
        PureAirTouchListener listener = new PureAirTouchListener(this);
        pureAirStatusView.setOnTouchListener(listener);
        // With details shown, each half displays either its label, tinted bar and percentage, or
        // only its error text. Without details, only the two icon tints change.
        if (DeviceProfile.showsPureAirDetails()) {
			if (ledFilterErrorOn) {
				filterLabel.setText(DisplayText.getText(MessageId.MSG_ID_2404, lang));

                // The bar drawable is swapped to match the level, e.g. progress_bar_red for RED;
                // ERROR never reaches this branch.
                Pair<ColorFilter, Integer> style = this.getStatusStyle(filterAlert);
                statusIcon.setColorFilter(style.first);
                filterLifeProgress.setProgressDrawable(LXFrameworkApplication.getInstance().getResources().getDrawable(
                        style.second));
                if (filterLife != null) {
                    filterLifeProgress.setProgress(filterLife);
                    filterLifeText.setText(filterLife + "%");
                }
                filterLabel.setVisibility(View.VISIBLE);
                filterErrorLabel.setVisibility(View.GONE);
                filterLifeProgress.setVisibility(View.VISIBLE);
                filterLifeText.setVisibility(View.VISIBLE);
                // Forces a redraw so the swapped drawable and new progress are painted.
                filterLifeProgress.invalidate();
            } else {
                filterErrorLabel.setText(DisplayText.getText(MessageId.MSG_ID_2405, lang));
                filterLabel.setVisibility(View.GONE);
                filterErrorLabel.setVisibility(View.VISIBLE);
                filterLifeProgress.setVisibility(View.GONE);
                filterLifeText.setVisibility(View.GONE);
                // The error case tints the icon grey directly, the same colour getStatusStyle uses
                // for ERROR.
                statusIcon.setColorFilter(LXFrameworkApplication.getInstance().getResources().getColor(R.color.pure_air_grey),
                        PorterDuff.Mode.SRC_IN);
            }
            // The purifier half mirrors the filter half, using its own level, percentage and
            // message ids.
            if (statusPurifierErrorOn) {
                purifierLabel.setText(DisplayText.getText(MessageId.MSG_ID_2406, lang));

                Pair<ColorFilter, Integer> style = this.getStatusStyle(purifierAlert);
                purifierStatusIcon.setColorFilter(style.first);
                purifierLifeProgress.setProgressDrawable(LXFrameworkApplication.getInstance().getResources().getDrawable(
                        style.second));
                if (purifierLife != null) {
                    purifierLifeProgress.setProgress(purifierLife);
                    purifierLifeText.setText(purifierLife + "%");
                }
                purifierLabel.setVisibility(View.VISIBLE);
                purifierErrorLabel.setVisibility(View.GONE);
                purifierLifeProgress.setVisibility(View.VISIBLE);
                purifierLifeText.setVisibility(View.VISIBLE);
                purifierLifeProgress.invalidate();
            } else {
                purifierErrorLabel.setText(DisplayText.getText(MessageId.MSG_ID_2407, lang));
                purifierLabel.setVisibility(View.GONE);
                purifierErrorLabel.setVisibility(View.VISIBLE);
                purifierLifeProgress.setVisibility(View.GONE);
                purifierLifeText.setVisibility(View.GONE);
                purifierStatusIcon.setColorFilter(LXFrameworkApplication.getInstance().getResources().getColor(R.color.pure_air_grey),
                        PorterDuff.Mode.SRC_IN);
            }
        } else {
			// Labels, bars and texts are not touched here, so they keep whatever visibility the
			// layout or an earlier bind gave them.
			if (ledFilterErrorOn) {
				Pair<ColorFilter, Integer> style = this.getStatusStyle(filterAlert);
				statusIcon.setColorFilter(style.first);
			} else {
                statusIcon.setColorFilter(LXFrameworkApplication.getInstance().getResources().getColor(R.color.pure_air_grey),
                        PorterDuff.Mode.SRC_IN);
            }
            if (statusPurifierErrorOn) {
                Pair<ColorFilter, Integer> style = this.getStatusStyle(purifierAlert);
                purifierStatusIcon.setColorFilter(style.first);
            } else {
                purifierStatusIcon.setColorFilter(LXFrameworkApplication.getInstance().getResources().getColor(R.color.pure_air_grey),
                    PorterDuff.Mode.SRC_IN);
            }
        }
        // The shared error icon appears when either reading is ERROR. INVISIBLE rather than GONE
        // keeps its space in the layout.
        if (ledFilterErrorOn && statusPurifierErrorOn) {
            errorIcon.setVisibility(View.INVISIBLE);
        } else {
            errorIcon.setVisibility(View.VISIBLE);
        }
	}

    /**
     * Starts the performance activity from the application's base context. NEW_TASK is required
     * because that context is not an Activity. SINGLE_TOP with CLEAR_TOP reuses an existing
     * instance, clearing the activities above it, instead of stacking a duplicate.
     */
    public void openPureAirSPerformance() {
            Intent intent = new Intent(LXFrameworkApplication.getInstance().getBaseContext(), LMPureAirSPerformanceActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            LXFrameworkApplication.getInstance().getBaseContext().startActivity(intent);
            Log.i("TAG", "Display PureAir S Performance screen here");
    }

    /**
     * Rebuilds leftStatusItems for zoneId of systemId and notifies the left adapter. Offline the
     * list stays empty, and a fault from hasRsbusFault yields only TEST. Otherwise each active
     * condition adds one entry in the order of the checks below. For example, a heating,
     * humidifying zone with a PureAir display gives [PUREAIR_S, HEATING, HUMID].
     */
    public void refreshLeftStatus(int zoneId, String systemId) {

        this.zoneIndex2 = zoneId;
        this.systemId = systemId;
        // Recovers from a null field by fetching the API again before use.
        if (systemProvider == null) {
            systemProvider = LXFrameworkApplication.getInstance().getSystemApi();
        }

        // Cleared before the connection check, so offline the adapter is notified with an empty
        // list.
        leftStatusItems.clear();
        // system may be null; it is passed to the fault check as is, and config is guarded below.
        LXSystem system = systemProvider
                .getSystem(systemId);

        if (LMApplication.getInstance().hasInternetConnection()) {

            boolean isZoneWaiting;
            boolean isHeating;
            boolean isCooling;
            boolean isHumidifying;
            boolean isDehumifidying;
            boolean isEmerHeat;
            boolean isHeatMode;
            boolean isTransSched;
            boolean isAmbient;
            boolean isDefrosting;
            boolean hasPureAirDisplay;
            boolean isFanOnlyActive;
            boolean isAllergenActive;

            // A fault short-circuits every zone check, leaving TEST as the only entry.
            if (ZoneStatusChecks.hasRsbusFault(system)) {
                leftStatusItems.add(StatusItemType.TEST);
            } else {
                LXZonesWrapper zonesWrapper = (LXZonesWrapper) LXModelManager.getInstance().getNodeWithSysId(systemId, "zones");

                isZoneWaiting = ZoneStatusChecks.isZoneWaiting(zoneId, zonesWrapper);
                isHeating = ZoneStatusChecks.isZoneHeating(zoneId, zonesWrapper);
                isCooling = ZoneStatusChecks.isZoneCooling(zoneId, zonesWrapper);
                isHumidifying = ZoneStatusChecks.isZoneHumidifying(zoneId, zonesWrapper);
                isDehumifidying = ZoneStatusChecks.isZoneDehumidifying(zoneId, zonesWrapper);
                isEmerHeat = ZoneStatusChecks.isEmergencyHeat(zoneId, zonesWrapper);
                isHeatMode = ZoneStatusChecks.isHeatMode(zoneId, zonesWrapper);
                isTransSched = ZoneStatusChecks.isSsrActive(zoneId, zonesWrapper);
                isAmbient = ZoneStatusChecks.isBalancePointHeating(zoneId, zonesWrapper);
                isDefrosting = ZoneStatusChecks.isDefrosting(zoneId, zonesWrapper);

                ArrayList devices = (ArrayList) LXModelManager.getInstance().getNodeWithSysId(systemId, "devices/devices");
                // Sensors are read for the session's system id, not the systemId parameter, as in
                // bindStatusViews.
                String powerId = AppSession.getInstance().getSystemId();
                LXReminderSensorsWrapper sensorsWrapper = DeviceProfile.isTestMode ? PureAirReminders.createDefaultSensorWrapper() :
                        deviceService.getReminderSensors(powerId);
                hasPureAirDisplay = ZoneStatusChecks.hasPureAirDisplay(devices, sensorsWrapper);
                // config stays null when no system was found, and the fan checks then receive that
                // null.
                LXSystemConfig config = null;
                if(system != null) {
                    config = system.getConfig();
                }
                isFanOnlyActive = ZoneStatusChecks.isZoneFanActive(zoneId, zonesWrapper, config);
                isAllergenActive = ZoneStatusChecks.isZoneAllergenFanActive(zoneId, zonesWrapper, config);

                // The order of these adds is the display order, and PUREAIR_S heads the list when
                // present.
                if (hasPureAirDisplay) {
                    leftStatusItems.add(StatusItemType.PUREAIR_S);
                }
                if (isZoneWaiting) {
                    leftStatusItems.add(StatusItemType.TRANSITION);
                }
                if (isHeating) {
                    leftStatusItems.add(StatusItemType.HEATING);
                }
                if (isCooling) {
                    leftStatusItems.add(StatusItemType.COOLING);
                }
                if (isHumidifying) {
                    leftStatusItems.add(StatusItemType.HUMID);
                }
                if (isDehumifidying) {
                    leftStatusItems.add(StatusItemType.DEHUMID);
                }
                if (isEmerHeat) {
                    leftStatusItems.add(StatusItemType.EMER_HEAT);
                }
                if (isHeatMode) {
                    leftStatusItems.add(StatusItemType.AUX_HEAT);
                }
                if (isTransSched) {
                    leftStatusItems.add(StatusItemType.TRANS_SCHED);
                }
                if (isAmbient) {
                    leftStatusItems.add(StatusItemType.AMBIENT);
                }
                if (isDefrosting) {
                    leftStatusItems.add(StatusItemType.DEFROSTING);
                }
                // Only the three listed fan modes add an entry; any other mode value adds nothing.
                if (isFanOnlyActive) {
                    LXPeriod.LXFanMode fanMode = ZoneHelper.getFanMode(zoneId, zonesWrapper);
                    switch (fanMode) {
                        case FANMODECIRCULATE:
                            leftStatusItems.add(StatusItemType.FAN_CIRC);
                            break;
                        case FANMODEON:
                            leftStatusItems.add(StatusItemType.FAN_ON);
                            break;
                        case FANMODEAUTO:
                            leftStatusItems.add(StatusItemType.FAN_AUTO);
                            break;
                    }
                }
                if (isAllergenActive) {
                    leftStatusItems.add(StatusItemType.ALLERGEN);
                }

            }
        }
        // Skipped until setLeftListView has created the adapter.
        if (leftAdapter != null) {
            leftAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the left adapter over this panel and leftStatusItems and attaches it to lv; from then
     * on, refreshLeftStatus notifies it after each rebuild.
     */
    public void setLeftListView(ListView lv) {
        leftListView = lv;
        leftAdapter = new LeftStatusAdapter(this, lv.getContext(),
                R.layout.left_status_single_line_view, leftStatusItems);
        leftListView.setAdapter(leftAdapter);
    }

    /**
     * Returns false only when the entry at index is PUREAIR_S. An empty list returns true without
     * reading, and a non-empty list with index out of range throws from get.
     */
    public boolean isNotPureAirSAt(int index) {
        if(leftStatusItems != null && leftStatusItems.size() > 0
                && leftStatusItems.get(index) == StatusItemType.PUREAIR_S) {
            return false;
        }
        return true;
    }

    /**
     * Rebuilds rightStatusItems for zoneId of systemId. Offline or in away mode the list stays
     * empty. Otherwise hold entries come first and coast entries follow. For example, a scheduled
     * zone held until the next period while cooling coasts gives [SCHED_HOLD_PERIOD, COAST_COOL].
     * Both branches notify the adapter once it exists.
     */
    public void refreshRightStatus(int zoneId, String systemId) {
        this.zoneIndex2 = zoneId;
        this.systemId = systemId;
        rightStatusItems.clear();
        if (!LMApplication.getInstance().hasInternetConnection()) {
            if (rightAdapter != null) {
                rightAdapter.notifyDataSetChanged();
            }
        } else {

            LXZonesWrapper zonesWrapper = (LXZonesWrapper) LXModelManager.getInstance().getNodeWithSysId(systemId, "zones");
            LXOccupancy occupancy = (LXOccupancy) LXModelManager.getInstance().getNodeWithSysId(systemId, "occupancy");
            // Reads this.systemId, which was set from the parameter above, so it is the same id as
            // the other lookups.
            ArrayList equipmentsWrapper = (ArrayList) LXModelManager.getInstance().getNodeWithSysId(this.systemId, "equipments/equipments");

            boolean schedHoldPeriod = false;
            boolean schedHoldTime = false;

            // The temperature unit is used only by the coast calculations below.
            LXTemperatureUnit tempUnit = DeviceProfile.getTemperatureUnit(systemId);
            boolean isAwayMode = ZoneHelper.isAwayOccupancy(occupancy);
            boolean hasSchedule = ZoneHelper.hasSchedule(zoneId, zonesWrapper);
            // Hold checks run only for a zone with a schedule while occupancy is not away;
            // otherwise both hold flags stay false.
            if (hasSchedule && !isAwayMode) {
                schedHoldPeriod = ZoneStatusChecks.isHoldNextPeriod(zoneId, zonesWrapper);
                schedHoldTime = ZoneStatusChecks.isTimedHold(zoneId, zonesWrapper);
            }

            // Coast flags are computed in every mode, but they only add entries when occupancy is
            // not away.
            boolean coolCoast = ThermostatUtil.getCoolCoast(ZoneHelper.findZoneById(zoneId, zonesWrapper), equipmentsWrapper, tempUnit);
            boolean heatCoast = ThermostatUtil.getHeatCoast(ZoneHelper.findZoneById(zoneId, zonesWrapper), equipmentsWrapper, tempUnit);

            if (!isAwayMode)
            {
                if (schedHoldPeriod) {
                    rightStatusItems.add(RightStatusType.SCHED_HOLD_PERIOD);
                }
                if (schedHoldTime) {
                    rightStatusItems.add(RightStatusType.SCHED_HOLD_TIME);
                }
                if (coolCoast) {
                    rightStatusItems.add(RightStatusType.COAST_COOL);
                }
                if (heatCoast) {
                    rightStatusItems.add(RightStatusType.COAST_HEAT);
                }
            }
            if (rightAdapter != null) {
                rightAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds the right adapter over this panel and rightStatusItems and attaches it to lv; from
     * then on, refreshRightStatus notifies it after each rebuild.
     */
    public void setRightListView(ListView lv) {
        rightListView = lv;
        rightAdapter = new RightStatusAdapter(this, lv.getContext(),
                R.layout.right_status_view, rightStatusItems);
        rightListView.setAdapter(rightAdapter);
    }
}
