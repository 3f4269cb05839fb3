/*
 * Fragment drawing one zone as a small cell: a horseshoe image, an away icon, a status line, the
 * zone name and the temperature. It reads the zone and occupancy data from LXModelManager and the
 * system from SystemApi. onCreateView binds the views and fetches SystemApi, and onResume then
 * redraws every part. newInstance sets the home id, zone index and system id. A tap on the
 * horseshoe reaches the public listener through ZoneCellClickListener.
 */
package com.brinoren.lx_ic3_mobile.my_homes;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.LMApplication;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.SystemApi;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXOccupancy;
import com.cynebex.ic3.mobile.model.LXPresence;
import com.cynebex.ic3.mobile.model.LXSystem;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.cynebex.ic3.mobile.model.LXZones;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;
import com.daltatix.commoncode.java.schedule.ZoneHelper;
import com.daltatix.commoncode.java.schedule.ZoneStatusChecks;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class ZoneCellFragment extends Fragment {

    public static final String TAG = ZoneCellFragment.class.getSimpleName();

    private SystemApi systemManager;

    //Views.
    private ImageView horseshoeIcon;
    private ImageView awayIcon;
    private TextView temperatureLabel;
    private TextView topLabel;
    private TextView bottomLabel;
    private TextView tildaLabel;

    /**
     * These three are set only by newInstance and are read by every update method and by the click
     * listener.
     */
    String homeId;
    int zoneIndex;
    String systemId;
    /**
     * May stay null. ZoneCellClickListener checks for null before calling it.
     */
    public ZoneSelectionCallback listener;

    public static ZoneCellFragment newInstance(String homeId, int zoneIndex, String systemId) {
        ZoneCellFragment fragment = new ZoneCellFragment();
        fragment.homeId = homeId;
        fragment.zoneIndex = zoneIndex;
        fragment.systemId = systemId;

        return fragment;
    }

    private void bindClickListeners() {
        // Must run after bindViews, because horseshoeIcon is null until then.
        horseshoeIcon.setOnClickListener(new ZoneCellClickListener(this));
    }

    /*
	 * Associates references with their respective components in the scene.
	 * This is accomplished through the 'R' file, in this case through 'R.id.name_here'
	 */
    private void bindViews(View v) {
        horseshoeIcon = (ImageView) v.findViewById(R.id.little_horseshoe);
        awayIcon = (ImageView) v.findViewById(R.id.away_icon);
        temperatureLabel = (TextView) v.findViewById(R.id.temp_label);
        topLabel = (TextView) v.findViewById(R.id.top_label);
        bottomLabel = (TextView) v.findViewById(R.id.bottom_label);
        tildaLabel = (TextView) v.findViewById(R.id.tilda_label);
    }

    /**
     * Picks the little horseshoe image for this zone from its heating and
     * cooling state, or the offline image when the system is unavailable.
     */
    private void updateHorseshoe() {
        LXModelManager modelManager = LXModelManager.getInstance();
        LXZones.LXZonesWrapper data = (LXZones.LXZonesWrapper) modelManager.getNodeWithSysId(systemId, "zones");
        boolean isHeating = ZoneStatusChecks.isZoneHeating(zoneIndex, data);
        boolean isCooling = ZoneStatusChecks.isZoneCooling(zoneIndex, data);

        LXSystem system = systemManager.getSystem(systemId);
        // Unavailable means a bus fault, an offline presence status, or no internet connection.
        boolean isUnavailable = ZoneStatusChecks.hasRsbusFault(system) || LXFrameworkApplication.getInstance()
                .getHomeApi().getPresenceStatus(systemId) == LXPresence.LXStatus.STATUSOFFLINE || !LMApplication.getInstance().hasInternetConnection();

        // Unavailable outranks everything else. Heating is checked before cooling, so a zone
        // reporting both shows heat.
        if (system == null || isUnavailable) {
            AppLog.debug(TAG, "Showing little HS unavailable");
            horseshoeIcon.setImageResource(R.drawable.myhomes_horseshoe_offline);
        } else {
            if (isHeating) {
                AppLog.debug(TAG, "Showing little HS heat");
                horseshoeIcon.setImageResource(R.drawable.myhomes_horseshoe_heat);
            } else if (isCooling) {
                AppLog.debug(TAG, "Showing little HS cool");
                horseshoeIcon.setImageResource(R.drawable.myhomes_horseshoe_cool);
            } else {
                AppLog.debug(TAG, "Showing little HS inactive");
                horseshoeIcon.setImageResource(R.drawable.myhomes_horseshoe_unactive);
            }
        }
    }

    private void updateAwayIcon() {
        LXModelManager manager = LXModelManager.getInstance();
        LXOccupancy occupancy = (LXOccupancy) manager.getNodeWithSysId(systemId, "occupancy");
        // The icon is GONE rather than INVISIBLE when not away, so it takes no space in the cell.
        if (ZoneHelper.isAwayOccupancy(occupancy)) {
            awayIcon.setVisibility(View.VISIBLE);
        } else {
            awayIcon.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateTopLabel() {
        LXSystem system = systemManager.getSystem(systemId);
        boolean isUnavailable = ZoneStatusChecks.hasRsbusFault(system) || LXFrameworkApplication.getInstance()
                .getHomeApi().getPresenceStatus(systemId) == LXPresence.LXStatus.STATUSOFFLINE;
        boolean hasWarnings = systemManager.isAwayModePending(systemId);

        // With no internet or no system the label is hidden first. That is why isUnavailable here
        // leaves out the internet check.
        if (!LMApplication.getInstance().hasInternetConnection() || system == null) {
            topLabel.setVisibility(View.INVISIBLE);
            return;
        }

        // Offline outranks a pending away mode. With neither, the label is hidden but keeps its
        // space.
        if (isUnavailable) {
            topLabel.setVisibility(View.VISIBLE);
            topLabel.setText("offline");
        } else if (hasWarnings) {
            topLabel.setVisibility(View.VISIBLE);
            LXSystemConfig.LXLanguage sysLanguage = DeviceProfile.getSystemLanguage(systemId);
            topLabel.setText(DisplayText.getText(MessageId.MSG_ID_2544, sysLanguage));
        } else {
            topLabel.setVisibility(View.INVISIBLE);
        }
    }

    private void updateBottomLabel() {
        LXModelManager manager = LXModelManager.getInstance();
        LXZones.LXZonesWrapper zones = (LXZones.LXZonesWrapper) manager.getNodeWithSysId(systemId, "zones");
        LXZones zone = ZoneHelper.findZoneById(zoneIndex, zones);
        LXSystem system = systemManager.getSystem(systemId);

        String zoneName = "";

        // Central zoning shows the system's configured name instead of a zone name. Without a
        // system, or with no zone for zoneIndex, the label is blank.
        if (system != null && ZoneHelper.isCentralZoning(system)) {
            zoneName = (String) manager.getNodeWithSysId(systemId, "system/config/name");
        } else if (system != null && zone != null) {
            zoneName = ZoneHelper.getZoneName(zone.getId(), zones);
        }

        bottomLabel.setText(zoneName);
    }

    /**
     * Shows this zone's temperature in the system's temperature unit.
     */
    @SuppressLint("SetTextI18n")
    private void updateTemperature() {
        LXSystem system = systemManager.getSystem(systemId);
        boolean isUnavailable = ZoneStatusChecks.hasRsbusFault(system) || LXFrameworkApplication.getInstance()
                .getHomeApi().getPresenceStatus(systemId) == LXPresence.LXStatus.STATUSOFFLINE || !LMApplication.getInstance().hasInternetConnection();

        // Any unavailable state hides the number and shows "~" in its place.
        if (system == null || isUnavailable) {
            temperatureLabel.setVisibility(View.GONE);
            tildaLabel.setVisibility(View.VISIBLE);
            tildaLabel.setText("~");
        } else {
            LXModelManager modelManager = LXModelManager.getInstance();
            LXZones.LXZonesWrapper data = (LXZones.LXZonesWrapper) modelManager.getNodeWithSysId(systemId, "zones");
            LXSystemConfig.LXTemperatureUnit temperatureUnit = DeviceProfile.getTemperatureUnit(systemId);
            double temp = ZoneHelper.getZoneTemperature(zoneIndex, data, temperatureUnit);

            // -2048.0 marks a temperature that is not available.
            boolean tempTrapSet = (temp == -2048.0);

            // The not-available marker shows "--" instead of a number.
            if (tempTrapSet) {
                tildaLabel.setText("--");
                temperatureLabel.setVisibility(View.GONE);
                tildaLabel.setVisibility(View.VISIBLE);
            } else {
                temperatureLabel.setVisibility(View.VISIBLE);
                tildaLabel.setVisibility(View.INVISIBLE);

                // Fahrenheit shows whole degrees and Celsius one decimal, both truncated toward
                // zero. For example, 72.9 gives "72°", 22.37 gives "22.3°" and -3.78 gives
                // "-3.7°". Fahrenheit uses the larger text size on both tablet and phone.
                if (temperatureUnit == LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF) {
                    temperatureLabel.setText(fahrenheitFormat().format(temp) + "\u00b0");

                    if (DeviceProfile.isTablet()) {
                        temperatureLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 75);
                    } else {
                        temperatureLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 38);
                    }
                } else {
                    temperatureLabel.setText(celsiusFormat().format(temp) + "\u00b0");
                    if (DeviceProfile.isTablet()) {
                        temperatureLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 50);
                    } else {
                        temperatureLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
                    }
                }
            }
        }
    }

    /**
     * A new formatter is built on each call. The pattern and the digit limits both give zero
     * decimals, rounded down.
     */
    private DecimalFormat fahrenheitFormat() {
        DecimalFormat df = new DecimalFormat("#0");
        df.setMinimumFractionDigits(0);
        df.setMaximumFractionDigits(0);
        df.setRoundingMode(RoundingMode.DOWN);
        return df;
    }

    /**
     * One fixed decimal, so 21 shows as "21.0".
     */
    private DecimalFormat celsiusFormat() {
        DecimalFormat df = new DecimalFormat("#0.0");
        df.setMinimumFractionDigits(1);
        df.setMaximumFractionDigits(1);
        df.setRoundingMode(RoundingMode.DOWN);
        return df;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle inSavedState) {
        // The layout is not attached here, because the container adds the returned view itself.
        View v = inflater.inflate(R.layout.zone_cell, container, false);
        bindViews(v);
        bindClickListeners();

        // Set here so it exists before onResume calls the update methods, which all use it.
        systemManager = LXFrameworkApplication.getInstance().getSystemApi();
        if (DeviceProfile.isNotificationsEnabled) {
            //Setting Automation Values.
            AutomationUtil.setAutomationLabels(v, "Z" + String.valueOf(zoneIndex + 1));
        }

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every part of the cell is redrawn from current data on each resume. Nothing else in this
        // fragment refreshes it.
        updateHorseshoe();
        updateAwayIcon();
        updateTopLabel();
        updateBottomLabel();
        updateTemperature();
    }

}
