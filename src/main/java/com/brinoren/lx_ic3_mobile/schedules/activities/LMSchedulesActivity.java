/*
 * Schedules screen that picks its top fragment by device type. On a fresh start it adds a
 * SchedulesTabletFragment on tablets or a ScheduleListFragment otherwise, each tagged with its
 * class's simple name. Back presses first pop the fragment back stack.
 */
package com.brinoren.lx_ic3_mobile.schedules.activities;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.LMFragmentActivity;
import com.brinoren.lx_ic3_mobile.schedules.fragments.ScheduleListFragment;
import com.brinoren.lx_ic3_mobile.schedules.scheduleiq.SchedulesTabletFragment;
import com.cynebex.ic3.mobile.droid.R;

public class LMSchedulesActivity extends LMFragmentActivity
{
	@Override
	public void onBackPressed()
	{
		// popBackStackImmediate returns false when nothing was popped, and only then does the
		// activity's default back handling run.
		if (!getFragmentManager().popBackStackImmediate())
			super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.schedules_container);
		// A restored activity gets its fragment back from the fragment manager.
		if (savedInstanceState != null) {
			return;
		}

		final FragmentManager fm = getFragmentManager();
		final FragmentTransaction transaction = fm.beginTransaction();
		final boolean tablet = DeviceProfile.detectDeviceType(getResources());
		if (tablet)
		{
			final SchedulesTabletFragment f = new SchedulesTabletFragment();
			transaction.add(R.id.schedules_container_id, f, SchedulesTabletFragment.class.getSimpleName());
		}
		else
		{
			final ScheduleListFragment f = new ScheduleListFragment();
			// The phone list is added as the first screen, so its slide animation is turned off.
			f.disableSlideAnimation();
			transaction.add(R.id.schedules_container_id, f, ScheduleListFragment.class.getSimpleName());
		}
		transaction.commit();
	}
}
