/*
 * Drives the main home screen for the selected home. It shows one page per zone in a pager, the
 * set points of the chosen zone, an away control, weather, a settings menu and two status lists.
 * Data arrives from the framework APIs and the model manager. Event-bus callbacks, onResume and
 * page changes then call the update methods, which read the current home, zone and system IDs from
 * AppSession. selectZone writes those IDs before any refresh, so it must run before the
 * zone-specific updates. Edit mode is entered and left through the cached ZoneFragment and is
 * mirrored here by showing or hiding the plus and minus buttons.
 */
package com.brinoren.lx_ic3_mobile.home;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Pair;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.LMApplication;
import com.brinoren.lx_ic3_mobile.LMFragmentActivity;
import com.brinoren.lx_ic3_mobile.login.LMLoginActivity;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMImageViewButton;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMTextView;
import com.brinoren.lx_ic3_mobile.weather.LMWeatherActivity;
import com.brinoren.lx_ic3_mobile.weather.LMWeatherForecastFragment;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.AccountApi;
import com.cynebex.ic3.mobile.framework.HomeApi;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.SystemApi;
import com.cynebex.ic3.mobile.framework.ZoneApi;
import com.cynebex.ic3.mobile.framework.common.LXEventType;
import com.cynebex.ic3.mobile.framework.common.LXResponse.LXRetrieveEvent;
import com.cynebex.ic3.mobile.framework.constants.LXConstants.LXInternetConnectionEvent;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXHomes;
import com.cynebex.ic3.mobile.model.LXOccupancy;
import com.cynebex.ic3.mobile.model.LXPeriod;
import com.cynebex.ic3.mobile.model.LXPresence;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.cynebex.ic3.mobile.framework.common.LXResponse;
import com.cynebex.ic3.mobile.framework.constants.LXConstants;
import com.cynebex.ic3.mobile.model.LXPeriod.LXSystemMode;
import com.cynebex.ic3.mobile.model.LXPresence.LXStatus;
import com.cynebex.ic3.mobile.model.LXSystem;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXTemperatureUnit;
import com.cynebex.ic3.mobile.model.LXUsers;
import com.cynebex.ic3.mobile.model.LXWeather;
import com.cynebex.ic3.mobile.model.LXWeatherForecast;
import com.cynebex.ic3.mobile.model.LXZones;
import com.cynebex.ic3.mobile.model.LXZones.LXZonesWrapper;
import com.cynebex.ic3.utilities.DeviceUtils;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;
import com.daltatix.commoncode.java.help.OccupancyMode;
import com.daltatix.commoncode.java.help.ThermostatHelper;
import com.daltatix.commoncode.java.schedule.ZoneHelper;
import com.daltatix.commoncode.java.schedule.ZoneStatusChecks;
import com.daltatix.commoncode.java.schedule.weather.WeatherHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home screen activity. It serves as the edit-mode callback target, the zone pager's page listener
 * and the listener for each zone fragment, so zone pages and the pager report back into this one
 * instance.
 */
@SuppressWarnings("WeakerAccess")
public class LMHomeActivity extends LMFragmentActivity implements HomeEditModeCallbacks, ZonePageCallback, ZoneFragmentListener {
    public static final String TAG = LMHomeActivity.class.getSimpleName();
    /**
     * Static tag such as "Z2" for the current zone, used in automation content descriptions. It is
     * shared by every instance and keeps its last value when the zone lists cannot be indexed.
     */
    protected static String zoneTag;
    //Zone numbers and system numbers of the zone pages, used for the automation labels
    public static ArrayList<Integer> zoneNumbers = new ArrayList<>();
    /**
     * Both lists are static and filled in parallel with zoneNames by refreshZones, but only while
     * notifications are enabled. Index i holds the 1-based zone number and system number of pager
     * page i.
     */
    public static ArrayList<Integer> systemNumbers = new ArrayList<>();

    SetPointFragment centerSetPointFragment;
    SetPointFragment leftSetPointFragment;
    SetPointFragment rightSetPointFragment;
    LMImageViewButton plusButton;
    LMImageViewButton minusButton;
    Button awayButton;
    ImageView awayButtonImage;
    TextView awayButtonText;
    TextView pendingText;
    LMImageViewButton accountButton;
    SystemSettingsMenuFragment statusAdapter;
    SystemStatusPanel statusController;
    /**
     * True while the slide-in settings menu is shown; dispatchTouchEvent and closeSettingsMenu
     * read it to decide whether to dismiss the menu.
     */
    boolean settingsMenuOpen;
    /**
     * Menu width in pixels. It is used as a negative right margin to park the menu off screen, and
     * converted to dp for touch hit-testing.
     */
    int settingsMenuWidth;
    /**
     * Last weather background index applied. The -1 start value means the first valid theme always
     * passes the change check in updateWeather.
     */
    private int currentWeatherTheme = -1;
    boolean leftStatusEnabled;
    boolean rightStatusEnabled;
    private ArrayList<String> zoneNames = new ArrayList<>();
    private LMZonePager zonePager;
    private ZonePagerAdapter zonePagerAdapter;
    private HomeApi homesManager;
    private ZoneApi zonesManager;
    SystemApi systemsManager;
    AccountApi usersManager;
    private ImageView backButton;
    private TextView previousTitle;
    private ProgressBar progressIndicator;
    private LMImageViewButton menuButton;
    Timer refreshTimer;
    private TextView accountLabel;
    private TextView weatherTemp;
    private ImageView weatherIcon;
    private View weatherButton;
    private ImageView weatherBackground;
    private Button modeSchedulesButton;
    private View editButtonsView;
    private TextView homeLabel;
    private TextView zoneLabel;
    private ImageView dot3;
    private ImageView dot4;
    private ImageView dot1;
    private ImageView dot2;
    private View zonePageControlView;
    private View statusLayout;
    ListView leftStatusList;
    ListView rightStatusList;
    View transparentLayer;
    private View setPointsLayout;

    /**
     * Animates both status lists toward target widths given in dp. Each animation gets the
     * difference between the target in pixels and the current width, plus that current width. For
     * example, at density 2 a list now 100 px wide expanding to 230 dp gets 460 - 100 = 360.
     * Running animations are cleared first, so a new call replaces one already in progress.
     */
    final void animateStatusLists(int widthLeft, int widthRight, long duration, boolean dimLeft) {
        int leftWidth = leftStatusList.getLayoutParams().width;
        int leftTarget = (int) DeviceProfile.toPixels(widthLeft) - leftWidth;
        Animation anim1 = new LeftStatusWidthAnimation(this, leftTarget, leftWidth);
        anim1.setDuration(duration);
        anim1.setInterpolator(new LinearInterpolator());
        anim1.setAnimationListener(new PanelAnimationListener(this, widthLeft));
        int rightWidth = rightStatusList.getLayoutParams().width;
        int rightTarget = (int) DeviceProfile.toPixels(widthRight) - rightWidth;
        Animation anim2 = new RightStatusWidthAnimation(this, rightTarget, rightWidth);
        anim2.setDuration(duration);
        anim2.setInterpolator(new LinearInterpolator());
        anim2.setAnimationListener(new AnimationFlagListener(this, widthRight));
        leftStatusList.clearAnimation();
        rightStatusList.clearAnimation();
        leftStatusList.startAnimation(anim1);
        rightStatusList.startAnimation(anim2);
    }

