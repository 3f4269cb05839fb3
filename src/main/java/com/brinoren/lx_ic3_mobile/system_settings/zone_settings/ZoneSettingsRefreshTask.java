/*
 * Background save of a ZoneSettingsFragment's zoning mode. It reads zonesEnabled when it runs, not
 * when the thread is created, and passes it to the framework for the fragment's system.
 */
package com.brinoren.lx_ic3_mobile.system_settings.zone_settings;

class ZoneSettingsRefreshTask implements Runnable {
	final ZoneSettingsFragment fragment;

	ZoneSettingsRefreshTask(ZoneSettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		ZoneSettingsFragment.framework.setZoningEnabled(
			fragment.systemId, fragment.zonesEnabled);
	}
}
