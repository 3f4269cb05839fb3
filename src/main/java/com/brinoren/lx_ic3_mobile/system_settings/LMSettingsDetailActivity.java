/*
 * Shows one settings screen full-size in its own activity. On phones,
 * SettingsBaseFragment.openScreen starts this activity and puts the screen key in the "fragment"
 * extra. onCreate reads that key, gets the matching fragment from SettingsFragmentFactory and
 * places it in the settings container.
 */
package com.brinoren.lx_ic3_mobile.system_settings;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import com.brinoren.lx_ic3_mobile.LMFragmentActivity;
import com.cynebex.ic3.mobile.droid.R;

/**
 * Hosts a single settings screen, chosen by the "fragment" extra of the intent.
 */
public class LMSettingsDetailActivity extends LMFragmentActivity {

    private Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.system_settings_container);

        Intent intent = getIntent();
        String fragmentTag = intent.getStringExtra("fragment");

        // A key the factory does not list gives null here, and a missing extra makes the factory's
        // string switch throw NullPointerException.
        fragment = SettingsFragmentFactory.createFragment(fragmentTag);

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.system_settings_container_id, fragment);
        transaction.commit();
    }
}