    //Put the current zone in temperature edit mode
    void applyEditMode(CellMode lNewMode) {

        if (zonePager != null) {
            int currentItem = zonePager.getCurrentItem();

            ZoneFragment loZoneFragment = zonePagerAdapter.getCachedFragment(currentItem);
            if (loZoneFragment != null) {
                //Put the fragment for the current zone in editing mode
                loZoneFragment.enterEditMode(lNewMode);

                // Automation labels are applied only when notifications are enabled.
                // Single-setpoint mode takes priority, so "set-to" is used even for a left or
                // right edit.
                if (DeviceProfile.isNotificationsEnabled) {

                    Boolean isSingleSetpoint = (Boolean) LXModelManager.getInstance().getNodeWithSysId(AppSession.getInstance().getSystemId(), "/system/status/singleSetpointMode");

                    // The model node may be absent; null is treated as not single-setpoint.
                    if (isSingleSetpoint != null && isSingleSetpoint) {
                        AutomationUtil.setAutomationLabels(loZoneFragment.getView(), "set-to");
                        AutomationUtil.setAutomationLabels(editButtonsView, "set-to");
                    } else if (lNewMode == CellMode.EDIT_LEFT) {
                        AutomationUtil.setAutomationLabels(loZoneFragment.getView(), "heat-to");
                        AutomationUtil.setAutomationLabels(editButtonsView, "heat-to");
                    } else if (lNewMode == CellMode.EDIT_RIGHT) {
                        AutomationUtil.setAutomationLabels(loZoneFragment.getView(), "cool-to");
                        AutomationUtil.setAutomationLabels(editButtonsView, "cool-to");
                    }
                }
            } else
                AppLog.error(TAG, "loZoneFragment was null, could not enter edit mode");
        }
    }

    /**
     * Fades the mode/schedules button and all three set-point fragments together. When fading in,
     * the alpha starts at 0. When fading out, it starts from the button's current alpha so an
     * interrupted fade does not jump.
     */
    private void fadeModeButton(boolean in, long duration) {
        // A disabled button keeps its clickability and is not animated, but the set-point
        // fragments are always animated.
        if (modeSchedulesButton.isEnabled()) {
            modeSchedulesButton.setClickable(in);
        }
        // Any earlier fades are cancelled first so the new animation starts from a known state.
        modeSchedulesButton.clearAnimation();
        rightSetPointFragment.cancelAnimation();
        leftSetPointFragment.cancelAnimation();
        centerSetPointFragment.cancelAnimation();
        final float fromAlpha;
        float toAlpha;
        if (in) {
            fromAlpha = 0;
            toAlpha = 1;
        } else {
            fromAlpha = modeSchedulesButton.getAlpha();
            toAlpha = 0;
        }
        AlphaAnimation alphaAnim = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnim.setDuration(duration);
        // Fill-after keeps the final alpha once the animation ends, so a faded-out view stays
        // invisible instead of snapping back.
        alphaAnim.setFillAfter(true);
        if (modeSchedulesButton.isEnabled()) {
            modeSchedulesButton.startAnimation(alphaAnim);
        }
        rightSetPointFragment.startAnimation(alphaAnim);
        leftSetPointFragment.startAnimation(alphaAnim);
        centerSetPointFragment.startAnimation(alphaAnim);
    }

    /**
     * Points the session at the zone shown on the given pager page and refreshes the zone-specific
     * UI. An out-of-range position falls back to page 0.
     */
    private void selectZone(int position) {

        if (zonesManager.getHomeZones(AppSession.getInstance().getHomeId()).size() <= position)
            position = 0;

        List<Pair<String, LXZones>> zones = zonesManager.getHomeZones(AppSession.getInstance().getHomeId());
        // This is still false when the home has no zones. In that case only a log line is written
        // and the session IDs stay as they were.
        if (zones.size() > position) {
            Pair<String, LXZones> zone = zones.get(position);
            LXZones model = zone.second;

            // The session IDs must be set before the update calls below, because each of them
            // reads the zone and system from AppSession.
            AppSession.getInstance().setZoneId(model.getId());
            AppSession.getInstance().setSystemId(zone.first); // pair.first is the systemID with the zone

            AppLog.info(TAG, "updating zone and system ID - ZoneID: " + AppSession.getInstance().getZoneId() + ", SystemID: " + AppSession.getInstance().getSystemId());

            //Refresh the user interface (UI)
            updateZoneIndicators();
            updateAwayButton();
            updateSetPoints();
            updateWeather();
            statusController.refreshLeftStatus(AppSession.getInstance().getZoneId(), AppSession.getInstance().getSystemId());
            statusController.refreshRightStatus(AppSession.getInstance().getZoneId(), AppSession.getInstance().getSystemId());


        } else {
            AppLog.info(TAG, "HomeID: " + AppSession.getInstance().getHomeId() + ", SystemID: " + AppSession.getInstance().getSystemId() + "\nZone pairs size is: " + zones.size() + " does not contain index: " + position);

        }
    }

