/*
 * Shows one zone of a system as a dial (LMHorseShoe) with the current temperature, a mode label
 * and a humidity reading, and sends set point edits made on the dial back to the system.
 * newInstance stores the zone and system ids and the temperature unit. onCreateView inflates a
 * Fahrenheit, Celsius or offline layout and binds its views. onResume registers for EventBus
 * events and redraws, and onPause unregisters. Every refresh reads the latest zones, occupancy and
 * status nodes from LXModelManager by system id. Dial callbacks run onEditingStarted, onReset,
 * onUpdate and onEditingFinished, and saveSetpoints either posts a ScheduleHoldRunnable or calls
 * ZoneApi or SystemApi with only the values that changed.
 */
package com.brinoren.lx_ic3_mobile.home;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.LMApplication;
import com.brinoren.lx_ic3_mobile.ScreenSize;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.SystemApi;
import com.cynebex.ic3.mobile.framework.ZoneApi;
import com.cynebex.ic3.mobile.framework.common.LXEventType;
import com.cynebex.ic3.mobile.framework.common.LXResponse.LXRetrieveEvent;
import com.cynebex.ic3.mobile.framework.constants.LXConstants.LXInternetConnectionEvent;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXOccupancy;
import com.cynebex.ic3.mobile.model.LXPeriod;
import com.cynebex.ic3.mobile.model.LXPresence;
import com.cynebex.ic3.mobile.model.LXSchedules;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.cynebex.ic3.mobile.model.LXZones;
import com.cynebex.ic3.mobile.framework.common.LXResponse;
import com.cynebex.ic3.mobile.framework.constants.LXConstants;
import com.cynebex.ic3.mobile.model.LXPeriod.LXSystemMode;
import com.cynebex.ic3.mobile.model.LXPresence.LXStatus;
import com.cynebex.ic3.mobile.model.LXSchedules.LXSchedulesWrapper;
import com.cynebex.ic3.mobile.model.LXSystem;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXTemperatureUnit;
import com.cynebex.ic3.mobile.model.LXZoneConfig;
import com.cynebex.ic3.mobile.model.LXZones.LXZonesWrapper;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;
import com.daltatix.commoncode.java.help.OccupancyMode;
import com.daltatix.commoncode.java.help.SwitchState;
import com.daltatix.commoncode.java.help.ThermostatHelper;
import com.daltatix.commoncode.java.deviceparam.DeviceData;
import com.daltatix.commoncode.java.deviceparam.DeviceParamInfo;
import com.daltatix.commoncode.java.deviceparam.DeviceType;
import com.daltatix.commoncode.java.deviceparam.SystemParameterId;
import com.daltatix.commoncode.java.schedule.ModeLabels;
import com.daltatix.commoncode.java.schedule.ScheduleUtils;
import com.daltatix.commoncode.java.schedule.ZoneHelper;
import com.daltatix.commoncode.java.schedule.ZoneStatusChecks;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment implements PanelCallbacks so the dial can report edit start, reset, update and
 * finish back to it. bindViews assigns the listener.
 */
public class ZoneFragment extends Fragment implements PanelCallbacks {
    public static final String logTag = ZoneFragment.class.getSimpleName();
    /**
     * Zone index passed to every ZoneHelper and ZoneStatusChecks call, so the fragment reads that
     * zone's entry out of the shared zones wrapper.
     */
    public int zoneId;
    /**
     * Optional host callback, null-checked before each use. registerBus at edit start and
     * onCenterEdit plus unregisterBus at edit end always come in that pairing.
     */
    public HomeEditModeCallbacks listener;

    /**
     * Key for every LXModelManager lookup and every API call. It is set only by newInstance.
     */
    String systemId;
    /**
     * Both APIs are fetched in onCreateView, so any refresh or save that uses them must run after
     * the view exists.
     */
    ZoneApi zoneApi;
    SystemApi systemApi;
    /**
     * Bound in bindViews. Most methods dereference it without a check, so they rely on
     * onCreateView having run first.
     */
    LMHorseShoe horseShoe;
    private TextView currentTempView; // "69" Current temp value or "--" for unavailable
    private TextView currentTempDegreeView; // "o" degree symbol or "F" / "C" scale
    private TextView currentTempLabelView; // label shown above the temperature
    private TextView currentTempDecimalView; // decimal value of current temp
    /**
     * Hidden while a set point is being edited and shown again when editing finishes.
     */
    private View modeTitleView;
    private ImageView modeIconView;
    private TextView modeLabelView;
    private ImageView humidityIconView;
    private TextView humidityValueView;
    // whether the Fahrenheit layout is used
    boolean useFahrenheit = true;
    // Font type faces
    private static Typeface boldTypeface, regularTypeface, italicTypeface;

    // System mode of the zone, read when editing begins.
    private LXPeriod.LXSystemMode systemMode;

    /**
     * The unit is read once here. It decides which layout onCreateView inflates and is not read
     * again by this fragment.
     */
    public static ZoneFragment newInstance(int zoneId, String systemId) {
        ZoneFragment zoneFragment = new ZoneFragment();
        zoneFragment.zoneId = zoneId;
        zoneFragment.systemId = systemId;
        LXSystemConfig.LXTemperatureUnit temperatureUnit = DeviceProfile.getTemperatureUnit(zoneFragment.systemId);
        // Any unit other than Fahrenheit, including a null unit, selects the Celsius layout.
        zoneFragment.useFahrenheit = temperatureUnit == LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF;
        return zoneFragment;
    }

    /**
     * Shows a heat set point in the temperature readout while editing. Callers pass
     * horseShoe.getDark() as occupied, so the away palette is used while the dial is drawn dark.
     */
    @SuppressLint("SetTextI18n")
    private void showHeatSetpoint(double heatSetpoint, boolean occupied, boolean feelsLikeMode) {
        if (feelsLikeMode) {
            // In feels-like mode this fixed English label replaces the localized heat set point
            // label.
            currentTempLabelView.setText("make it feel like");
        } else {
            currentTempLabelView.setText(DisplayText.getText(MessageId.MSG_ID_1121, DeviceProfile.getSystemLanguage(systemId)));
        }

        // Only the whole part goes here, rounded toward zero, so 70.5 shows as 70.
        currentTempView.setText(createTempFormat().format(heatSetpoint));

        if (occupied) {
            currentTempView.setTextColor(getResources().getColor(R.color.away_heat_gradient_end));
            currentTempDegreeView.setTextColor(getResources().getColor(R.color.away_heat_gradient_end));
            // The decimal view may be null when the inflated layout has no current_temp_decimal
            // view, so every use of it is guarded.
            if (currentTempDecimalView != null) {
                currentTempDecimalView.setTextColor(getResources().getColor(R.color.away_heat_gradient_end));
            }
        } else {
            currentTempView.setTextColor(getResources().getColor(R.color.heat_gradient_end));
            currentTempDegreeView.setTextColor(getResources().getColor(R.color.heat_gradient_end));
            if (currentTempDecimalView != null) {
                currentTempDecimalView.setTextColor(getResources().getColor(R.color.heat_gradient_end));
            }
        }

        if (currentTempDecimalView != null) {
            // The fraction is computed with BigDecimal.valueOf, which uses the double's shortest
            // string, so 70.5 - 70.0 gives exactly 0.5. Moving the point one place gives 5, and
            // the view shows ".5". A whole value such as 70.0 shows ".0".
            BigDecimal decimal = BigDecimal.valueOf(heatSetpoint).subtract(BigDecimal.valueOf(Math.floor(heatSetpoint)));
            currentTempDecimalView.setText("." + createTempFormat().format(decimal.movePointRight(1)));
        }

    }

