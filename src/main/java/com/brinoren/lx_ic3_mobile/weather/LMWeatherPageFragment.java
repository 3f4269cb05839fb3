/*
 * Builds the weather meter page: a row or column of six type buttons, a gradient meter with scale
 * labels, and a ticker placed on the label for the current reading. onCreateView inflates the
 * layout and creates buttons and meter; onResume posts InitialPageRunnable, which selects type 0
 * once per view. selectType fills the labels, reads the matching value from the activity's weather
 * env by reflection and moves the ticker; PageButtonClickListener calls it when another button is
 * pressed. selectedButton and currentType are shared with that listener and must stay in step with
 * the buttons' ids.
 */
package com.brinoren.lx_ic3_mobile.weather;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMTextView;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.cynebex.ic3.mobile.model.LXWeatherEnv;
import com.daltatix.commoncode.java.schedule.weather.WeatherHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Only page 1 assigns the button wrapper, ticker and meter fields, so the methods that use them
 * depend on that layout.
 */
public class LMWeatherPageFragment extends Fragment {

    /**
     * Maps button ids 0 to 5, in the same order as the labels in addTypeButtons, to nested
     * LXWeatherEnv classes; each class picks both the label set and the reflective getter name.
     */
    private static final Map<Integer, java.lang.Object> weatherTypeClasses = new HashMap<>();

    static {
        weatherTypeClasses.put(0, LXWeatherEnv.LXTree.class);
        weatherTypeClasses.put(1, LXWeatherEnv.LXWeed.class);
        weatherTypeClasses.put(2, LXWeatherEnv.LXGrass.class);
        weatherTypeClasses.put(3, LXWeatherEnv.LXMold.class);
        weatherTypeClasses.put(4, LXWeatherEnv.LXUvIndex.class);
        weatherTypeClasses.put(5, LXWeatherEnv.LXAirQuality.class);
    }

    /**
     * Returns air quality labels for LXAirQuality and UV index labels for every other class,
     * pollen types included, in the language of the current session's system. On phones the list
     * is reversed, and the index mirroring in selectType depends on this order.
     */
    private ArrayList<String> getScaleLabels(Class inClass) {
        ArrayList<String> results;
        Object lang = DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId());
        if (LXWeatherEnv.LXAirQuality.class.equals(inClass)) {
            results = WeatherHelper.getAirQualityLabels((LXSystemConfig.LXLanguage) lang);
            if (!DeviceProfile.isTablet())
                Collections.reverse(results);
        } else {
            results = WeatherHelper.getUvIndexLabels((LXSystemConfig.LXLanguage) lang);
            if (!DeviceProfile.isTablet())
                Collections.reverse(results);
        }

