/*
 * Hosts the period editor. On creation it inflates the shared schedules container and adds a
 * PeriodEditFragment, passing the launching intent's extras as the fragment's arguments.
 */
package com.brinoren.lx_ic3_mobile.schedules.activities;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

import com.brinoren.lx_ic3_mobile.LMFragmentActivity;
import com.brinoren.lx_ic3_mobile.schedules.fragments.PeriodEditFragment;
import com.cynebex.ic3.mobile.droid.R;

public class LMPeriodsActivity extends LMFragmentActivity
{
	/**
	 * Empty override, so whatever the base version does is skipped for this screen.
	 */
	@Override
	protected void updateOrientation()
	{
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.schedules_container);

		FragmentManager fragMgr = getFragmentManager();
		FragmentTransaction fragTx = fragMgr.beginTransaction();

		PeriodEditFragment fragment = new PeriodEditFragment();
		fragment.setArguments(getIntent().getExtras());
		// The tag lets PeriodEditHolder find this fragment with findFragmentByTag when it opens
		// the time picker.
		fragTx.add(R.id.schedules_container_id, fragment, PeriodEditFragment.TAG);

		fragTx.commit();
	}
}
