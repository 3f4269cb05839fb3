/*
 * Base activity that the app's screens extend. Before creation it locks the orientation by device
 * type, and it asks for location permission so that SmartAway geofencing can be turned on.
 * EventBus registration and the AlertRepository link follow the resume and pause cycle, and the
 * login screen skips the repository. Each start helper first swaps in the landscape screen on
 * tablets, then builds the intent and sets a slide transition. It also hides the soft keyboard
 * when a field loses focus and on touch.
 */
package com.brinoren.lx_ic3_mobile;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.brinoren.Analytics;
import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.home.LMHomeActivity;
import com.brinoren.lx_ic3_mobile.home.LMLandscapeHomeActivity;
import com.brinoren.lx_ic3_mobile.login.LMLoginActivity;
import com.brinoren.lx_ic3_mobile.my_homes.LMLandscapeMyHomesActivity;
import com.brinoren.lx_ic3_mobile.my_homes.LMMyHomesActivity;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMEditText;
import com.brinoren.lx_ic3_mobile.schedules.activities.LMLandscapeSchedulesActivity;
import com.brinoren.lx_ic3_mobile.schedules.activities.LMSchedulesActivity;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.common.LXResponse;
import com.cynebex.ic3.mobile.framework.smartaway.SmartAwayGeofenceManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as both focus and touch listener, so views can point their listeners at the activity.
 * Focus changes from LMEditText fields are passed on to the optional focusChangeListener.
 */
public class LMFragmentActivity extends FragmentActivity implements View.OnFocusChangeListener, View.OnTouchListener {

    public static final String TAG = LMFragmentActivity.class.getSimpleName();
    /**
     * Set by callers through setFocusChangeListener and may be null; onFocusChange only forwards
     * LMEditText events to it.
     */
    private View.OnFocusChangeListener focusChangeListener;