    /**
     * Looks up every view and creates the three set-point fragments. It must run before
     * setupZonePager and setupListeners, which use these fields.
     */
    private void bindViews() {
        //Find the views
        zonePager = (LMZonePager)findViewById(R.id.zone_pager);
        editButtonsView = findViewById(R.id.edit_buttons_view);
        plusButton = (LMImageViewButton) editButtonsView.findViewById(R.id.plus_button);
        minusButton = (LMImageViewButton) editButtonsView.findViewById(R.id.minus_button);

        //Add the set point fragments programmatically
        centerSetPointFragment = new SetPointFragment();
        leftSetPointFragment = new SetPointFragment();
        rightSetPointFragment = new SetPointFragment();
        getFragmentManager().beginTransaction().
                replace(R.id.center_set_point_container, centerSetPointFragment)
                .replace(R.id.right_set_point_container, rightSetPointFragment)
                .replace(R.id.left_set_point_container, leftSetPointFragment).commit();
        // Runs the replace transaction right away, so the fragments are attached before
        // setupListeners and the update methods call into them.
        getFragmentManager().executePendingTransactions();

        backButton = (ImageView) findViewById(R.id.back_button);
        previousTitle = (TextView) findViewById(R.id.previous_title);
        menuButton = (LMImageViewButton) findViewById(R.id.menu_button);
        accountButton = (LMImageViewButton) findViewById(R.id.account_button);
        accountLabel = (TextView) findViewById(R.id.account_label);
        progressIndicator = (ProgressBar) findViewById(R.id.indicator);
        // Tints the spinner's indeterminate drawable with the status button color.
        progressIndicator.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.status_button), PorterDuff.Mode.SRC_ATOP);
        awayButton = (Button) findViewById(R.id.away_button);
        awayButtonImage = (ImageView) findViewById(R.id.away_button_image);
        awayButtonText = (TextView) findViewById(R.id.away_button_text);
        pendingText = (TextView) findViewById(R.id.pending_text);
        weatherButton = findViewById(R.id.weather_button);
        weatherTemp = (TextView) findViewById(R.id.weather_temp);
        weatherIcon = (ImageView) findViewById(R.id.weather_icon);
        weatherBackground = (ImageView) findViewById(R.id.weather_background);
        modeSchedulesButton = (Button) findViewById(R.id.mode_schedules_button);

        homeLabel = (TextView) findViewById(R.id.home_label);

        zonePageControlView = findViewById(R.id.zone_page_control_view);

        zoneLabel = (TextView) findViewById(R.id.zone_label);

        dot1 = (ImageView) findViewById(R.id.dot_1);
        dot2 = (ImageView) findViewById(R.id.dot_2);
        dot3 = (ImageView) findViewById(R.id.dot_3);
        dot4 = (ImageView) findViewById(R.id.dot_4);

        statusLayout = findViewById(R.id.status_layout);
        leftStatusList = (ListView) findViewById(R.id.left_status_list);
        rightStatusList = (ListView) findViewById(R.id.right_status_list);
        transparentLayer = findViewById(R.id.transparent_layer);
        statusController = new SystemStatusPanel();
        statusController.setLeftListView(leftStatusList);
        statusController.setRightListView(rightStatusList);

        weatherIcon.setOnClickListener(new WeatherButtonClickListener(this));

        // On tablets the set-points row is sized to the screen class width, which is converted
        // from dp to pixels.
        if (DeviceProfile.isTablet()) {
            setPointsLayout = findViewById(R.id.set_points_linear_layout);
            int width = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, DeviceProfile.getScreenClass().getWidth(),
                    getResources().getDisplayMetrics());
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)setPointsLayout.getLayoutParams();
            params.width = width;
            setPointsLayout.setLayoutParams(params);
        }
    }

    /**
     * Connects the pager to this activity for page callbacks and gives it a fresh adapter backed
     * by the support fragment manager. refreshZones calls it again when the zone list is empty.
     */
    private void setupZonePager() {
        zonePager.pageListener = this;
        zonePagerAdapter = new ZonePagerAdapter(getSupportFragmentManager(), this);

        //Set up the ViewPager with the zones adapter.
        zonePager.setAdapter(zonePagerAdapter);
    }

    /**
     * Closes the menu without animation by moving it off the right edge and restoring the main
     * view's left margin. It does nothing if the menu is already closed.
     */
    private void closeSettingsMenu() {
        if (settingsMenuOpen) {
            findViewById(R.id.system_settings_menu_screen_border).setVisibility(View.GONE);
            settingsMenuOpen = false;
            View parentView = findViewById(R.id.parent_view);
            View menuView = findViewById(R.id.system_settings_menu_screen);
            ViewGroup.MarginLayoutParams pl = (ViewGroup.MarginLayoutParams) parentView.getLayoutParams();
            ViewGroup.MarginLayoutParams ml = (ViewGroup.MarginLayoutParams) menuView.getLayoutParams();
            ml.rightMargin = -settingsMenuWidth;
            menuView.setLayoutParams(ml);
            pl.leftMargin = 0;
            parentView.setLayoutParams(pl);
        }
    }

    /**
     * Attaches every click, long-click and touch listener, each holding a reference to this
     * activity. It is called again after the set-point fragments are recreated, because the new
     * fragments start without listeners.
     */
    private void setupListeners() {
        findViewById(R.id.parent_view).setSoundEffectsEnabled(false);
        findViewById(R.id.parent_view).setOnClickListener(new ConfirmClickListener(this));

        backButton.setOnClickListener(new MyHomesButtonListener(this));

        previousTitle.setOnClickListener(new MyHomesMenuListener(this));

        menuButton.setOnClickListener(new MenuOpenListener(this));

        weatherButton.setOnClickListener(new WeatherClickListener(this));

        modeSchedulesButton.setOnClickListener(new SelectModeClickListener(this));

        accountButton.setOnClickListener(new AccountSettingsClickListener(this));

        awayButton.setOnClickListener(new AwayModeClickListener(this));

        centerSetPointFragment.setListener(new HomeTempStepListener(this));

        leftSetPointFragment.setListener(new HomeLeftStepListener(this));
        rightSetPointFragment.setListener(new HomeRightStepListener(this));

        plusButton.setOnClickListener(new EditPlusClickListener(this));
        minusButton.setOnClickListener(new EditMinusClickListener(this));
        minusButton.setOnLongClickListener(new EditMinusLongClickListener(this));
        plusButton.setOnLongClickListener(new EditPlusLongClickListener(this));

        // One touch listener instance is shared by both buttons. It is attached alongside the
        // long-click listeners so a repeating step started by a long press has a touch handler to
        // stop it.
        RepeatStopTouchListener repeatStopListener = new RepeatStopTouchListener(this);
        plusButton.setOnTouchListener(repeatStopListener);
        minusButton.setOnTouchListener(repeatStopListener);

        // The status-list item and touch handlers are attached only when detectDeviceType returns
        // false.
        if (!DeviceProfile.detectDeviceType(getResources())) {
            leftStatusList.setOnItemClickListener(new ModeItemClickListener(this));
            rightStatusList.setOnItemClickListener(new ToggleItemClickListener(this));
            rightStatusList.setOnTouchListener(new ShowPanelTouchListener(this));
            leftStatusList.setOnTouchListener(new ShowPanelAltTouchListener(this));
        }

        transparentLayer.setOnClickListener(new HomeCloseClickListener(this));
    }

    /**
     * Returns both status lists to their collapsed widths of 50 and 80 dp and hides the
     * tap-catching transparent layer. It also clears both statusController flags.
     */
    final void resetStatusLayout() {
        animateStatusLists(50, 80, 300, false);
        transparentLayer.setVisibility(View.INVISIBLE);
        leftStatusList.setClickable(true);
        rightStatusList.setClickable(true);
        statusController.zoneIndex = false;
        statusController.hasRightItems = false;
    }

    /**
     * Widens the left list to 230 dp and shows the transparent layer over the screen. The expanded
     * list is made non-clickable while the other stays clickable.
     */
    final void expandLeftStatus() {
        animateStatusLists(230, 80, 300, true);
        transparentLayer.setVisibility(View.VISIBLE);
        leftStatusList.setClickable(false);
        rightStatusList.setClickable(true);
        statusController.zoneIndex = true;
        statusController.hasRightItems = true;
    }

    /**
     * Mirror of expandLeftStatus for the right list, which grows to 230 dp while the left one is
     * 50 dp.
     */
    final void expandRightStatus() {
        animateStatusLists(50, 230, 300, true);
        transparentLayer.setVisibility(View.VISIBLE);
        leftStatusList.setClickable(true);
        rightStatusList.setClickable(false);
        statusController.zoneIndex = true;
        statusController.hasRightItems = true;
    }

    /**
     * The button text is a message looked up by ID in the current system's language.
     */
    private void updateModeButtonText() {
        String buttonText = DisplayText.getText(MessageId.MSG_ID_2003, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
        modeSchedulesButton.setText(buttonText);
    }

    /**
     * The name is empty when the home is not found. On tablets, names longer than 20 characters
     * are cut to 20 and "..." is appended, so a 25-character name shows 23 characters.
     */
    private void updateHomeLabel() {
        LXHomes home = homesManager.findHomeById(AppSession.getInstance().getHomeId());
        String name = "";
        if (home != null) {
            name = home.getName();
        }
        if (DeviceProfile.isTablet() && name.length() > 20) {
            name = name.substring(0, 20) + "...";
        }
        homeLabel.setText(name);
    }

    /**
     * Tablets show the full email. Phones show at most the first four characters of the part
     * before "@", so a seven-letter local part shows only its first four letters. The result is
     * lower-cased and is empty when there is no user.
     */
    private void updateAccountLabel() {
        LXUsers user = usersManager.getUser();

        String email = "";
        if (user != null) {
            if (DeviceProfile.isTablet()) {
                email = user.getEmail();
            } else {
                email = user.getEmail().split("@")[0];
                if (email.length() > 4) {
                    email = email.substring(0, 4);
                }
            }
        }
        accountLabel.setText(email.toLowerCase());
    }

    /**
     * Rebuilds zoneNames and the static automation lists from the home's zone pairs. It finds the
     * page that matches the current session zone, updates the pager and ends by selecting the zone
     * on the current page.
     */
    private void refreshZones() {

        List<Pair<String, LXZones>> zones = zonesManager.getHomeZones(AppSession.getInstance().getHomeId());
        AppLog.info(TAG, "Getting Zone Pairs. HomeID: " + AppSession.getInstance().getHomeId() + " Zone pairs size is: " + zones.size());
        zoneNames.clear();
        zoneNumbers.clear();
        systemNumbers.clear();


        // Systems are numbered in the order they appear. The number goes up each time the system
        // ID differs from the previous pair's. For example, pairs (A,0), (A,1), (B,0) give
        // zoneNumbers [1,2,1] and systemNumbers [1,1,2].
        String lastSystemId = "";
        int systemNumber = 0;
        // Stays 0 when no pair matches the session's zone and system, so the pager falls back to
        // the first page.
        int newPosition = 0;
        String zoneName = "";

        AppLog.debug(TAG, "before update, zone ID: "+AppSession.getInstance().getZoneId()+" and System ID: "+AppSession.getInstance().getSystemId());
        for (Pair<String,LXZones> pair: zones) {
            LXZones zone = pair.second;

            int zoneID = 0;
            String systemID = pair.first;

            // A pair with no zone model uses zone ID 0 and later gets an empty name.
            if(zone != null)
            {
                zoneID = zone.getId();
            }

            AppLog.info(TAG, "zone pair at index:"+zoneNames.size()+" has zone ID: "+zoneID+" and System ID: "+systemID);

            if(zoneID == AppSession.getInstance().getZoneId() && systemID.equals(AppSession.getInstance().getSystemId()))
            {
                newPosition = zoneNames.size();
            }

            LXSystem ixSystem = systemsManager.getSystem(systemID);
            LXZones.LXZonesWrapper zones_wrapper = (LXZones.LXZonesWrapper) LXModelManager.getInstance().getNodeWithSysId(systemID, "zones");

            // A centrally zoned system is labelled with its configured system name, not a per-zone
            // name.
            if (ixSystem != null && ZoneHelper.isCentralZoning(ixSystem)) {
                zoneName = (String) LXModelManager.getInstance().getNodeWithSysId(systemID, "system/config/name");
            } else if (ixSystem != null && zone != null) {
                zoneName = ZoneHelper.getZoneName(zoneID, zones_wrapper);
            } else {
                zoneName = "";
            }

            zoneNames.add(zoneName);

            if (DeviceProfile.isNotificationsEnabled) {

                zoneNumbers.add(zoneID + 1); //Zone numbers are 1-based

                if (!lastSystemId.equals(systemID))
                    systemNumber++;

                lastSystemId = systemID;
                systemNumbers.add(systemNumber);
            }
        }

        // Paging is turned off for fewer than two zones. With two or more it is turned on only
        // when the current horse shoe is absent or not editing, so a refresh during editing does
        // not allow swiping away.
        if (zones.size() < 2) {
            zonePager.setScrollingEnabled(false);
        } else if (getCurrentHorseShoe() == null || !getCurrentHorseShoe().isEditing()) {
            //If the horse shoe is null or not in edit mode then enable scrolling
            zonePager.setScrollingEnabled(true);
        }

        zonePagerAdapter.setZones(zones);
        // When the current page is beyond the new list it is reset to 0. Otherwise the matched
        // page is selected and onPageSelected is called directly, which updates the dots and runs
        // selectZone for that page.
        if (zonePager.getCurrentItem() >= zones.size()) {
            AppLog.info(TAG, "setting current item in the zones container to 0 because currentItem == " + zonePager.getCurrentItem());
            zonePager.setCurrentItem(0);
        } else {
            AppLog.info(TAG, "setting current item in the zones container to: "+newPosition);
            zonePager.setCurrentItem(newPosition);
            onPageSelected(newPosition);
        }

        // With no zones, the pager is given a fresh adapter.
        if (zones.size() == 0) {
            setupZonePager();
        }

        // selectZone runs once more for whatever page is now current, so the session IDs match the
        // visible page on every path above.
        selectZone(zonePager.getCurrentItem());
    }

    /**
     * Shows the page dots according to the zone count and writes the current zone name into the
     * label. When notifications are enabled it also writes automation content descriptions for the
     * current page.
     */
    private void updateZoneIndicators() {
        int zoneCount = zoneNames.size();

        // Dot layout by count: 0–1 zones show none; 2 show dots 1 and 3; exactly 4 show all four;
        // 3 or more than 4 show dots 1 to 3. onPageSelected picks which visible dot is filled.
        if (zoneCount < 2) {
            //For the special case where no zones or one zone is present
            dot1.setVisibility(View.GONE);
            dot2.setVisibility(View.GONE);
            dot3.setVisibility(View.GONE);
            dot4.setVisibility(View.GONE);
        } else if (zoneCount < 3) {
            //For the special case 2 zones is present
            dot2.setVisibility(View.GONE);
            dot1.setVisibility(View.VISIBLE);
            dot3.setVisibility(View.VISIBLE);
            dot4.setVisibility(View.GONE);
        } else if (zoneCount == 4) {
            //For the special case 4 zones is present
            dot1.setVisibility(View.VISIBLE);
            dot2.setVisibility(View.VISIBLE);
            dot3.setVisibility(View.VISIBLE);
            dot4.setVisibility(View.VISIBLE);
        } else {
            //For 3 zones or more than 4 zones
            dot1.setVisibility(View.VISIBLE);
            dot2.setVisibility(View.VISIBLE);
            dot3.setVisibility(View.VISIBLE);
            dot4.setVisibility(View.GONE);
        }
        if (zonePager != null && zoneNames.size() > zonePager.getCurrentItem()) {
            String zoneString = zoneNames.get(zonePager.getCurrentItem());
            if (zoneString == null) {
                zoneString = "";
            }
            // Same 20-character cut as the home label, applied only on tablets.
            if (DeviceProfile.isTablet() && zoneString.length() > 20) {
                zoneString = zoneString.substring(0, 20) + "...";
            }
            zoneLabel.setText(zoneString);
        } else {
            zoneLabel.setText("");
        }

        if (DeviceProfile.isNotificationsEnabled) {
            int pos = 0;
            if (zonePager != null) {
                pos = zonePager.getCurrentItem();
            }

            // If the static lists have no entry for this page, get throws. The catch logs it, the
            // system string stays "Sys1" and zoneTag keeps its previous value.
            String sysNumberString = "Sys1";

            try {
                zoneTag = "Z" + String.valueOf(LMHomeActivity.zoneNumbers.get(pos));
                sysNumberString = "Sys" + String.valueOf(LMHomeActivity.systemNumbers.get(pos));
                findViewById(R.id.home_bg).setContentDescription(sysNumberString + ":title");
                // Descriptions follow the form system_zone:name, for example "Sys1_Z2:zone_pager"
                // for page 2 of the first system.
                findViewById(R.id.status_layout).setContentDescription(sysNumberString + "_" + zoneTag + ":" + sysNumberString + "_" + zoneTag);
                findViewById(R.id.zone_pager).setContentDescription(sysNumberString + "_" + zoneTag + ":" + "zone_pager");

                ZoneFragment loZoneFragment = zonePagerAdapter.getCachedFragment(pos);
                TextView mode = null;
                if (loZoneFragment != null) {
                    mode = (TextView) loZoneFragment.getView().findViewById(R.id.mode_label);
                }
                if (mode != null) {
                    mode.setContentDescription(zoneTag + ":" + "mode");
                }

                awayButtonText.setContentDescription(zoneTag + ".away:label");
                awayButton.setContentDescription(zoneTag + ".away:button");
                awayButtonImage.setContentDescription(zoneTag + ".away:icon");
            } catch (Exception ex) {
                AppLog.error("AUTOMATION:" + TAG, "content descriptor exception  " + ex.getMessage());
            }

            // The descriptions just written are passed as exclusions, so the bulk relabelling
            // below does not overwrite them.
            ArrayList<String> exclusionArray = new ArrayList<>();
            exclusionArray.add(sysNumberString + ":title");
            exclusionArray.add(sysNumberString + "_" + zoneTag + ":" + sysNumberString + "_" + zoneTag);
            exclusionArray.add(sysNumberString + "_" + zoneTag + ":" + "zone_pager");
            exclusionArray.add(zoneTag + ".away:label");
            exclusionArray.add(zoneTag + ".away:button");
            exclusionArray.add(zoneTag + ".away:icon");

            AutomationUtil.setAutomationLabelsExcept(findViewById(R.id.parent_view), zoneTag, exclusionArray);
            AutomationUtil.setAutomationLabelsExcept(zonePager, zoneTag, exclusionArray);
        }
    }

    /**
     * Chooses one of three states. Without internet, all away controls and the menu button are
     * hidden and the settings menu is closed. When the system is missing, offline or has no zones,
     * the away controls are hidden but the menu stays. Otherwise the away control shows either the
     * away or the home variant, and pending text replaces it while an away change is pending.
     */
    private void updateAwayButton() {
        LXSystem ixSystem = systemsManager.getSystem(AppSession.getInstance().getSystemId());
        // Offline means an RSBus fault or a presence status of offline.
        boolean isOffline = ZoneStatusChecks.hasRsbusFault(ixSystem) || homesManager.getPresenceStatus(AppSession.getInstance().getSystemId()) == LXPresence.LXStatus.STATUSOFFLINE;
        boolean internetAvailable = LMApplication.getInstance().hasInternetConnection();

        if (!internetAvailable) {
            //If we don't have internet connection then hide all of this stuff
            awayButton.setVisibility(View.GONE);
            awayButtonImage.setVisibility(View.GONE);
            awayButtonText.setVisibility(View.GONE);
            pendingText.setVisibility(View.GONE);
            closeSettingsMenu();
            menuButton.setVisibility(View.GONE);
            modeSchedulesButton.setVisibility(View.INVISIBLE);
            modeSchedulesButton.setEnabled(false);
        } else if (ixSystem == null || isOffline || zoneNames.size() == 0) {
            awayButton.setVisibility(View.GONE);
            awayButtonImage.setVisibility(View.GONE);
            awayButtonText.setVisibility(View.GONE);
            pendingText.setVisibility(View.GONE);
            menuButton.setVisibility(View.VISIBLE);
            modeSchedulesButton.setVisibility(View.INVISIBLE);
            modeSchedulesButton.setEnabled(false);
        } else {
            awayButton.setEnabled(true);
            // In away occupancy the button uses the green style, the menu button is hidden and the
            // mode/schedules button is disabled.
            if (ZoneHelper.isAwayOccupancy((LXOccupancy) LXModelManager.getInstance().getNodeWithSysId(AppSession.getInstance().getSystemId(), "occupancy"))) {
                awayButton.setBackground(ContextCompat.getDrawable(LXFrameworkApplication.getInstance().getBaseContext(), R.drawable.green_right_rounded_button_selector));
                awayButtonImage.setImageResource(R.drawable.home_away_button_black);
                awayButtonText.setText(DisplayText.getText(MessageId.MSG_ID_1119, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())));
                menuButton.setVisibility(View.GONE);
                modeSchedulesButton.setVisibility(View.INVISIBLE);
                modeSchedulesButton.setEnabled(false);
            } else {
                awayButton.setBackground(ContextCompat.getDrawable(LXFrameworkApplication.getInstance().getBaseContext(), R.drawable.right_rounded_button_selector));
                awayButtonImage.setImageResource(R.drawable.home_away_button);
                awayButtonText.setText(DisplayText.getText(MessageId.MSG_ID_1226, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())));
                menuButton.setVisibility(View.VISIBLE);
                if (zoneNames == null || zoneNames.size() <= 0) {
                    modeSchedulesButton.setVisibility(View.INVISIBLE);
                    modeSchedulesButton.setEnabled(false);
                } else {
                    // The mode/schedules button is made visible only when a horse shoe exists and
                    // is not editing. It is enabled either way, so unregisterBus can show it when
                    // editing ends.
                    if (getCurrentHorseShoe() != null && !getCurrentHorseShoe().isEditing()) {
                        modeSchedulesButton.setVisibility(View.VISIBLE);
                    }
                    modeSchedulesButton.setEnabled(true);
                }
            }
            //Set the widths for tablet or phone
            if (DeviceProfile.isTablet()) {
                awayButtonText.getLayoutParams().width = (int) DeviceProfile.toPixels(90.0F);
                awayButtonText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            } else {
                awayButtonText.getLayoutParams().width = (int) DeviceProfile.toPixels(50.0F);
                awayButtonText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            }
            // While an away change is pending, the three away views are replaced by the pending
            // text.
            if (systemsManager.isAwayModePending(AppSession.getInstance().getSystemId())) {
                awayButton.setVisibility(View.GONE);
                awayButtonImage.setVisibility(View.GONE);
                awayButtonText.setVisibility(View.GONE);
                pendingText.setText(DisplayText.getText(MessageId.MSG_ID_2544, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())));
                pendingText.setVisibility(View.VISIBLE);
                AppLog.info(TAG, "Showing the 'pending' text instead of away/cancel");
            } else {
                awayButton.setVisibility(View.VISIBLE);
                awayButtonText.setVisibility(View.VISIBLE);
                awayButtonImage.setVisibility(View.VISIBLE);
                pendingText.setVisibility(View.GONE);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateWeather() {
        LXWeather weather = homesManager.getWeather(AppSession.getInstance().getHomeId());
        int color;
        if (weather != null && weather.getStatus() != null && weather.getStatus().getIsValid() != null && weather.getStatus().getIsValid() && LMApplication.getInstance().hasInternetConnection()) {
            String backgroundKey = (String) LMWeatherActivity.buildWeatherParams(weather).get("background");
            if (backgroundKey != null) {
                // The "background" entry of the built weather parameters is parsed as an integer
                // and used as the theme index below.
                color = Integer.parseInt(backgroundKey);
            } else {
                AppLog.error(TAG, "getCurrentTheme 'background' was null");
                color = LMWeatherActivity.getBackgroundResId(0, false);
            }

            LXWeatherForecast current = weather.getStatus().getCurrent().getForecast().get(0);

            weatherIcon.setImageResource(LMWeatherForecastFragment.bigIconsByCode.get(current.getIconId()).intValue());

            //Update outdoor temperature
            String outdoorTemp = WeatherHelper.getOutdoorTemperature(weather, DeviceUtils.getTemperatureUnit(AppSession.getInstance().getSystemId()));
            if (outdoorTemp != null) {
                // A "--" temperature hides the weather button and icon but still shows the text,
                // without a degree sign.
                if (outdoorTemp.equals("--")) {
                    weatherButton.setVisibility(View.GONE);
                    weatherIcon.setVisibility(View.GONE);
                    weatherTemp.setVisibility(View.VISIBLE);
                    weatherTemp.setText(outdoorTemp);
                } else {
                    weatherButton.setVisibility(View.VISIBLE);
                    weatherIcon.setVisibility(View.VISIBLE);
                    weatherTemp.setVisibility(View.VISIBLE);
                    weatherTemp.setText(outdoorTemp + "°");
                }
            }
        } else {
            AppLog.info(TAG, "weather was invalid, hiding weather");
            this.weatherButton.setVisibility(View.GONE);
            this.weatherIcon.setVisibility(View.GONE);
            this.weatherTemp.setVisibility(View.GONE);
            color = LMWeatherActivity.getBackgroundResId(0, false);
        }

        // The background bitmap is replaced only for a non-negative index that differs from the
        // one last applied and for which setSelectedIndex returns a bitmap, so repeated refreshes
        // with the same theme do not reload the image.
        if (color > -1 && color != currentWeatherTheme && LMWeatherActivity.setSelectedIndex(color) != null) {
            weatherBackground.setImageBitmap(LMWeatherActivity.setSelectedIndex(color));
            weatherBackground.setScaleType(ImageView.ScaleType.FIT_START);
            currentWeatherTheme = color;
        }
    }

    /**
     * Shows zero, one or two set-point readouts for the current zone, depending on system mode,
     * single-setpoint mode and away occupancy. Unlike updateAwayButton, loss of internet counts as
     * offline here and hides all three readouts.
     */
    private void updateSetPoints() {
        LXSystem ixSystem = systemsManager.getSystem(AppSession.getInstance().getSystemId());
        boolean isOffline = ZoneStatusChecks.hasRsbusFault(ixSystem) || homesManager.getPresenceStatus(AppSession.getInstance().getSystemId()) == LXPresence.LXStatus.STATUSOFFLINE || !LMApplication.getInstance().hasInternetConnection();
        if (ixSystem == null || isOffline || zoneNames.size() == 0) {
            leftSetPointFragment.hide();
            rightSetPointFragment.hide();
            centerSetPointFragment.hide();
        } else {
            LXZones.LXZonesWrapper zonesWrapper = (LXZones.LXZonesWrapper) LXModelManager.getInstance().getNodeWithSysId(AppSession.getInstance().getSystemId(), "zones");
            LXOccupancy occupancy = (LXOccupancy) LXModelManager.getInstance().getNodeWithSysId(AppSession.getInstance().getSystemId(), "occupancy");
            LXSystemConfig.LXTemperatureUnit model = DeviceUtils.getTemperatureUnit(AppSession.getInstance().getSystemId());

            final LXPeriod.LXSystemMode mode = ZoneHelper.getSystemMode(AppSession.getInstance().getZoneId(), zonesWrapper);

            Boolean isSingleSetpoint = (Boolean) LXModelManager.getInstance().getNodeWithSysId(AppSession.getInstance().getSystemId(), "/system/status/singleSetpointMode");
            if (isSingleSetpoint == null)
                isSingleSetpoint = false;

            // Away that was not set manually disables the readouts through applyEnabledState
            // below; manual away leaves them enabled.
            boolean isAway = ZoneHelper.isAwayOccupancy(occupancy);
            //Away that was not set manually
            boolean nonManualAway = ThermostatHelper.getOccupancyMode(occupancy) != OccupancyMode.LX_MANUAL_AWAY && isAway;

            double heatSetpoint = ZoneHelper.getHeatSetpoint(AppSession.getInstance().getZoneId(), zonesWrapper, model);
            double coolSetpoint = ZoneHelper.getCoolSetpoint(AppSession.getInstance().getZoneId(), zonesWrapper, model);
            double setpoint = ZoneHelper.getSetpoint(AppSession.getInstance().getZoneId(), zonesWrapper, model);

            //Use the single set point for heat and cool if we are using a single set point
            if (isSingleSetpoint && mode != LXPeriod.LXSystemMode.SYSTEMMODEHEATANDCOOL && !isAway) {
                heatSetpoint = setpoint;
                coolSetpoint = setpoint;
            }

            //Recreate the set point fragments when the temperature unit changes
            boolean isFahrenheit = model == LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF;
            // If any fragment's layout does not match the current temperature unit, all three are
            // replaced by new fragments built for that unit. The transactions are executed at once
            // so the switch below can use the new fragments. setupListeners then re-attaches the
            // listeners, which the new fragments lack.
            if (leftSetPointFragment.useFLayout != isFahrenheit || rightSetPointFragment.useFLayout != isFahrenheit || centerSetPointFragment.useFLayout != isFahrenheit) {
                centerSetPointFragment = new SetPointFragment();
                centerSetPointFragment.useFLayout = isFahrenheit;
                getFragmentManager().beginTransaction().
                        replace(R.id.center_set_point_container, centerSetPointFragment).commit();
                leftSetPointFragment = new SetPointFragment();
                leftSetPointFragment.useFLayout = isFahrenheit;
                getFragmentManager().beginTransaction().
                        replace(R.id.left_set_point_container, leftSetPointFragment).commit();
                rightSetPointFragment = new SetPointFragment();
                rightSetPointFragment.useFLayout = isFahrenheit;
                getFragmentManager().beginTransaction().
                        replace(R.id.right_set_point_container, rightSetPointFragment).commit();
                getFragmentManager().executePendingTransactions();
                setupListeners();
            }

            // HEAT and EMERGENCY HEAT show the heat value in the center. COOL shows the cool value
            // there. HEAT AND COOL uses the center for single-setpoint when not away, and
            // otherwise shows heat on the left and cool on the right. OFF and any other mode hide
            // all three.
            switch (mode) {
                case SYSTEMMODEHEAT:
                case SYSTEMMODEEMERGENCYHEAT:
                    leftSetPointFragment.hide();
                    rightSetPointFragment.hide();
                    centerSetPointFragment.show();
                    // Both branches use the same label; away only changes the color.
                    if (isAway) {
                        centerSetPointFragment.setTextColor(getResources().getColor(R.color.away_heat_gradient_end));
                        centerSetPointFragment.setLabel(DisplayText.getText(MessageId.MSG_ID_1121, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())));
                    } else {
                        centerSetPointFragment.setTextColor(getResources().getColor(R.color.heat_gradient_end));
                        centerSetPointFragment.setLabel(DisplayText.getText(MessageId.MSG_ID_1121, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())));
                    }
                    centerSetPointFragment.setValue(heatSetpoint);
                    centerSetPointFragment.applyEnabledState(!nonManualAway);

                    if (DeviceProfile.isNotificationsEnabled)
                        AutomationUtil.setAutomationLabels(centerSetPointFragment.getView(), zoneTag + ".heat-to");

                    break;
                case SYSTEMMODECOOL:
                    leftSetPointFragment.hide();
                    rightSetPointFragment.hide();
                    centerSetPointFragment.show();
                    if (isAway) {
                        centerSetPointFragment.setTextColor(getResources().getColor(R.color.away_cool_gradient_end));
                        centerSetPointFragment.setLabel(DisplayText.getText(MessageId.MSG_ID_1122, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())));
                    } else {
                        centerSetPointFragment.setTextColor(getResources().getColor(R.color.blue_set_point_color));
                        centerSetPointFragment.setLabel(DisplayText.getText(MessageId.MSG_ID_1122, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())));
                    }
                    centerSetPointFragment.setValue(coolSetpoint);
                    centerSetPointFragment.applyEnabledState(!nonManualAway);

                    if (DeviceProfile.isNotificationsEnabled)
                        AutomationUtil.setAutomationLabels(centerSetPointFragment.getView(), zoneTag + ".cool-to");

                    break;
                case SYSTEMMODEHEATANDCOOL:
                    // The single center readout is used only when not away. Away in
                    // single-setpoint mode still shows the separate heat and cool values.
                    if (isSingleSetpoint && !isAway) {
                        leftSetPointFragment.hide();
                        rightSetPointFragment.hide();
                        centerSetPointFragment.show();
                        centerSetPointFragment.setTextColor(getResources().getColor(R.color.off_white));
                        centerSetPointFragment.setLabel(DisplayText.getText(MessageId.MSG_ID_1109, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())));
                        centerSetPointFragment.setValue(setpoint);

                        if (DeviceProfile.isNotificationsEnabled)
                            AutomationUtil.setAutomationLabels(centerSetPointFragment.getView(), zoneTag + ".set-to");

                    } else {
                        leftSetPointFragment.show();
                        rightSetPointFragment.show();
                        centerSetPointFragment.hide();
                        if (isAway) {
                            leftSetPointFragment.setTextColor(getResources().getColor(R.color.away_heat_gradient_end));
                            rightSetPointFragment.setTextColor(getResources().getColor(R.color.away_cool_gradient_end));
                        } else {
                            leftSetPointFragment.setTextColor(getResources().getColor(R.color.heat_gradient_end));
                            rightSetPointFragment.setTextColor(getResources().getColor(R.color.blue_set_point_color));
                        }
                        leftSetPointFragment.setValue(heatSetpoint);
                        rightSetPointFragment.setValue(coolSetpoint);
                        leftSetPointFragment.applyEnabledState(!nonManualAway);
                        rightSetPointFragment.applyEnabledState(!nonManualAway);

                        leftSetPointFragment.setLabel(DisplayText.getText(MessageId.MSG_ID_1121, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())));
                        rightSetPointFragment.setLabel(DisplayText.getText(MessageId.MSG_ID_1122, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())));

                        if (DeviceProfile.isNotificationsEnabled) {
                            AutomationUtil.setAutomationLabels(leftSetPointFragment.getView(), zoneTag + ".heat-to");
                            AutomationUtil.setAutomationLabels(rightSetPointFragment.getView(), zoneTag + ".cool-to");
                        }
                    }
                    break;
                case SYSTEMMODEOFF:
                    leftSetPointFragment.hide();
                    rightSetPointFragment.hide();
                    centerSetPointFragment.hide();
                    break;
                default:
                    // Unknown modes are logged and treated like OFF.
                    AppLog.error(TAG, "unsupported system mode: " + mode);
                    leftSetPointFragment.hide();
                    rightSetPointFragment.hide();
                    centerSetPointFragment.hide();
                    break;
            }
        }
    }

    /**
     * Takes the current page's zone fragment out of editing mode. When notifications are enabled
     * it also restores the zone-tag automation labels that applyEditMode replaced with set-to,
     * heat-to or cool-to.
     */
    final void exitZoneEditMode() {
        if (zonePager != null) {
            int currentItem = zonePager.getCurrentItem();
            ZoneFragment loZoneFragment = zonePagerAdapter.getCachedFragment(currentItem);
            if (loZoneFragment != null) {

                //Take the fragment for the current zone out of editing mode
                loZoneFragment.exitEditMode();

                if (DeviceProfile.isNotificationsEnabled) {

                    try {
                        // zoneTag is recomputed from the current page. A missing list entry
                        // throws, and the catch below logs it.
                        zoneTag = "Z" + String.valueOf(LMHomeActivity.zoneNumbers.get(currentItem));
                        String sysNumberString = "Sys" + String.valueOf(LMHomeActivity.systemNumbers.get(currentItem));

                        TextView mode = (TextView) loZoneFragment.getView().findViewById(R.id.mode_label);

                        if (mode != null) {
                            mode.setContentDescription(zoneTag + ":" + "mode");
                        }

                        AutomationUtil.setAutomationLabels(loZoneFragment.getView(), zoneTag);

                        findViewById(R.id.home_bg).setContentDescription(sysNumberString + ":title");
                        findViewById(R.id.status_layout).setContentDescription(sysNumberString + "_" + zoneTag + ":" + sysNumberString + "_" + zoneTag);
                        findViewById(R.id.zone_pager).setContentDescription(sysNumberString + "_" + zoneTag + ":" + "zone_pager");
                        awayButtonText.setContentDescription(zoneTag + ".away:label");
                        awayButton.setContentDescription(zoneTag + ".away:button");
                        awayButtonImage.setContentDescription(zoneTag + ".away:icon");

                    } catch (Exception ex) {
                        AppLog.error("AUTOMATION:" + TAG, "content descriptor exception  " + ex.getMessage());
                    }
                }
            } else
                AppLog.error(TAG, "loZoneFragment was null, could not exit edit mode");
        }
    }

    /**
     * Returns the horse shoe of the fragment cached for the current page. It returns null when the
     * pager or that fragment is missing, so callers must check before using it.
     */
    final LMHorseShoe getCurrentHorseShoe() {
        if (zonePager != null) {
            int currentItem = zonePager.getCurrentItem();
            ZoneFragment loZoneFragment = zonePagerAdapter.getCachedFragment(currentItem);
            if (loZoneFragment != null) {
                return loZoneFragment.getHorseShoe();
            } else
                AppLog.error(TAG, "loZoneFragment was null, could not exit edit mode");
        }
        return null;
    }

    /**
     * Marks one dot as filled and then selects the zone. Position 0 fills dot 1. With exactly 4
     * zones, positions 2 and 3 fill dots 3 and 4. Other middle positions fill dot 2, and the last
     * page fills dot 3. For example, with 6 zones: 0→dot1, 1–4→dot2, 5→dot3. With 2 zones,
     * position 1 fills dot 3, one of the two dots shown.
     */
    @Override
    public void onPageSelected(int position) {

        //If the position is not within the "zones" then display information for zones[0]
        if (zonesManager.getHomeZones(AppSession.getInstance().getHomeId()).size() <= position)
            position = 0;

        if (position == 0) {
            dot1.setImageResource(R.drawable.zone_circle_full);
            dot2.setImageResource(R.drawable.zone_circle_empty);
            dot3.setImageResource(R.drawable.zone_circle_empty);
            dot4.setImageResource(R.drawable.zone_circle_empty);
        } else if (position == 2 && zoneNames.size() == 4) {
            dot1.setImageResource(R.drawable.zone_circle_empty);
            dot2.setImageResource(R.drawable.zone_circle_empty);
            dot3.setImageResource(R.drawable.zone_circle_full);
            dot4.setImageResource(R.drawable.zone_circle_empty);
        } else if (position == 3 && zoneNames.size() == 4) {
            dot1.setImageResource(R.drawable.zone_circle_empty);
            dot2.setImageResource(R.drawable.zone_circle_empty);
            dot3.setImageResource(R.drawable.zone_circle_empty);
            dot4.setImageResource(R.drawable.zone_circle_full);
        } else if (position < zoneNames.size() - 1) {
            dot1.setImageResource(R.drawable.zone_circle_empty);
            dot2.setImageResource(R.drawable.zone_circle_full);
            dot3.setImageResource(R.drawable.zone_circle_empty);
            dot4.setImageResource(R.drawable.zone_circle_empty);
        } else {
            dot1.setImageResource(R.drawable.zone_circle_empty);
            dot2.setImageResource(R.drawable.zone_circle_empty);
            dot3.setImageResource(R.drawable.zone_circle_full);
            dot4.setImageResource(R.drawable.zone_circle_empty);
        }

        //Select the zone that will allow direct adjustment
        selectZone(position);
    }

    @Override
    public void onFragmentCreated(ZoneFragment fragment) {
        //Set the listener for this fragment so we can respond in the Activity.
        fragment.listener = this;
    }

    @Override
    public void backWithTransition() {
        // Calls the superclass back handler directly and skips this class's onBackPressed
        // edit-mode check. The slide animations then replace the default activity transition.
        super.onBackPressed();
        overridePendingTransition(R.anim.activity_transition_slide_in_left, R.anim.activity_transition_slide_out_right);
    }

    @Override
    public void requestLocationPermission() {
        animateStatusLists(0, 0, 300L, false);
        statusController.zoneIndex = false;
        statusController.hasRightItems = false;
        fadeModeButton(false, 300L);
    }

    @Override
    public void requestStoragePermission() {
        // Restores the status lists: 230 dp each when detectDeviceType returns true, 50 and 80 dp
        // otherwise. The mode button and set points fade back in over 500 ms.
        if (DeviceProfile.detectDeviceType(getResources())) {
            animateStatusLists(230, 230, 500, false);
        } else {
            animateStatusLists(50, 80, 500, false);
        }
        statusController.zoneIndex = false;
        statusController.hasRightItems = false;
        fadeModeButton(true, 500);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean b;

        // Touches pass through normally unless the menu is open and the touch falls outside the
        // menu's strip at the right edge. For example, on a 400 dp screen with a 250 dp menu, a
        // touch at 300 dp (100 from the right edge) goes to the menu, while one at 100 dp is
        // consumed.
        if (!settingsMenuOpen || this.getResources().getConfiguration().screenWidthDp - DeviceProfile.toDp(event.getX()) < DeviceProfile.toDp(settingsMenuWidth)) {
            b = super.dispatchTouchEvent(event);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            findViewById(R.id.system_settings_menu_screen_border).setVisibility(View.GONE);
            settingsMenuOpen = false;
            //animate the dismiss of the menu
            View parentView = findViewById(R.id.parent_view);
            View menuView = findViewById(R.id.system_settings_menu_screen);
            ViewGroup.MarginLayoutParams pl = (ViewGroup.MarginLayoutParams) parentView.getLayoutParams();
            ViewGroup.MarginLayoutParams ml = (ViewGroup.MarginLayoutParams) menuView.getLayoutParams();
            Animation anim = new MenuCloseAnimation(this, ml, menuView, pl, parentView);
            anim.setDuration(300L);
            parentView.startAnimation(anim);
            b = true;
        } else {
            b = true;
        }

        return b;

    }

    @Override
    public void onCenterEdit() {
        if (leftSetPointFragment.isVisible()) {
            leftSetPointFragment.setValue(getCurrentHorseShoe().getLeftProgress());
        }
        if (rightSetPointFragment.isVisible()) {
            rightSetPointFragment.setValue(getCurrentHorseShoe().getRightProgress());
        }
        if (centerSetPointFragment.isVisible()) {
            //Find the current system mode
            LXZones.LXZonesWrapper zonesWrapper = (LXZones.LXZonesWrapper) LXModelManager.getInstance().getNodeWithSysId(AppSession.getInstance().getSystemId(), "zones");

            LXPeriod.LXSystemMode mode = ZoneHelper.getSystemMode(AppSession.getInstance().getZoneId(), zonesWrapper);
            switch (mode) {
                case SYSTEMMODEHEAT:
                case SYSTEMMODEEMERGENCYHEAT:
                    centerSetPointFragment.setValue(getCurrentHorseShoe().getLeftProgress());
                    break;
                case SYSTEMMODECOOL:
                    centerSetPointFragment.setValue(getCurrentHorseShoe().getRightProgress());
                    break;
                case SYSTEMMODEHEATANDCOOL:
                    //Note: It's only possible that we may have the center set point
                    //visible during heat and cool if the setting "Single Setpoint Mode" is on
                    centerSetPointFragment.setValue(getCurrentHorseShoe().getCenterProgress());
                    break;
                default:
                    //Leave the center set point the same
                    break;
            }
        }
    }

    @Override
    public void registerBus() {
        homeLabel.setVisibility(View.INVISIBLE);
        zonePageControlView.setVisibility(View.INVISIBLE);
        modeSchedulesButton.setVisibility(View.INVISIBLE);
        statusLayout.setVisibility(View.INVISIBLE);

        //Disable scrolling the zone pager
        zonePager.setScrollingEnabled(false);

        //Put the set point fragments into a state where they can
        //transition to editing mode
        rightSetPointFragment.fadeOut();
        leftSetPointFragment.fadeOut();
        centerSetPointFragment.fadeOut();

        //Show the buttons for incrementing or decrementing the temps
        //and enable them
        editButtonsView.setVisibility(View.VISIBLE);
        plusButton.setEnabled(true);
        minusButton.setEnabled(true);
        plusButton.setClickable(true);
        minusButton.setClickable(true);
    }

    @Override
    public void unregisterBus() {
        if (!isFinishing()) {
            homeLabel.setVisibility(View.VISIBLE);
            zonePageControlView.setVisibility(View.VISIBLE);
            if (modeSchedulesButton.isEnabled()) {
                modeSchedulesButton.setVisibility(View.VISIBLE);
            }
            statusLayout.setVisibility(View.VISIBLE);
            if (zoneNames.size() > 1) {
                zonePager.setScrollingEnabled(true);
            }

            //Take the set point fragments out of editing mode
            rightSetPointFragment.fadeIn();
            leftSetPointFragment.fadeIn();
            centerSetPointFragment.fadeIn();

            //Hide and disable the buttons for incrementing or decrementing the temps
            editButtonsView.setVisibility(View.INVISIBLE);
            plusButton.setEnabled(false);
            minusButton.setEnabled(false);
            plusButton.setClickable(false);
            minusButton.setClickable(false);
            if (refreshTimer != null) {
                refreshTimer.cancel();
                refreshTimer.purge();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (getCurrentHorseShoe() != null && getCurrentHorseShoe().isEditing()) {
            exitZoneEditMode();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        // The orientation is set before super.onCreate. It is landscape when detectDeviceType
        // returns true and portrait otherwise.
        if (DeviceProfile.detectDeviceType(getResources())) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.home);

        bindViews();

        // The pager and listener setup depend on the views bound just above. The managers are
        // assigned afterwards; this works because the listeners hold only this activity and the
        // managers are first read by later update calls.
        setupZonePager();
        setupListeners();

        usersManager = LXFrameworkApplication.getInstance().getAccountApi();
        homesManager = LXFrameworkApplication.getInstance().getHomeApi();
        zonesManager = LXFrameworkApplication.getInstance().getZoneApi();
        systemsManager = LXFrameworkApplication.getInstance().getSystemApi();

        // Check for just 1 home with systems, if true then hide the my homes flyout
        List<LXHomes> homes = this.homesManager.getHomes();
        int validHomes = homes.size();
        for (LXHomes home : homes) {
            if (home.getSystems().getSystems().size() == 0) {
                validHomes--;
            }
        }
        if (validHomes == 1) {
            backButton.setVisibility(View.GONE);
            previousTitle.setVisibility(View.GONE);
        }

        RelativeLayout titleBar = (RelativeLayout) findViewById(R.id.title_bar);
        LMTextView titleBarTitle = (LMTextView) findViewById(R.id.title_label);
        int color = ContextCompat.getColor(this, R.color.background_dark_home_trans);

        // In mock API mode the title bar turns red, the title becomes an underlined link with an
        // exit listener and the progress spinner is removed. Otherwise the underline and listener
        // are cleared and the spinner is only made invisible.
        if (LXFrameworkApplication.getInstance().isMockApi()) {
            color = ContextCompat.getColor(this, R.color.demo_mode_red);
            //Show the exit button if we are using the demo mode settings
            titleBarTitle.setText("exit demo");
            titleBarTitle.setPaintFlags(titleBarTitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            titleBarTitle.setOnClickListener(new DemoExitListener(this));
            progressIndicator.setVisibility(View.GONE);
        } else {
            titleBarTitle.setText("");
            titleBarTitle.setPaintFlags(titleBarTitle.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
            titleBarTitle.setOnClickListener(null);
            progressIndicator.setVisibility(View.INVISIBLE);
        }

        titleBar.setBackgroundColor(color);
    }


    /**
     * Bus events are handled on the main thread because each case changes views. Every retrieve
     * type refreshes only the parts of the screen that depend on that data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXResponse.LXRetrieveEvent event) {
        LXEventType type = event.getType();

        AppLog.info(TAG, "EventBus Received " + type + " with status " + event.getStatus());

        switch (type) {
            case RETRIEVE_DEVICES:
                statusController.refreshLeftStatus(AppSession.getInstance().getZoneId(), AppSession.getInstance().getSystemId());
                break;
            case RETRIEVE_REMINDER_SENSORS:
                statusController.refreshLeftStatus(AppSession.getInstance().getZoneId(), AppSession.getInstance().getSystemId());
                break;
            case RETRIEVE_HOMES:
                updateHomeLabel();
                break;
            // refreshZones already ends in selectZone, which runs these updates as well. Calling
            // them again here makes sure they use the rebuilt zone list.
            case RETRIEVE_ZONE:
                refreshZones();
                updateZoneIndicators();
                updateSetPoints();
                statusController.refreshLeftStatus(AppSession.getInstance().getZoneId(), AppSession.getInstance().getSystemId());
                statusController.refreshRightStatus(AppSession.getInstance().getZoneId(), AppSession.getInstance().getSystemId());
                break;
            case RETRIEVE_SYSTEM:
                updateModeButtonText();
                refreshZones();
                updateZoneIndicators();
                updateWeather();
                updateSetPoints();
                updateAwayButton();
                statusController.refreshLeftStatus(AppSession.getInstance().getZoneId(), AppSession.getInstance().getSystemId());
                statusController.refreshRightStatus(AppSession.getInstance().getZoneId(), AppSession.getInstance().getSystemId());
                break;
            case RETRIEVE_USERS:
                updateAccountLabel();
                break;
            case RETRIEVE_WEATHER:
                updateWeather();
                break;
            case RETRIEVE_OCCUPANCY:
                // The away refresh runs first because it also decides whether the mode/schedules
                // button is shown.
                updateAwayButton(); //Called to also show the schedules button if necessary
                updateSetPoints();
                statusController.refreshRightStatus(AppSession.getInstance().getZoneId(), AppSession.getInstance().getSystemId());
                break;
            case RETRIEVE_PUBLISHER_PRESENCE:
                updateAwayButton();
                updateSetPoints();
                break;
            case RETRIEVE_EQUIPMENT:
                statusController.refreshRightStatus(AppSession.getInstance().getZoneId(), AppSession.getInstance().getSystemId());
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXConstants.LXInternetConnectionEvent event) {
        boolean lostConnection = event.isInternetConnectionAvailable();
        if(lostConnection) {
            AppLog.info(TAG, "lostConnection");
        } else {
            AppLog.info(TAG, "connectionCameBack");
        }

        //These method calls will disable or enable and show/hide or toggle various buttons when internet connection is lost/restored
        refreshZones();
        updateAwayButton();
        updateWeather();
        updateSetPoints();

        statusController.refreshLeftStatus(AppSession.getInstance().getZoneId(), AppSession.getInstance().getSystemId());
        statusController.refreshRightStatus(AppSession.getInstance().getZoneId(), AppSession.getInstance().getSystemId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null home ID sends the user to login in a new task and finishes this screen. Otherwise
        // every label and panel is refreshed and the settings menu is closed.
        if (AppSession.getInstance().getHomeId() == null) {
            //It's possible the system killed the application, return to home screen safely with login
            AppLog.error(TAG, "Home ID is null, likely the app got killed by the system, so navigating back to home screen via Login screen.");
            startActivityNewTask(LMLoginActivity.class);
            finish();
        } else {
            updateAccountLabel();
            updateHomeLabel();
            updateModeButtonText();
            refreshZones();
            updateZoneIndicators();
            updateAwayButton();
            updateWeather();
            updateSetPoints();
            closeSettingsMenu();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        //Release the away button image
        if (awayButtonImage != null) {
            awayButtonImage.setBackground(null);
            awayButtonImage.setImageDrawable(null);
            awayButtonImage.setImageBitmap(null);
        }
    }
}
