/*
 * Top-level settings activity. It shows SystemSettingsFragment as the menu and hands it the
 * launching intent's extras as arguments. On tablets it also fills a second detail pane with
 * SystemNameFragment, so the menu and a screen sit side by side. Toolbar back navigation first
 * pops detail screens that openScreen pushed onto the back stack, and closes the activity only
 * when none remain. Each time fragments resume, the activity records a settings screen view with
 * the application.
 */
package com.brinoren.lx_ic3_mobile.system_settings;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.LMApplication;
import com.brinoren.lx_ic3_mobile.LMFragmentActivity;
import com.brinoren.lx_ic3_mobile.system_settings.renaming_system.SystemNameFragment;
import com.cynebex.ic3.mobile.droid.R;

public class LMSystemSettingsActivity extends LMFragmentActivity {

    @Override
    public void onBackPressed() {
        finish();

        // The transition override comes right after finish so that the slide animations apply to
        // this activity closing.
        this.overridePendingTransition(R.anim.activity_transition_slide_in_left, R.anim.activity_transition_slide_out_right);
    }

    @Override
    public void onNavigationBackPressed(View src) {
        // On tablets, detail screens are added with addToBackStack, so popping returns to the
        // previous detail screen instead of leaving settings.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.system_settings_container);

        Fragment menuFragment = new SystemSettingsFragment();
        boolean target_PureAirS = getIntent().getBooleanExtra("from_PureAirS", false);
        menuFragment.setArguments(getIntent().getExtras());

        final FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.system_settings_container_id, menuFragment);
        // When this is true, the layout is expected to contain the
        // system_settings_container_detail pane that openScreen also replaces.
        boolean isTablet = DeviceProfile.detectDeviceType(getResources());

        if (isTablet) {
            Fragment detailFragment = new SystemNameFragment();
            transaction.replace(R.id.system_settings_container_detail, detailFragment);
        } else {
            // On a phone, a launch flagged "from_PureAirS" finishes this activity as soon as it is
            // created; the transaction below is still committed.
            if (target_PureAirS) {
                this.finish();
            }
        }

        transaction.commit();
    }

    /**
     * Called during the activity lifecycle when the activity is being resumed.
     */
    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();

        LMApplication app = LMApplication.getInstance();
        app.trackScreen(getString(R.string.settings_screen));
    }
}