    /**
     * Every layout must contain horse_shoe and percent_view, because both are used without null
     * checks here and in sizeHorseShoe. The mode title, mode icon and mode label views must also
     * be present, since they have no fallback.
     */
    private void bindViews(View v) {
        horseShoe = (LMHorseShoe) v.findViewById(R.id.horse_shoe);
        // Routes the dial's editing callbacks to this fragment.
        horseShoe.listener = this;
        currentTempView = (TextView) v.findViewById(R.id.current_temp_value);
        currentTempDegreeView = (TextView) v.findViewById(R.id.current_temp_degree);
        currentTempLabelView = (TextView) v.findViewById(R.id.current_temp_label);
        currentTempDecimalView = (TextView) v.findViewById(R.id.current_temp_decimal);
        modeTitleView = v.findViewById(R.id.mode_title_view);
        modeIconView = (ImageView) v.findViewById(R.id.mode_icon);
        modeLabelView = (TextView) v.findViewById(R.id.mode_label);
        humidityIconView = (ImageView) v.findViewById(R.id.humidity_icon);
        humidityValueView = (TextView) v.findViewById(R.id.humidity_value);
        // The offline layout has no temperature views, so use detached placeholders
        if (currentTempView == null) {
            currentTempView = new TextView(getActivity());
            currentTempDegreeView = new TextView(getActivity());
            currentTempLabelView = new TextView(getActivity());
            currentTempDecimalView = new TextView(getActivity());
            humidityIconView = new ImageView(getActivity());
            humidityValueView = new TextView(getActivity());
        }
    }