    /**
     * Below API M there are no runtime permissions, so geofencing is enabled at once. Otherwise
     * enabling waits for onRequestPermissionsResult under request code 16, which must match the
     * case handled there.
     */
    private void requestLocationPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            SmartAwayGeofenceManager.getInstance().setEnabled(true);
        } else {
            // Permission is not granted, request it
            ActivityCompat.requestPermissions(LMFragmentActivity.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    16);
            AppLog.info(TAG, "Location permissions is not granted, requesting user permission.");
        }
    }

    /**
     * Asks for storage write access only on M and above, and only when it is missing. The answer
     * arrives in onRequestPermissionsResult under code 32, which then goes on to ask for location.
     */
    private void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(LMFragmentActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    32);
            AppLog.error(TAG, "Storage permission not granted");
        }
    }

    /**
     * The check avoids a second registration of the same subscriber, which EventBus rejects with
     * an exception, because onResume can run many times.
     */
    private void registerBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters only when registered, so onPause does not fail if registration never happened.
     */
    private void unregisterBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Returns the landscape variant of the three screens that have one when DeviceProfile reports
     * a tablet; otherwise it returns the class passed in. For example, LMHomeActivity becomes
     * LMLandscapeHomeActivity on a tablet and stays LMHomeActivity on a phone. isTablet is true
     * for any device type but PHONE.
     */
    public Class resolveLandscapeActivity(Class activity) {
        Class activity2Start = activity;

        if ((activity == LMHomeActivity.class) && DeviceProfile.isTablet()) {
            activity2Start = LMLandscapeHomeActivity.class;
        } else if ((activity == LMMyHomesActivity.class) && DeviceProfile.isTablet()) {
            activity2Start = LMLandscapeMyHomesActivity.class;
        } else if ((activity == LMSchedulesActivity.class) && DeviceProfile.isTablet()) {
            activity2Start = LMLandscapeSchedulesActivity.class;
        }

        return activity2Start;
    }

    /*
     *	Use this when an activity needs to start another activity and send an extra parameter.
     */
    public void startActivityWithExtra(Class activity, String extraString, Object extraObject) {
        Class activity2Start = resolveLandscapeActivity(activity);
        Intent intent = new Intent(getApplicationContext(), activity2Start);

        // Only String, Integer and Boolean extras are attached. Any other type starts the activity
        // without the extra, and a null extraObject throws NullPointerException from getClass.
        if (extraObject.getClass().equals(String.class)) {
            intent.putExtra(extraString, (String) extraObject);
        } else if (extraObject.getClass().equals(Integer.class)) {
            intent.putExtra(extraString, (Integer) extraObject);
        } else if (extraObject.getClass().equals(Boolean.class)) {
            intent.putExtra(extraString, (Boolean) extraObject);
        }

        startActivity(intent);

        // Forward navigation slides the new screen in from the right. The back, clear-top and
        // reorder paths use the reverse slide from the left.
        overridePendingTransition(R.anim.activity_transition_slide_in_right, R.anim.activity_transition_slide_out_left);
    }

    /**
     * Forces the orientation for the activity depending on the type of device.
     * Tablets and big screen phones.
     */
    protected void updateOrientation() {
        // detectDeviceType also stores the Resources in DeviceProfile and fixes the device type on
        // its first call. Later DeviceProfile calls such as isTablet and toPixels depend on this.
        if (DeviceProfile.detectDeviceType(getResources())) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Calls the superclass back handling directly, so the override below is bypassed, and applies
     * the same left-slide transition.
     */
    public void backWithTransition() {
        super.onBackPressed();
        overridePendingTransition(R.anim.activity_transition_slide_in_left, R.anim.activity_transition_slide_out_right);
    }

    /*
     * Use this when an activity needs to start another activity with the clear top flag.
     */
    public void startActivityClearTop(Class activity) {
        Class activity2Start = resolveLandscapeActivity(activity);
        Intent intent = new Intent(getApplicationContext(), activity2Start);
        // If the target is already in the task, the activities above it are closed rather than a
        // copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        overridePendingTransition(R.anim.activity_transition_slide_in_left, R.anim.activity_transition_slide_out_right);
    }

    /*
     * Use this when an activity needs to bring an already running activity back to the front
     * without clearing the activities above it.
     */
    public void startActivityReorderToFront(Class activity) {
        Class activity2Start = resolveLandscapeActivity(activity);
        Intent intent = new Intent(getApplicationContext(), activity2Start);
        // REORDER_TO_FRONT moves an existing instance of the target to the top without closing the
        // others. If no instance exists, a new one is launched.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);

        overridePendingTransition(R.anim.activity_transition_slide_in_left, R.anim.activity_transition_slide_out_right);
    }

    /*
     *	Use this when an activity needs to start another activity and send an extra parameter with a slide down animation.
     */
    public void startActivityWithExtraSlideDown(Class activity, String extraString, Object extraObject) {
        Class activity2Start = resolveLandscapeActivity(activity);
        Intent intent = new Intent(getApplicationContext(), activity2Start);

        if (extraObject.getClass().equals(String.class)) {
            intent.putExtra(extraString, (String) extraObject);
        } else if (extraObject.getClass().equals(Integer.class)) {
            intent.putExtra(extraString, (Integer) extraObject);
        } else if (extraObject.getClass().equals(Boolean.class)) {
            intent.putExtra(extraString, (Boolean) extraObject);
        }

        startActivity(intent);

        // Uses the down/up slide pair rather than the right/left pair that startActivityWithExtra
        // uses.
        overridePendingTransition(R.anim.activity_transition_slide_in_down, R.anim.activity_transition_slide_out_up);
    }

    /*
     *	Use this for starting a new activity and clear the back stack.
     */
    public void startActivityNewTask(Class activity) {
        Class activity2Start = resolveLandscapeActivity(activity);
        Intent intent = new Intent(getApplicationContext(), activity2Start);
        // NEW_TASK together with CLEAR_TASK empties the existing task before the target starts, so
        // back cannot return to earlier screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

        overridePendingTransition(R.anim.activity_transition_slide_in_right, R.anim.activity_transition_slide_out_left);
    }

    public void startActivityWithSystemId(Class activity) {
        Class activity2Start = resolveLandscapeActivity(activity);
        Intent intent = new Intent(getApplicationContext(), activity2Start);
        // Passes the session's current system id under the SYSTEM_ID_EXTRA key; the id is null if
        // it was never set.
        intent.putExtra("SYSTEM_ID_EXTRA", AppSession.getInstance().getSystemId());
        startActivity(intent);

        overridePendingTransition(R.anim.activity_transition_slide_in_right, R.anim.activity_transition_slide_out_left);
    }

    public void startActivitySlideUp(Class activity) {
        Class activity2Start = resolveLandscapeActivity(activity);
        Intent intent = new Intent(getApplicationContext(), activity2Start);
        startActivity(intent);

        overridePendingTransition(R.anim.activity_transition_slide_in_up, R.anim.activity_transition_slide_out_down);
    }

    public void setFocusChangeListener(View.OnFocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }

    /**
     * HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
     */
    public void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Takes a View so it can serve as a click handler, and goes through onBackPressed so the slide
     * transition is applied.
     */
    public void onNavigationBackPressed(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.activity_transition_slide_in_left, R.anim.activity_transition_slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the device type is known and the orientation requested
        // before any superclass or subclass setup.
        updateOrientation();

        super.onCreate(savedInstanceState);

        if (!"release".contains("release")) {
            requestStoragePermission();
        }

        requestLocationPermission();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Each resumed screen subscribes and each paused one unsubscribes, so only the screen in
        // the foreground receives the MAIN-thread events.
        unregisterBus();

        // The login screen never attaches to or unregisters from AlertRepository. Every other
        // screen unregisters here and attaches again in onResume. The check compares simple class
        // names.
        if (!this.getClass().getSimpleName().equals(LMLoginActivity.class.getSimpleName())) {
            AppLog.info(TAG, "De-initializing Alerts Manager for " + this.getClass().getSimpleName());
            AlertRepository.getInstance().unregister();
        } else {
            AppLog.info(TAG, "onPause for LMLoginActivity - unregistering notifications");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        registerBus();

        if (!this.getClass().getSimpleName().equals(LMLoginActivity.class.getSimpleName())) {
            AppLog.info(TAG, "Initializing Alerts Manager for " + this.getClass().getSimpleName());
            // Pairs with unregister in onPause, so attach and unregister alternate for each
            // non-login screen.
            AlertRepository.getInstance().attachActivity(this);
        } else {
            AppLog.info(TAG, "onResume for LMLoginActivity - registering notifications");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXResponse.LXSystemEvent response) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXResponse.LXZoneEvent response) {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only LMEditText fields are handled; focus changes on other views are ignored and not
        // forwarded.
        if (v instanceof LMEditText) {
            if (!hasFocus) {
                // The keyboard is hidden on focus loss unless focusMoved marks that focus went to
                // another field. The flag is then reset, so the next change is judged on its own.
                if (!((LMEditText) v).focusMoved) {
                    hideSoftKeyboard(v);
                }
            }

            ((LMEditText) v).focusMoved = false;

            if (focusChangeListener != null) {
                focusChangeListener.onFocusChange(v, hasFocus);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // On each touch-down, the focused view, if any, has the keyboard hidden and loses focus.
        // The event then goes to the activity's onTouchEvent, whose result is returned.
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                getCurrentFocus().clearFocus();
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // If request is cancelled, the result arrays are empty.
        if (grantResults.length != 0) {
            // Below M the request codes are not handled here; the result is passed to the
            // superclass instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                switch (requestCode) {
                    // Code 16 is the location request. The first result decides whether SmartAway
                    // geofencing is enabled, so a denial turns it off.
                    case 16: {
                        boolean locationGranted = false;

                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            locationGranted = true;
                        }

                        SmartAwayGeofenceManager.getInstance().setEnabled(locationGranted);

                        if (!locationGranted) {
                            AppLog.error(TAG, "Location permission was not granted, SmartAway is disabled.");
                        } else {
                            AppLog.info(TAG, "Location permission was granted, SmartAway is enabled.");
                        }
                        break;
                    }

                    // Code 32 is the storage request. Whatever the answer, the location request
                    // follows, so the two prompts appear one after the other.
                    case 32: {
                        boolean storageGranted = false;

                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            storageGranted = true;
                        }

                        if (!"release".contains("release")) {
                            Analytics.getTracker().send();
                        }

                        // Request location permissions
                        requestLocationPermission();

                        break;
                    }
                    default: {
                        break;
                    }
                }
            } else {
                super.onRequestPermissionsResult(requestCode,
                        permissions, grantResults);
            }
        }
    }
}