        return results;
    }

    /**
     * Chooses which layout onCreateView builds; the "page" argument overrides it, and without
     * arguments it stays 1, the meter page.
     */
    private int pageIndex = 1;

    /**
     * Index of the type whose labels are shown; -1 until the first selectType, so the initial run
     * or any button press triggers a load.
     */
    int currentType;
    Button selectedButton;
    private LinearLayout typeButtonWrapper;
    private View meterBar;
    private View tickerWrapper;
    private ImageView tickerIcon;
    private LMTextView tickerValue;
    private LinearLayout meterLabels;
    /**
     * Reset by each onCreateView so InitialPageRunnable selects type 0 once per created view.
     */
    boolean initialLoadDone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pageIndex = getArguments().getInt("page");
        }
        currentType = -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup weatherView = null;

        initialLoadDone = false;

        // Only page 1 looks up the type buttons, ticker and meter; page 0 inflates its layout
        // alone, and any other index returns null.
        switch (pageIndex) {
            default:
                break;
            case 0:
                weatherView = (ViewGroup) inflater.inflate(R.layout.weather_layout_fragment_page_1, container, false);
                weatherView.setTag("page_0");
                break;
            case 1:
                weatherView = (ViewGroup) inflater.inflate(R.layout.weather_layout_fragment_page_2, container, false);
                weatherView.setTag("page_1");
                typeButtonWrapper = (LinearLayout) weatherView.findViewById(R.id.weather_type_button_wrapper);
                tickerWrapper = weatherView.findViewById(R.id.weather_ticker_wrapper);
                tickerValue = (LMTextView) weatherView.findViewById(R.id.weather_ticker_value);
                tickerIcon = (ImageView) weatherView.findViewById(R.id.weather_ticker_icon);
                // typeButtonWrapper must already be assigned here, because addTypeButtons adds
                // each button to it.
                addTypeButtons();
                setupMeter(weatherView);
                break;
        }

        return weatherView;
    }

    private void addTypeButtons() {
        // Each label's list position becomes its button's id and so its key in weatherTypeClasses;
        // reordering this list changes which data a button shows.
        ArrayList<String> labels = new ArrayList<>(Arrays.asList("tree", "weed", "grass", "mold", "uv index", "air quality"));
        Button typeButton;

        for (int i = 0; i < labels.size(); i++) {
            typeButton = new Button(getActivity());
            typeButton.setBackgroundResource(R.drawable.weather_round_button);
            typeButton.setGravity(Gravity.CENTER);
            typeButton.setText(labels.get(i).toLowerCase());
            if (DeviceProfile.isNotificationsEnabled)
                typeButton.setContentDescription(labels.get(i).toLowerCase() + ":label");
            typeButton.setTextColor(Color.GRAY);
            typeButton.setTransformationMethod(null);

            typeButton.setSelected(false);

            // selectType and PageButtonClickListener read this id as the type index.
            typeButton.setId(i);

            int size = 50;
            // The first button starts selected: 80dp instead of 50dp, white text, 18dp text
            // instead of 12, and it becomes selectedButton.
            if (i == 0) {
                size = 80;
                typeButton.setSelected(true);
                typeButton.setTextColor(Color.WHITE);
                selectedButton = typeButton;
                typeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12 + 6);
            } else {
                typeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            }

            Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Semibold.ttf");
            typeButton.setTypeface(tf);

            // Converts dp to pixels, truncated to int; at density 2.0, 50dp becomes 100px and 80dp
            // becomes 160px.
            size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, getActivity().getResources().getDisplayMetrics());
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getActivity().getResources().getDisplayMetrics());

            LinearLayout.LayoutParams typeParams = new LinearLayout.LayoutParams(size, size);
            // When detectDeviceType is true the spacing goes to the right of each button,
            // otherwise below it.
            if(DeviceProfile.detectDeviceType(getResources())) {
                typeParams.gravity = Gravity.CENTER_VERTICAL;
                typeButtonWrapper.setGravity(Gravity.CENTER);
                typeParams.setMargins(0, 0, margin, 0);
            } else {
                typeButtonWrapper.setGravity(Gravity.CENTER);
                typeParams.gravity = Gravity.CENTER_HORIZONTAL;
                typeParams.setMargins(0, 0, 0, margin);
            }
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getActivity().getResources().getDisplayMetrics());
            // Labels longer than five characters, here "uv index" and "air quality", also get
            // bottom padding.
            if (labels.get(i).length() > 5)
                typeButton.setPadding(padding, 0, padding, padding);
            else
                typeButton.setPadding(padding, 0, padding, 0);

            typeButtonWrapper.addView(typeButton, typeParams);

            final int finalMargin = margin;
            // The listener keeps the same margin so the layout params it rebuilds preserve this
            // spacing.
            typeButton.setOnClickListener(new PageButtonClickListener(LMWeatherPageFragment.this, finalMargin));
        }
    }

    /**
     * Labels are rebuilt and currentType set before any weather is read, so when
     * requestLocationPermission returns null the labels still change but the ticker stays where it
     * was.
     */
    void selectType(int index) {
        int amountOfLabels;
        // Air quality (index 5) has six scale steps and every other type five; this count is used
        // only to mirror the ticker index.
        if (index != 5)
            amountOfLabels = 5;
        else
            amountOfLabels = 6;

        ArrayList<String> labels = getScaleLabels((Class) weatherTypeClasses.get(index));
        populateMeterLabels(labels);

        currentType = index;

        if(((LMWeatherActivity) getActivity()).requestLocationPermission() == null)
            return;
        Object currentWeather = ((LMWeatherActivity)getActivity()).requestLocationPermission().getStatus().getEnv();
        try {
            // Getter name comes from the nested class name, e.g. LXWeatherEnv.LXTree -> getTree
            int ordinal = weatherTypeClasses.get(index).toString().indexOf("$");
            // Skipping three characters past "$" drops "$LX" from the class name, so LXUvIndex
            // yields "UvIndex" and the getter getUvIndex.
            String random = weatherTypeClasses.get(index).toString().substring(ordinal + 3);
            random = Character.toUpperCase(random.charAt(0)) + random.substring(1);
            String getMethod = "get" + random;
            Method method;

            method = currentWeather.getClass().getMethod(getMethod);
            currentWeather = method.invoke(currentWeather);
            // Calls ordinal() reflectively on the returned value and parses its string form to get
            // the scale position.
            int test = Integer.parseInt(currentWeather.getClass().getMethod("ordinal").invoke(currentWeather).toString());
            // Parses as (amountOfLabels == 6) == isTablet(), so the index is mirrored for air
            // quality on tablets and for the other types on phones; for example ordinal 1 of five
            // becomes 5 - 1 - 1 = 3.
            if (amountOfLabels == 6 == DeviceProfile.isTablet())
                test = amountOfLabels - test - 1;
            positionTicker(test);
            // Uses the mirrored index, so the described scale label is the one the ticker was
            // placed on.
            if (DeviceProfile.isNotificationsEnabled)
                tickerWrapper.setContentDescription(selectedButton.getText() + ":scale#" + labels.get(test));
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private void setupMeter(View v) {
        meterBar = v.findViewById(R.id.weather_gradient_meter_bar);
        // Starts with the portrait gradient and swaps in the landscape one when detectDeviceType
        // is true; the corner radius of 40 is in pixels.
        GradientDrawable gradientBar = (GradientDrawable) ContextCompat.getDrawable(LXFrameworkApplication.getInstance().getBaseContext(), R.drawable.weather_gradient_bar_port);
        meterLabels = (LinearLayout) v.findViewById(R.id.weather_gradient_meter_labels);
        if(DeviceProfile.detectDeviceType(getResources()))
            gradientBar = (GradientDrawable) ContextCompat.getDrawable(LXFrameworkApplication.getInstance().getBaseContext(), R.drawable.weather_gradient_bar_land);
        gradientBar.setCornerRadius(40);
        meterBar.setBackground(gradientBar);
    }

    private void positionTicker(int labelIndex) {
        if(DeviceProfile.isTablet()) {
            // Centres the ticker on slot labelIndex of the equal-weight labels: width * (2i + 1) /
            // (2n). For width 500, five labels and index 2 that gives 500 * 5 / 10 = 250, minus
            // half the icon width. A view that has not been laid out yet has width zero.
            int length = meterLabels.getWidth() * (2 * labelIndex + 1) / (meterLabels.getChildCount() * 2);
            tickerWrapper.setX(length - (tickerIcon.getWidth() / 2));
            return;
        }

        // Phones measure along the height instead and move the ticker vertically with the same
        // formula.
        int height = meterLabels.getHeight() * (2 * labelIndex + 1) / (meterLabels.getChildCount() * 2);
        tickerWrapper.setY(height - (tickerIcon.getHeight() / 2));
    }

    /**
     * Clears the old labels, then gives each new label weight 1 out of a weight sum equal to the
     * label count, so every label gets an equal share of the meter; positionTicker relies on this
     * equal split.
     */
    public void populateMeterLabels(ArrayList<String> labels) {
        meterLabels.removeAllViews();
        meterLabels.setWeightSum(labels.size());

        for (int i = 0; i < labels.size(); i++) {
            TextView label = new TextView(getActivity());
            label.setText(labels.get(i));
            if (DeviceProfile.isNotificationsEnabled)
                label.setContentDescription("weather:" + labels.get(i));
            label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

            Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Semibold.ttf");
            label.setTypeface(tf);
            // Text colour comes from the theme's android:textColor, with white when it is unset;
            // the TypedArray is recycled at the end of each pass.
            int[] attrs = new int[]{android.R.attr.textColor};
            TypedArray ta = getActivity().getTheme().obtainStyledAttributes(attrs);
            label.setTextColor(ta.getColor(0, Color.WHITE));

            // Tablets lay the labels along the width (0 wide, 40dp tall); phones lay them along
            // the height (80dp wide, 0 tall).
            if(DeviceProfile.isTablet()) {
                label.setGravity(Gravity.CENTER);
                int layoutHeight = (int) DeviceProfile.toPixels(40);
                LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(0, layoutHeight, 1f);
                labelParams.gravity = Gravity.CENTER_VERTICAL;
                meterLabels.addView(label, labelParams);
            } else {
                label.setGravity(Gravity.CENTER_VERTICAL);
                int layoutWidth = (int) DeviceProfile.toPixels(80);
                LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(layoutWidth, 0, 1f);
                labelParams.gravity = Gravity.CENTER_VERTICAL;
                meterLabels.addView(label, labelParams);
            }

            ta.recycle();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting defers the first selection until the runnable runs from the view's queue, later
        // than onResume itself, so positionTicker reads sizes after this call returns.
        meterLabels.post(new InitialPageRunnable(LMWeatherPageFragment.this));
        tickerValue.setVisibility(View.GONE);
    }
}