    /**
     * Picks text sizes in dp, and the margins of the degree and decimal views, from the screen
     * class, from whether a decimal part is shown, and from the length of the shown string. Screen
     * classes not listed keep the sizes from the layout XML.
     */
    private void applyTextSizes(String currTemp, boolean useFah) {

        boolean useFahOnly = false;
        // if zone is Fahrenheit or the layout has no decimal view
        if (useFah || currentTempDecimalView == null) {
            useFahOnly = true;
        }


        ScreenSize screenSize = DeviceProfile.getScreenClass();
        PercentRelativeLayout.LayoutParams lp2 = (PercentRelativeLayout.LayoutParams) currentTempDegreeView.getLayoutParams();
        PercentRelativeLayout.LayoutParams lp3 = null;

        if (lp2 != null) {
            if (!useFahOnly) {
                // lp3 is only needed, and only read, in the Celsius branches for LARGE_PHONE_414.
                lp3 = (PercentRelativeLayout.LayoutParams) currentTempDecimalView.getLayoutParams();
            }
            // Strings of one or two characters, such as "72" or "--", use this table. Three or
            // more, such as "100", use the second table, whose values differ only for
            // LARGE_PHONE_414.
            if (currTemp.length() < 3) {
                switch (screenSize) {
                    case SMALL_PHONE_320: {
                        if (useFahOnly) {
                            currentTempView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 108);
                            currentTempDegreeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 50);
                        } else {
                            currentTempView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 90);
                            currentTempDegreeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 42);
                            currentTempDecimalView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 40);
                        }
                    }
                    break;
                    case MEDIUM_PHONE_375: {
                        if (useFahOnly) {
                            currentTempView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 135);
                            currentTempDegreeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 60);
                            // Margins are converted by DeviceProfile.toPixels and truncated toward
                            // zero by the int cast. The new params take effect only once they are
                            // set back on the view.
                            lp2.setMargins((int) DeviceProfile.toPixels(-22), (int) DeviceProfile.toPixels(-5), 0, 0);
                            currentTempDegreeView.setLayoutParams(lp2);
                        } else {
                            currentTempView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 110);
                            currentTempDegreeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 50);
                            lp2.setMargins((int) DeviceProfile.toPixels(-2), (int) DeviceProfile.toPixels(-5), 0, 0);
                            currentTempDegreeView.setLayoutParams(lp2);
                            currentTempDecimalView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 50);
                        }
                    }
                    break;
                    case LARGE_PHONE_414: {
                        if (useFahOnly) {
                            currentTempView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 146);
                            currentTempDegreeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 62);
                            lp2.setMargins((int) DeviceProfile.toPixels(-24), (int) DeviceProfile.toPixels(5), 0, 0);
                            currentTempDegreeView.setLayoutParams(lp2);
                        } else {
                            currentTempView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 120);
                            currentTempDegreeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 52);
                            if (lp2 != null) {
                                lp2.setMargins((int) DeviceProfile.toPixels(4), (int) DeviceProfile.toPixels(5), 0, 0);
                                currentTempDegreeView.setLayoutParams(lp2);
                            }
                            currentTempDecimalView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 50);
                            // Shifts the decimal view left and lifts it with a bottom margin, so
                            // the ".5" sits next to the larger whole number on the widest phones.
                            lp3.setMargins((int) DeviceProfile.toPixels(-20), 0, 0, (int) DeviceProfile.toPixels(20));
                            currentTempDecimalView.setLayoutParams(lp3);
                        }
                    }
                    break;
                    default:
                        break;
                }
            } else {
                // Longer strings such as "100" or "-10" get their own large-phone sizes. Small and
                // medium phones use the same values as in the short case.
                switch (screenSize) {
                    case SMALL_PHONE_320: {
                        if (useFahOnly) {
                            currentTempView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 108);
                            currentTempDegreeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 50);
                        } else {
                            currentTempView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 90);
                            currentTempDegreeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 42);
                            currentTempDecimalView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 40);
                        }
                    }
                    break;
                    case MEDIUM_PHONE_375: {
                        if (useFahOnly) {
                            currentTempView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 135);
                            currentTempDegreeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 60);
                            lp2.setMargins((int) DeviceProfile.toPixels(-22), (int) DeviceProfile.toPixels(-5), 0, 0);
                            currentTempDegreeView.setLayoutParams(lp2);
                        } else {
                            currentTempView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 110);
                            currentTempDegreeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 50);
                            lp2.setMargins((int) DeviceProfile.toPixels(-2), (int) DeviceProfile.toPixels(-5), 0, 0);
                            currentTempDegreeView.setLayoutParams(lp2);
                            currentTempDecimalView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 50);
                        }
                    }
                    break;
                    case LARGE_PHONE_414: {
                        if (useFahOnly) {
                            currentTempView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 146);
                            currentTempDegreeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 70);
                            lp2.setMargins((int) DeviceProfile.toPixels(-22), (int) DeviceProfile.toPixels(-5), 0, 0);
                            currentTempDegreeView.setLayoutParams(lp2);
                        } else {
                            currentTempView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 123);
                            currentTempDegreeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 69);
                            lp2.setMargins((int) DeviceProfile.toPixels(2), (int) DeviceProfile.toPixels(-5), 0, 0);
                            currentTempDegreeView.setLayoutParams(lp2);
                            currentTempDecimalView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 50);
                            lp3.setMargins((int) DeviceProfile.toPixels(-20), 0, 0, (int) DeviceProfile.toPixels(20));
                            currentTempDecimalView.setLayoutParams(lp3);
                        }
                    }
                    break;
                    default:
                        break;
                }
            }
        }
    }


    /**
     * Cool counterpart of showHeatSetpoint. It uses a different label message and the cool
     * palette, with blue_set_point_color when not dark.
     */
    @SuppressLint("SetTextI18n")
    private void showCoolSetpoint(double coolSetpoint, boolean occupied, boolean feelsLikeMode) {
        if (feelsLikeMode) {
            currentTempLabelView.setText("make it feel like");
        } else {
            currentTempLabelView.setText(DisplayText.getText(MessageId.MSG_ID_1122, DeviceProfile.getSystemLanguage(systemId)));
        }

        currentTempView.setText(createTempFormat().format(coolSetpoint));

        if (occupied) {
            currentTempView.setTextColor(getResources().getColor(R.color.away_cool_gradient_end));
            currentTempDegreeView.setTextColor(getResources().getColor(R.color.away_cool_gradient_end));
            if (currentTempDecimalView != null) {
                currentTempDecimalView.setTextColor(getResources().getColor(R.color.away_cool_gradient_end));
            }
        } else {
            currentTempView.setTextColor(getResources().getColor(R.color.blue_set_point_color));
            currentTempDegreeView.setTextColor(getResources().getColor(R.color.blue_set_point_color));
            if (currentTempDecimalView != null) {
                currentTempDecimalView.setTextColor(getResources().getColor(R.color.blue_set_point_color));
            }
        }

        if (currentTempDecimalView != null) {
            // Same fraction step as for heat, so 24.5 shows as "24" followed by ".5".
            BigDecimal decimal = BigDecimal.valueOf(coolSetpoint).subtract(BigDecimal.valueOf(Math.floor(coolSetpoint)));
            currentTempDecimalView.setText("." + createTempFormat().format(decimal.movePointRight(1)));
        }
    }

    // Set the image to a fixed width.
    private void sizeHorseShoe(View view) {
        // The screen class width is treated as dp and scaled by the display density. For example,
        // 300 at density 2.0 gives 600 px, used for both sides of a square.
        ScreenSize screenSize = DeviceProfile.getScreenClass();
        int viewWidthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, screenSize.getWidth(), getResources().getDisplayMetrics());

        LinearLayout.LayoutParams lma = new LinearLayout.LayoutParams(viewWidthPx, viewWidthPx);
        horseShoe.setLayoutParams(lma);

        // A separate params object is created for the percent view, so the two views do not share
        // one LayoutParams instance.
        lma = new LinearLayout.LayoutParams(viewWidthPx, viewWidthPx);
        PercentRelativeLayout percentRelativeLayout = (PercentRelativeLayout) view.findViewById(R.id.percent_view);
        percentRelativeLayout.setLayoutParams(lma);
    }


    /**
     * Called from onResume and paired with unregisterEventBus in onPause. EventBus throws if the
     * same subscriber is registered twice, so the calls must stay balanced.
     */
    private void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    private void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }


    /**
     * Redraws the readout from the dial's live values during an edit. It relies on systemMode
     * having been captured by onEditingStarted, because switching on a null enum throws
     * NullPointerException.
     */
    @SuppressLint("SetTextI18n")
    private void updateEditDisplay() {
        Object feelsLikeValue = LXModelManager.getInstance().getNodeWithSysId(systemId, "/system/status/feelsLikeMode");
        boolean feelsLikeMode = false;
        if (feelsLikeValue != null)
            feelsLikeMode = (boolean) feelsLikeValue;

        // This needs to be the values from horseshoe as this is where we are actually editing the values
        boolean occupied = horseShoe.getDark();
        double heatSetpoint = horseShoe.getLeftProgress();
        double coolSetPoint = horseShoe.getRightProgress();
        double singleSetpoint = horseShoe.getCenterProgress();

        // The left knob shows the heat set point and the right knob the cool set point. The center
        // knob depends on the zone's mode, and any other draw mode leaves the readout as it was.
        switch (horseShoe.getDrawMode()) {
            case EDIT_LEFT:
                showHeatSetpoint(heatSetpoint, occupied, feelsLikeMode);
                break;
            case EDIT_RIGHT:
                showCoolSetpoint(coolSetPoint, occupied, feelsLikeMode);
                break;
            case EDIT_CENTER:
                switch (systemMode) {
                    case SYSTEMMODEHEAT:
                    case SYSTEMMODEEMERGENCYHEAT:
                        showHeatSetpoint(heatSetpoint, occupied, feelsLikeMode);
                        break;
                    case SYSTEMMODECOOL:
                        showCoolSetpoint(coolSetPoint, occupied, feelsLikeMode);
                        break;
                    // In heat-and-cool mode the center knob is the single set point. It is shown
                    // in purple with its own label, and no feels-like or away variant is applied.
                    case SYSTEMMODEHEATANDCOOL: {
                        currentTempLabelView.setText(DisplayText.getText(MessageId.MSG_ID_1109, DeviceProfile.getSystemLanguage(systemId)));
                        currentTempView.setText(createTempFormat().format(singleSetpoint));
                        currentTempView.setTextColor(getResources().getColor(R.color.purple_text));
                        currentTempDegreeView.setTextColor(getResources().getColor(R.color.purple_text));
                        if (currentTempDecimalView != null) {
                            BigDecimal decimal = BigDecimal.valueOf(singleSetpoint).subtract(BigDecimal.valueOf(Math.floor(singleSetpoint)));
                            currentTempDecimalView.setText("." + createTempFormat().format(decimal.movePointRight(1)));
                            currentTempDecimalView.setTextColor(getResources().getColor(R.color.purple_text));
                        }
                    }
                    break;
                    // Off mode, or any unlisted mode, only logs. The readout keeps whatever it
                    // showed before.
                    default:
                        //Anything else is not supported
                        AppLog.error(logTag, "unsupported system mode: " + systemMode);
                }
            default:
                break;
        }
    }

    /**
     * A new formatter is built on each call. Rounding DOWN truncates toward zero, so 72.9 gives
     * "72" and -3.5 gives "-3", and the sign stays with the whole part.
     */
    private DecimalFormat createTempFormat() {
        // Always round down so 68.9 shows as 68 and not 69.
        DecimalFormat format = new DecimalFormat("#0");
        format.setMinimumFractionDigits(0);
        format.setMaximumFractionDigits(0);
        format.setRoundingMode(RoundingMode.DOWN);
        return format;
    }

    /**
     * Sends the dial's values after an edit. It is called from onEditingFinished, and from
     * onUpdate when not editing. A schedule-driven zone hands off to ScheduleHoldRunnable;
     * otherwise the dial is compared with the model and only what changed is sent.
     */
    private void saveSetpoints() {

        //Getting a few stateful things
        LXZones.LXZonesWrapper zonesWrapper = (LXZones.LXZonesWrapper) LXModelManager.getInstance().getNodeWithSysId(systemId,
                "zones");
        LXOccupancy occupancy = (LXOccupancy) LXModelManager.getInstance().getNodeWithSysId(systemId,
                "occupancy");

        boolean isAway = ZoneHelper.isAwayOccupancy(occupancy);

        boolean hasSchedule = ZoneHelper.hasSchedule(zoneId, zonesWrapper);
        boolean isOverridePermanent = ZoneStatusChecks.isHoldNextPeriod(zoneId, zonesWrapper);
        boolean isTemporaryHold = ZoneStatusChecks.isTimedHold(zoneId, zonesWrapper);
        // For example, not away, with a schedule, no hold-next-period and no timed hold gives
        // temporary = true. Being away, or any existing hold, takes the direct save path instead.
        boolean temporary = !isAway && hasSchedule && !isOverridePermanent && !isTemporaryHold;

        // Hand set point changes made while a schedule is active to the hold handler
        if (temporary) {
            // Needs an attached activity for its main looper. Posting runs the runnable after the
            // current dial callback returns, on the UI thread.
            Handler handler = new Handler(getActivity().getMainLooper());
            handler.post(new ScheduleHoldRunnable(this));

        } else {
            // Otherwise just save the set points as normal.
            Boolean singleSetpoint = (Boolean) LXModelManager.getInstance().getNodeWithSysId(systemId,
                    "/system/status/singleSetpointMode");
            if (singleSetpoint == null)
                singleSetpoint = false;

            LXSystemConfig.LXTemperatureUnit systemTempUnit = DeviceProfile.getTemperatureUnit(systemId);
            double currentHeatSetPoint = ZoneHelper.getHeatSetpoint(zoneId, zonesWrapper, systemTempUnit);
            double currentCoolSetPoint = ZoneHelper.getCoolSetpoint(zoneId, zonesWrapper, systemTempUnit);
            double currentSingleSetPoint = ZoneHelper.getSetpoint(zoneId, zonesWrapper, systemTempUnit);
            // This local shadows the field and is read fresh from the model, not taken from the
            // value captured when editing began.
            LXPeriod.LXSystemMode systemMode = ZoneHelper.getSystemMode(zoneId, zonesWrapper);

            // Only transmit the setpoint(s) that changed.
            boolean hspChanged = currentHeatSetPoint != horseShoe.getLeftProgress();
            boolean cspChanged = currentCoolSetPoint != horseShoe.getRightProgress();

            //Handle set points different when system is in away mode.
            if (isAway && (hspChanged || cspChanged)) {
                systemApi.setAwaySetpoints(systemId, horseShoe.getLeftProgress(), horseShoe.getRightProgress());
            } else {
                switch (systemMode) {
                    case SYSTEMMODEHEAT:
                    case SYSTEMMODEEMERGENCYHEAT:
                        // Heat: in single-set-point mode the left knob is compared with the single
                        // set point and sent as the supply set point. Otherwise a changed heat
                        // value is sent with the model's cool value unchanged. For example, model
                        // 68/75 with the left knob at 70 sends 70/75.
                        boolean hasNewHeatSetPoint = currentSingleSetPoint != horseShoe.getLeftProgress();
                        if (singleSetpoint && hasNewHeatSetPoint) {
                            zoneApi.setSupplySetpoint(systemId, zoneId, horseShoe.getLeftProgress());
                        } else if (hspChanged && !singleSetpoint) {
                            zoneApi.setHeatCoolSetpoints(systemId, zoneId, horseShoe.getLeftProgress(), currentCoolSetPoint, isAway);
                        }
                        break;
                    case SYSTEMMODECOOL:
                        // The two ifs test opposite singleSetpoint values, so at most one call is
                        // made.
                        boolean hasNewCoolSetPoint = currentSingleSetPoint != horseShoe.getRightProgress();
                        if (singleSetpoint && hasNewCoolSetPoint) {
                            zoneApi.setSupplySetpoint(systemId, zoneId, horseShoe.getRightProgress());
                        }
                        if (cspChanged && !singleSetpoint) {
                            zoneApi.setHeatCoolSetpoints(systemId, zoneId, currentHeatSetPoint, horseShoe.getRightProgress(), isAway);
                        }

                        break;
                    case SYSTEMMODEHEATANDCOOL:
                        // Heat-and-cool: single-set-point mode sends only the center knob.
                        // Otherwise each changed side is sent and the unchanged side is taken from
                        // the model. Off and other modes send nothing.
                        if (singleSetpoint) {
                            boolean hasNewAutoSetPoint = currentSingleSetPoint != horseShoe.getCenterProgress();
                            if (hasNewAutoSetPoint) {
                                zoneApi.setSupplySetpoint(systemId, zoneId, horseShoe.getCenterProgress());
                            }
                        } else if (hspChanged && cspChanged) {
                            zoneApi.setHeatCoolSetpoints(systemId, zoneId, horseShoe.getLeftProgress(), horseShoe.getRightProgress(), isAway);
                        } else if (hspChanged) {
                            zoneApi.setHeatCoolSetpoints(systemId, zoneId, horseShoe.getLeftProgress(), currentCoolSetPoint, isAway);
                        } else if (cspChanged) {
                            zoneApi.setHeatCoolSetpoints(systemId, zoneId, currentHeatSetPoint, horseShoe.getRightProgress(), isAway);
                        }

                        break;
                    default:
                        break;
                }
            }
        }
        // getString needs an attached fragment. The event is tracked even when no value differed
        // and nothing was sent.
        if (isAdded()) {
            LMApplication.getInstance().trackEvent(getString(R.string.c_set_points),
                    getString(R.string.a1_modified), getString(R.string.l1_set_points_modified));
        }
    }

    /**
     * Hides the mode title and humidity so the readout area shows the set point being edited. The
     * zone's mode must be read before updateEditDisplay, which switches on it for the center knob.
     */
    @Override
    public void onEditingStarted() {
        // The listener shows its edit UI (registerBus) for the length of the edit. onEditingFinished
        // calls onCenterEdit and unregisterBus on the same listener.
        if (listener != null) {
            listener.registerBus();
        }
        modeTitleView.setVisibility(View.INVISIBLE);
        humidityIconView.setVisibility(View.INVISIBLE);
        humidityValueView.setVisibility(View.INVISIBLE);

        // must have the system mode prior to determining how to calculate the view
        LXZones.LXZonesWrapper zones = (LXZones.LXZonesWrapper) LXModelManager.getInstance().getNodeWithSysId(systemId,
                "zones");
        systemMode = ZoneHelper.getSystemMode(zoneId, zones);
        updateEditDisplay();
    }

    /**
     * Does nothing but log when called before onCreateView has bound the dial.
     */
    public void enterEditMode(CellMode mode) {
        if (horseShoe != null) {
            horseShoe.beginEditing(mode);
        } else {
            AppLog.error(logTag, "could not enter edit mode because HorseShoe was null");
        }
    }

    /**
     * Skipped when detached. Order matters: the listener is told first, the hidden views come
     * back, updateCurrentTemp restores the measured temperature (it does nothing while the dial
     * still reports editing), and then the values are saved.
     */
    @Override
    public void onEditingFinished() {
        if (getActivity() != null) {

            if (listener != null) {
                listener.onCenterEdit();
                listener.unregisterBus();
            }

            modeTitleView.setVisibility(View.VISIBLE);
            humidityIconView.setVisibility(View.VISIBLE);
            humidityValueView.setVisibility(View.VISIBLE);

            updateCurrentTemp();
            saveSetpoints();
        }
    }

    /**
     * A reset redraws the set point readout, but only while an edit is in progress.
     */
    @Override
    public void onReset() {
        if (horseShoe.isEditing()) {
            updateEditDisplay();
        }
    }

    /**
     * Outside an edit the dial's change is saved at once. Changes made during an edit are saved by
     * onEditingFinished.
     */
    @Override
    public void onUpdate() {
        if (!horseShoe.isEditing()) {
            saveSetpoints();
        }
    }

    public void exitEditMode() {
        if (horseShoe != null) {
            horseShoe.resetIfEditing();
        } else {
            AppLog.error(logTag, "could not exit edit mode because HorseShoe was null");
        }
    }

    public LMHorseShoe getHorseShoe() {
        return horseShoe;
    }

    /**
     * Rebuilds the dial from the model. An offline or missing system disables it. Otherwise it
     * derives the mode, knob layout, away and lock state, and the scale and per-knob bounds, then
     * configures the dial unless a consistent edit is in progress.
     */
    public void updateHorseShoe() {
        LXSystem system = systemApi.getSystem(systemId);
        boolean systemOnline = LMApplication.getInstance().hasInternetConnection();

        LXPresence.LXStatus systemStatus = LXFrameworkApplication.getInstance().getHomeApi().getPresenceStatus(systemId);
        // Only STATUSOFFLINE counts as offline here; any other presence status, including null,
        // counts as present.
        boolean publisherOffline = (systemStatus == LXPresence.LXStatus.STATUSOFFLINE);

        boolean sysRsBusFault = ZoneStatusChecks.hasRsbusFault(system);

        // Any one of the three conditions disables the dial.
        boolean modeOfflineError = sysRsBusFault || publisherOffline || !systemOnline;

        if ((system == null) || modeOfflineError) {
            // Null or offline
            horseShoe.configure(CellMode.DISABLED, SideVisibility.GONE, false, false, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

            if (horseShoe.isEditing()) {
                AppLog.error(logTag, "HorseShoe Editing aborted due to system nil or offline");
            }

        } else {
            LXZones.LXZonesWrapper zones = (LXZones.LXZonesWrapper) LXModelManager.getInstance().getNodeWithSysId(systemId,
                    "zones");
            LXOccupancy occupancy = (LXOccupancy) LXModelManager.getInstance().getNodeWithSysId(systemId,
                    "occupancy");
            LXZoneConfig zoneConfig = ZoneHelper.getZoneConfig(zoneId, zones);
            LXSystemConfig.LXTemperatureUnit temperatureUnit = DeviceProfile.getTemperatureUnit(systemId);
            LXPeriod.LXSystemMode zoneSystemMode = ZoneHelper.getSystemMode(zoneId, zones);

            boolean singleSetpoint = false;
            boolean wideSetpoint = false;
            Object singleSetpointObj = LXModelManager.getInstance().getNodeWithSysId(systemId, "/system/status/singleSetpointMode");
            if (singleSetpointObj != null)
                singleSetpoint = (boolean) singleSetpointObj;

            Object wideSetpointObj = LXModelManager.getInstance().getNodeWithSysId(systemId, "/system/status/wideSetpointRange");
            if (wideSetpointObj != null)
                wideSetpoint = (boolean) wideSetpointObj;

            boolean isAway = ZoneHelper.isAwayOccupancy(occupancy);
            // The dial is read-only when away for any reason other than manual away. A manually
            // set away leaves it editable.
            boolean isLocked = ThermostatHelper.getOccupancyMode(occupancy) != OccupancyMode.LX_MANUAL_AWAY && isAway;

            CellMode displayMode = CellMode.DISABLED;
            SideVisibility visibleSides = SideVisibility.GONE;

            // Heat and emergency heat show only the left knob, cool shows only the right, off
            // shows ticks only, and unlisted modes keep DISABLED with no knobs.
            switch (zoneSystemMode) {
                case SYSTEMMODEHEAT:
                    displayMode = CellMode.VIEW;
                    visibleSides = SideVisibility.LEFT_ONLY;
                    break;
                case SYSTEMMODECOOL:
                    displayMode = CellMode.VIEW;
                    visibleSides = SideVisibility.RIGHT_ONLY;
                    break;

                case SYSTEMMODEHEATANDCOOL:
                    // Away forces two knobs even in single-set-point mode.
                    if (singleSetpoint && !isAway) { // and NOT out of office
                        displayMode = CellMode.VIEW;
                        visibleSides = SideVisibility.CENTER;
                    } else {
                        displayMode = CellMode.VIEW;
                        visibleSides = SideVisibility.BOTH;
                    }
                    break;
                case SYSTEMMODEOFF:
                    displayMode = CellMode.TICK_ONLY;
                    visibleSides = SideVisibility.GONE;
                    break;
                case SYSTEMMODEEMERGENCYHEAT:
                    displayMode = CellMode.VIEW;
                    visibleSides = SideVisibility.LEFT_ONLY;
                    break;
                default:
                    break;
            }

            // During an edit, a change in knob layout, away state or lock state makes the edit
            // invalid, so the dial is reconfigured from the model below.
            boolean configError = false;
            if (horseShoe.isEditing()) {
                if (horseShoe.getKnobMode() != visibleSides) {
                    configError = true;
                    AppLog.error(ZoneFragment.logTag, "HorseShoe Editing aborted due to the number of knobs changing");
                }

                if (horseShoe.getDark() != isAway) {
                    configError = true;
                    AppLog.error(ZoneFragment.logTag, "HorseShoe Editing aborted due to the away state changing");
                }

                if (horseShoe.isReadOnly() != isLocked) {
                    configError = true;
                    AppLog.error(ZoneFragment.logTag, "HorseShoe Editing aborted due to the locked state changing");
                }
            }

            // An edit that is still consistent is left alone, so incoming data does not overwrite
            // the values being dragged.
            if (!horseShoe.isEditing() || configError) {
                double heatSetpoint = ZoneHelper.getHeatSetpoint(zoneId, zones, temperatureUnit);

                // The single-set-point flag passed for the bounds is true only when not away,
                // matching the knob choice above.
                double heatSetpointMin = ZoneHelper.getMinHeatSetpoint(zoneConfig, temperatureUnit, wideSetpoint, (singleSetpoint && !isAway));
                double heatSetpointMax = ZoneHelper.getMaxHeatSetpoint(zoneConfig, temperatureUnit, wideSetpoint, (singleSetpoint && !isAway));

                double coolSetpoint = ZoneHelper.getCoolSetpoint(zoneId, zones, temperatureUnit);
                double coolSetpointMin = ZoneHelper.getMinCoolSetpoint(zoneConfig, temperatureUnit, wideSetpoint, (singleSetpoint && !isAway));
                double coolSetpointMax = ZoneHelper.getMaxCoolSetpoint(zoneConfig, temperatureUnit, wideSetpoint, (singleSetpoint && !isAway));

                double singleSetpoint1 = ZoneHelper.getSetpoint(zoneId, zones, temperatureUnit);

                double zoneTemp = ZoneHelper.getZoneTemperature(zoneId, zones, temperatureUnit);

                double tempDeadband = ZoneHelper.getTemperatureDeadband(zoneConfig, temperatureUnit);

                // Step size is half if we're displaying temps as Celsius
                double step = 1.0;
                if (temperatureUnit == LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITC) {
                    step = 0.5;
                }

                // Find overall min/max bounds for the full scale of the temperature
                // control.
                double minOverallTemperature = heatSetpointMin;
                // The scale starts at the lower of the two minimums and ends at the higher of the
                // two maximums.
                if (minOverallTemperature >= coolSetpointMin) {
                    minOverallTemperature = coolSetpointMin;
                }

                double maxOverallTemperature = heatSetpointMax;
                if (maxOverallTemperature <= coolSetpointMax) {
                    maxOverallTemperature = coolSetpointMax;
                }

                // Firmware may send non-sane setPoints such as hsp = 82 and csp = 60.
                // Round the scale out to multiples of 5 so displayed progress wheels stay within
                // the min/max range around the unit.
                double scaleMax;
                double scaleMin;
                // When the span is not a multiple of 5, both ends are rounded outward to multiples
                // of 5. For example, 40 to 99 has span 59, remainder 4, so the max becomes 100 and
                // the min stays 40. Celsius 4.5 to 37 becomes 0 to 40. A span that is already a
                // multiple, such as 42 to 97, is kept unrounded.
                double offset = (maxOverallTemperature - minOverallTemperature) % 5;
                if (offset != 0) {
                    scaleMax = Math.ceil(maxOverallTemperature);
                    scaleMin = Math.floor(minOverallTemperature);

                    if(scaleMax % 5 != 0){
                        scaleMax = scaleMax + (5 - (scaleMax % 5));
                    }

                    // Java's % keeps the dividend's sign, so a min of -7 gives -7 - (-2) = -5.
                    // Negative minimums therefore move toward zero.
                    if(scaleMin % 5 != 0){
                        scaleMin = scaleMin - (scaleMin % 5);
                    }
                } else {
                    scaleMax = maxOverallTemperature;
                    scaleMin = minOverallTemperature;
                }

                // Each knob's own range is clipped to the scale.
                double adjustedHeatSetpointMin = Math.max(scaleMin, heatSetpointMin);
                double adjustedHeatSetpointMax = Math.min(scaleMax, heatSetpointMax);

                double adjustedCoolSetpointMin = Math.max(scaleMin, coolSetpointMin);
                double adjustedCoolSetpointMax = Math.min(scaleMax, coolSetpointMax);

                //Also, make sure we don't allow a cooling min to go below the heating min
                if (adjustedCoolSetpointMin < (adjustedHeatSetpointMin + tempDeadband)) {
                    adjustedCoolSetpointMin = adjustedHeatSetpointMin + tempDeadband;
                }

                //and similarly don't allow a heating max to be above the cooling max.
                if (adjustedHeatSetpointMax > (adjustedCoolSetpointMax - tempDeadband)) {
                    adjustedHeatSetpointMax = (adjustedCoolSetpointMax - tempDeadband);
                }

                // In single setpoint mode outside heat-and-cool, show the single setpoint on both knobs.
                if (singleSetpoint && zoneSystemMode != LXPeriod.LXSystemMode.SYSTEMMODEHEATANDCOOL && !isAway) {
                    heatSetpoint = singleSetpoint1;
                    coolSetpoint = singleSetpoint1;
                }

                // Non-Sane HP Check
                if (heatSetpoint < adjustedHeatSetpointMin) {
                    AppLog.error(logTag, "HSP was less than min, modifying HorseShoe display value to fit in range");
                    heatSetpoint = scaleMin;
                }

                // Non-Sane CP Check
                if (coolSetpoint > adjustedCoolSetpointMax) {
                    AppLog.error(logTag, "CSP was greater than max, modifying HorseShoe display value to fit in range");
                    coolSetpoint = scaleMax;
                }

                // Non-Sane SP Check
                if (singleSetpoint1 < minOverallTemperature) {
                    AppLog.error(logTag, "SSP was less than min, modifying HorseShoe display value to fit in range");
                    singleSetpoint1 = scaleMin;
                }

                if (singleSetpoint1 > maxOverallTemperature) {
                    AppLog.error(logTag, "SSP was greater than max, modifying HorseShoe display value to fit in range");
                    singleSetpoint1 = scaleMax;
                }

                // Reaching this point while editing means configError was true, so wasEditing
                // marks an edit that was just aborted.
                boolean wasEditing = horseShoe.isEditing();

                horseShoe.configure(displayMode,
                        visibleSides,
                        isAway,
                        isLocked,
                        step,
                        tempDeadband,
                        scaleMax,
                        scaleMin,
                        heatSetpoint,
                        coolSetpoint,
                        singleSetpoint1,
                        adjustedHeatSetpointMin,
                        adjustedHeatSetpointMax,
                        adjustedCoolSetpointMin,
                        adjustedCoolSetpointMax,
                        minOverallTemperature,
                        maxOverallTemperature,
                        zoneTemp //Indoor Temp
                );

                if (wasEditing) {
                    // Runs the normal finish path for the aborted edit: listener callbacks,
                    // restored views, the readout, and a save.
                    this.onEditingFinished();
                }
            }
        }
    }

    /**
     * Sets the mode icon and label. Offline shows a message only for an offline publisher and is
     * blank otherwise. Away shows the bold away text. A zone with a schedule shows that schedule's
     * name. Any other zone shows its mode.
     */
    public void updateModeLabel() {
        LXZones.LXZonesWrapper zones = (LXZones.LXZonesWrapper) LXModelManager.getInstance().getNodeWithSysId(systemId,
                "zones");
        LXSystem system = systemApi.getSystem(systemId);

        LXOccupancy occupancy = (LXOccupancy) LXModelManager.getInstance().getNodeWithSysId(systemId,
                "occupancy");

        boolean systemOnline = LMApplication.getInstance().hasInternetConnection();

        LXPresence.LXStatus systemStatus = LXFrameworkApplication.getInstance().getHomeApi().getPresenceStatus(systemId);
        boolean publisherOffline = (systemStatus == LXPresence.LXStatus.STATUSOFFLINE);

        boolean sysRsBusFault = ZoneStatusChecks.hasRsbusFault(system);

        // Publisher offline is left out here but tested next to it below, so the offline branch
        // fires on the same conditions as in updateHorseShoe.
        boolean modeOfflineError = sysRsBusFault || !systemOnline;

        boolean systemAway = ZoneHelper.isAwayOccupancy(occupancy);

        Object singleSpObj = LXModelManager.getInstance().getNodeWithSysId(systemId, "/system/status/singleSetpointMode");
        boolean singleSetPoint = false;
        if (singleSpObj != null)
            singleSetPoint = (boolean) singleSpObj;

        LXPeriod.LXSystemMode modeSystemMode = ZoneHelper.getSystemMode(zoneId, zones);

        if ((publisherOffline || modeOfflineError) || (system == null)) {
            modeIconView.setVisibility(View.GONE);
            if (publisherOffline) {
                modeLabelView.setText(DisplayText.getText(MessageId.MSG_ID_2009, DeviceProfile.getSystemLanguage(systemId)));
                // The italic face is set only in this branch, and the blank-label branch keeps
                // whatever face was set earlier.
                modeLabelView.setTypeface(italicTypeface);
            } else {
                modeLabelView.setText("");
            }
        } else if (systemAway) {
            modeIconView.setVisibility(View.GONE);
            if (ThermostatHelper.getOccupancyMode(occupancy) == OccupancyMode.LX_MANUAL_AWAY) {
                // Manual away and other away modes use different messages. Both are upper-cased
                // with the default locale.
                modeLabelView.setText(DisplayText.getText(MessageId.MSG_ID_1061, DeviceProfile.getSystemLanguage(systemId)).toUpperCase());
            } else {
                modeLabelView.setText(DisplayText.getText(MessageId.MSG_ID_1688, DeviceProfile.getSystemLanguage(systemId)).toUpperCase());
            }
            modeLabelView.setTypeface(boldTypeface);
        } else {
            modeIconView.setVisibility(View.VISIBLE);
            modeLabelView.setTypeface(regularTypeface);
            String modeLabel = ModeLabels.getModeLabel(modeSystemMode, DeviceProfile.getSystemLanguage(systemId));
            // A schedule takes priority over the mode icon, and the schedule's name replaces the
            // mode label.
            if (ZoneHelper.hasSchedule(zoneId, zones)) {
                modeIconView.setImageResource(R.drawable.home_current_mode_schedule);
                int scheduleId = ZoneHelper.getScheduleId(zoneId, zones);
                LXSchedules.LXSchedulesWrapper schedulesWrapper = (LXSchedules.LXSchedulesWrapper) LXModelManager.getInstance().getNodeWithSysId(
                        systemId, "schedules");
                String name = ScheduleUtils.getScheduleName(schedulesWrapper, scheduleId);
                modeLabelView.setText(name);
            } else {
                switch (modeSystemMode) {
                    case SYSTEMMODEHEAT:
                        modeIconView.setImageResource(R.drawable.home_current_mode_heat);
                        modeLabelView.setText(modeLabel);
                        break;
                    case SYSTEMMODECOOL:
                        modeIconView.setImageResource(R.drawable.home_current_mode_cool);
                        modeLabelView.setText(modeLabel);
                        break;
                    case SYSTEMMODEHEATANDCOOL:
                        if (singleSetPoint && !systemAway) { // and NOT out of office
                            modeIconView.setImageResource(R.drawable.home_current_mode_auto);
                            modeLabelView.setText(DisplayText.getText(MessageId.MSG_ID_1153, DeviceProfile.getSystemLanguage(systemId)));
                        } else {
                            modeIconView.setImageResource(R.drawable.home_current_mode_heatcool);
                            modeLabelView.setText(modeLabel);
                        }
                        break;
                    case SYSTEMMODEOFF:
                        modeIconView.setImageResource(R.drawable.home_current_mode_off);
                        modeLabelView.setText(modeLabel);
                        break;
                    case SYSTEMMODEEMERGENCYHEAT:
                        modeIconView.setImageResource(R.drawable.home_current_mode_emergencyheat);
                        modeLabelView.setText(modeLabel);
                        break;
                    // An unlisted mode leaves the icon visible with the image and text from the
                    // previous update.
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Shows the measured zone temperature. While the dial is editing it does nothing, so the
     * readout keeps showing the set point being edited.
     */
    @SuppressLint("SetTextI18n")
    public void updateCurrentTemp() {
        if (!horseShoe.isEditing()) {
            LXZones.LXZonesWrapper zones = (LXZones.LXZonesWrapper) LXModelManager.getInstance().getNodeWithSysId(systemId,
                    "zones");
            LXSystem system = systemApi.getSystem(systemId);
            boolean systemOnline = LMApplication.getInstance().hasInternetConnection();
            LXPresence.LXStatus systemStatus = LXFrameworkApplication.getInstance().getHomeApi().getPresenceStatus(systemId);
            boolean publisherOffline = (systemStatus == LXPresence.LXStatus.STATUSOFFLINE);
            boolean sysRsBusFault = ZoneStatusChecks.hasRsbusFault(system);
            boolean modeOfflineError = sysRsBusFault || publisherOffline || !systemOnline;
            LXSystemConfig.LXTemperatureUnit tempUnits = DeviceProfile.getTemperatureUnit(systemId);
            double indoorTemp = ZoneHelper.getZoneTemperature(zoneId, zones, tempUnits);

            // if unavailable or not inited
            boolean tempUnavailable;
            // Per the comment above, a reading of exactly -2048 means the value is not available.
            tempUnavailable = indoorTemp == -2048;

            boolean fahrenheit = tempUnits == LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF;

            if ((system == null) || modeOfflineError) {

                currentTempView.setVisibility(View.INVISIBLE);
                currentTempDegreeView.setVisibility(View.INVISIBLE);
                currentTempLabelView.setVisibility(View.INVISIBLE);
                if (!fahrenheit) {
                    currentTempDecimalView.setVisibility(View.INVISIBLE);
                }
            } else if (tempUnavailable) {
                currentTempView.setVisibility(View.VISIBLE);
                currentTempDegreeView.setVisibility(View.INVISIBLE);
                currentTempLabelView.setVisibility(View.INVISIBLE);
                if (!fahrenheit) {
                    currentTempDecimalView.setVisibility(View.INVISIBLE);
                }
                currentTempView.setText("--");
                // "--" is two characters long, so it is sized from the short-string table.
                applyTextSizes("--", fahrenheit);

            } else {
                currentTempView.setVisibility(View.VISIBLE);
                currentTempDegreeView.setVisibility(View.VISIBLE);
                currentTempLabelView.setVisibility(View.VISIBLE);

                // Colors go back to off_white, because the edit readout recolors these views.
                Resources res = LXFrameworkApplication.getInstance().getResources();
                currentTempView.setTextColor(res.getColor(R.color.off_white));
                currentTempDegreeView.setTextColor(res.getColor(R.color.off_white));

                boolean feelsLikeMode = false;

                Object feelsLikeObj = LXModelManager.getInstance().getNodeWithSysId(systemId, "/system/status/feelsLikeMode");
                if (feelsLikeObj != null)
                    feelsLikeMode = (boolean) feelsLikeObj;
                else
                    AppLog.error(logTag, "/system/status/feelsLikeMode is NULL");

                if (feelsLikeMode)
                    currentTempLabelView.setText(DisplayText.getText(MessageId.MSG_ID_1117, DeviceProfile.getSystemLanguage(systemId)));
                else
                    currentTempLabelView.setText(DisplayText.getText(MessageId.MSG_ID_1673, DeviceProfile.getSystemLanguage(systemId)));

                String currTemp = "";
                if (new Double(indoorTemp) != null) {
                    currTemp = createTempFormat().format(indoorTemp);
                } else {
                    AppLog.error(logTag, "loIndoorSP was null");
                }

                currentTempView.setText(currTemp);

                if (!fahrenheit) {
                    currentTempDecimalView.setVisibility(View.VISIBLE);
                    currentTempDecimalView.setTextColor(res.getColor(R.color.off_white));
                    // For example, -3.5: floor gives -4, the fraction is 0.5, and the view shows
                    // ".5", so with the whole part "-3" the reading is "-3.5". A value of 21.0
                    // shows ".0".
                    BigDecimal decimal = BigDecimal.valueOf(indoorTemp).subtract(BigDecimal.valueOf(Math.floor(indoorTemp)));
                    currentTempDecimalView.setText("." + createTempFormat().format(decimal.movePointRight(1)));
                }

                // Sizing runs after the text is set, since it depends on the string's length.
                applyTextSizes(currTemp, fahrenheit);
            }
        }
    }

    /**
     * Humidity is shown only when the system is online, the thermostat's display-humidity
     * parameter is on, the indoor temperature is available, and the system is not away.
     */
    public void updateHumidity() {
        LXZones.LXZonesWrapper zones = (LXZones.LXZonesWrapper) LXModelManager.getInstance().getNodeWithSysId(systemId,
                "zones");
        LXSystem system = systemApi.getSystem(systemId);
        LXOccupancy occupancy = (LXOccupancy) LXModelManager.getInstance().getNodeWithSysId(systemId,
                "occupancy");
        ArrayList devices = (ArrayList) LXModelManager.getInstance().getNodeWithSysId(systemId, "devices/devices");

        //Humidity is not available if the indoor temperature is not available.
        boolean humidityAvailable = true;
        LXSystemConfig.LXTemperatureUnit tempUnits = DeviceProfile.getTemperatureUnit(systemId);

        double indoorTemp = ZoneHelper.getZoneTemperature(zoneId, zones, tempUnits);

        if (indoorTemp == -2048.0) {
            humidityAvailable = false;
        }

        boolean systemOnline = LMApplication.getInstance().hasInternetConnection();

        LXPresence.LXStatus systemStatus = LXFrameworkApplication.getInstance().getHomeApi().getPresenceStatus(systemId);
        boolean publisherOffline = (systemStatus == LXPresence.LXStatus.STATUSOFFLINE);

        boolean sysRsBusFault = ZoneStatusChecks.hasRsbusFault(system);

        boolean modeOfflineError = sysRsBusFault || publisherOffline || !systemOnline;
        boolean systemAway = ZoneHelper.isAwayOccupancy(occupancy);

        DeviceData data = DeviceParamInfo.getDeviceParamInfo(devices, SystemParameterId.lx_parameter_id_display_indoor_humidity.getValue(),
                DeviceType.THERMOSTAT, DeviceProfile.getSystemLanguage(systemId));

        // A missing parameter counts as unsupported. Otherwise the value from getVersion must
        // equal the LX_ON switch value.
        boolean humiditySupported = data != null ? data.getVersion().equals(SwitchState.LX_ON.getValue()) : false;

        updateZoneFragmentView(!modeOfflineError && humiditySupported && humidityAvailable && !systemAway, zones);
    }

    /**
     * Uses alpha rather than visibility, so the views keep their space. Editing separately toggles
     * visibility, so both must allow display for the reading to appear.
     */
    private void updateZoneFragmentView(boolean visible, LXZones.LXZonesWrapper zones) {
        if (visible) {
            //Making humidity icon and text views visible
            humidityIconView.setAlpha(1.0F);
            humidityValueView.setAlpha(1);
            int humidityValue = ZoneHelper.getHumidity(zoneId, zones);

            // Buckets the reading by lower bound. For example, 45 shows the 30 drop, any value of
            // 100 or more shows the full drop, and negative values show the empty drop.
            if (humidityValue < 10) {
                humidityIconView.setImageResource(R.drawable.home_humiditydrop_0);
            } else if (humidityValue < 30) {
                humidityIconView.setImageResource(R.drawable.home_humiditydrop_10);
            } else if (humidityValue < 50) {
                humidityIconView.setImageResource(R.drawable.home_humiditydrop_30);
            } else if (humidityValue < 60) {
                humidityIconView.setImageResource(R.drawable.home_humiditydrop_50);
            } else if (humidityValue < 80) {
                humidityIconView.setImageResource(R.drawable.home_humiditydrop_60);
            } else if (humidityValue < 100) {
                humidityIconView.setImageResource(R.drawable.home_humiditydrop_80);
            } else {
                humidityIconView.setImageResource(R.drawable.home_humiditydrop_100);
            }
            String humidityText = ZoneHelper.getHumidityText(zoneId, zones);
            humidityValueView.setText(humidityText);

        } else {
            //Making humidity icon and text views invisible
            humidityIconView.setAlpha(0.0F);
            humidityValueView.setAlpha(0);
        }
    }


    /**
     * Inflates the layout chosen from the system's state at this moment. A fragment created while
     * offline keeps the offline layout until its view is created again. Then it binds the views
     * and sizes the dial.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;

        zoneApi = LXFrameworkApplication.getInstance().getZoneApi();
        systemApi = LXFrameworkApplication.getInstance().getSystemApi();

        // The typefaces are static and shared by every instance. If any one is missing, all three
        // are loaded from the assets' fonts folder.
        if ((boldTypeface == null) || (regularTypeface == null) || (italicTypeface == null)) {
            AssetManager assetManager = LXFrameworkApplication.getInstance().getBaseContext().getAssets();
            boldTypeface = Typeface.createFromAsset(assetManager, String.format("%s/%s", "fonts", getResources().getString(R.string.open_sans_bold)));
            regularTypeface = Typeface.createFromAsset(assetManager, String.format("%s/%s", "fonts", getResources().getString(R.string.open_sans_regular)));
            italicTypeface = Typeface.createFromAsset(assetManager, String.format("%s/%s", "fonts", getResources().getString(R.string.open_sans_italic)));
        }

        LXSystem system = systemApi.getSystem(systemId);
        boolean systemOnline = LMApplication.getInstance().hasInternetConnection();

        LXPresence.LXStatus systemStatus = LXFrameworkApplication.getInstance().getHomeApi().getPresenceStatus(systemId);
        boolean publisherOffline = (systemStatus == LXPresence.LXStatus.STATUSOFFLINE);

        boolean sysRsBusFault = ZoneStatusChecks.hasRsbusFault(system);

        boolean modeOfflineError = sysRsBusFault || publisherOffline || !systemOnline;

        // inflate proper view for cel or fah layout
        if ((system != null) && !modeOfflineError) {
            if (useFahrenheit) {
                view = inflater.inflate(R.layout.zone_view_fah, container, false);
                AppLog.info(logTag, "using fahrenheit layout ZoneFragment with ZoneID: " + zoneId + " and SystemID: " + systemId);
            } else {
                view = inflater.inflate(R.layout.zone_view_cel, container, false);
                AppLog.info(logTag, "using celsius layout ZoneFragment with ZoneID: " + zoneId + " and SystemID: " + systemId);
            }
        } else // offline inflates one layout
        {
            view = inflater.inflate(R.layout.zone_view_offline, container, false);
            AppLog.info(logTag, "using offline layout ZoneFragment with ZoneID: " + zoneId + " and SystemID: " + systemId);
        }

        // Binding must come first, because sizeHorseShoe uses the horseShoe field.
        bindViews(view);
        sizeHorseShoe(view);
        return view;
    }


    /**
     * Runs on the main thread. The dial is updated before the readout, so an edit the update
     * aborts lets updateCurrentTemp draw the measured value. Occupancy skips the temperature,
     * devices update only humidity, and schedules refresh the label only for a zone that has one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXResponse.LXRetrieveEvent event) {
        LXEventType eventType = event.getType();
        AppLog.info(logTag, "EventBus Received " + eventType + " with status " + event.getStatus());
        LXZones.LXZonesWrapper zones;

        switch (eventType) {
            case RETRIEVE_PUBLISHER_PRESENCE:
                updateHorseShoe();
                updateModeLabel();
                updateCurrentTemp();
                updateHumidity();
                break;
            case RETRIEVE_SYSTEM:
                updateHorseShoe();
                updateModeLabel();
                updateCurrentTemp();
                updateHumidity();
                break;
            case RETRIEVE_ZONE:
                updateHorseShoe();
                updateModeLabel();
                updateCurrentTemp();
                updateHumidity();
                break;
            case RETRIEVE_OCCUPANCY:
                updateHorseShoe();
                updateModeLabel();
                updateHumidity();
                break;
            case RETRIEVE_DEVICES:
                updateHumidity();
                break;
            case RETRIEVE_SCHEDULES:

                zones = (LXZones.LXZonesWrapper) LXModelManager.getInstance().getNodeWithSysId(systemId,
                        "zones");
                if (ZoneHelper.hasSchedule(zoneId, zones)) {
                    updateModeLabel();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Any change in connectivity refreshes the dial, label, temperature and humidity in the same
     * order as the data events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXConstants.LXInternetConnectionEvent event) {
        if (event.isInternetConnectionAvailable())
            AppLog.info(logTag, "lostConnection");
        else
            AppLog.info(logTag, "connectionCameBack");
        updateHorseShoe();
        updateModeLabel();
        updateCurrentTemp();
        updateHumidity();
    }

    /**
     * Unregistering here pairs with the register call in onResume, so a paused fragment gets no
     * updates.
     */
    @Override
    public void onPause() {
        super.onPause();
        AppLog.debug(logTag, "unregister notifications");
        unregisterEventBus();
    }

    /**
     * Registers first, then redraws everything from the model, so changes that arrived while
     * paused are shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppLog.debug(logTag, "register notifications");
        registerEventBus();
        updateHorseShoe();
        updateModeLabel();
        updateCurrentTemp();
        updateHumidity();
    }

}
