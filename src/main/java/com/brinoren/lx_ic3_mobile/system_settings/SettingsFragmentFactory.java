/*
 * Maps a settings screen key to a new fragment for that screen. LMSettingsDetailActivity and
 * SettingsBaseFragment.openScreen both call it, so the same key opens the same screen on phones
 * and tablets. Each call builds a new instance and keeps no state between calls. The key strings
 * are the values passed as openScreen targets and as the "fragment" intent extra.
 */
package com.brinoren.lx_ic3_mobile.system_settings;

import android.app.Fragment;

import com.brinoren.lx_ic3_mobile.system_settings.smartaway.SmartAwayFragment;
import com.brinoren.lx_ic3_mobile.system_settings.temperature.OutdoorSettingsFragment;
import com.brinoren.lx_ic3_mobile.system_settings.temperature.SourceSettingsFragment;
import com.brinoren.lx_ic3_mobile.system_settings.temperature.TemperatureFragment;
import com.brinoren.lx_ic3_mobile.system_settings.allergen.AllergenFragment;
import com.brinoren.lx_ic3_mobile.system_settings.feelslike.FeelsLikeFragment;
import com.brinoren.lx_ic3_mobile.system_settings.menu.MenuFragment;
import com.brinoren.lx_ic3_mobile.system_settings.menu.about.SoftwareRevisionFragment;
import com.brinoren.lx_ic3_mobile.system_settings.menu.about.SystemInfoFragment;
import com.brinoren.lx_ic3_mobile.system_settings.dealer_info.DealerFinderFragment;
import com.brinoren.lx_ic3_mobile.system_settings.dealer_info.DealerInfoFragment;
import com.brinoren.lx_ic3_mobile.system_settings.dealer_info.RadiusFragment;
import com.brinoren.lx_ic3_mobile.system_settings.dealer_info.RemoteSettingsFragment;
import com.brinoren.lx_ic3_mobile.system_settings.lock_settings.LockFragment;
import com.brinoren.lx_ic3_mobile.system_settings.listeners.SetPointSettingsFragment;
import com.brinoren.lx_ic3_mobile.system_settings.home_info.HomeInfoFragment;
import com.brinoren.lx_ic3_mobile.system_settings.home_info.RegionSelectFragment;
import com.brinoren.lx_ic3_mobile.system_settings.humidity.HumidityControlFragment;
import com.brinoren.lx_ic3_mobile.system_settings.reminders.PureAirSettingsFragment;
import com.brinoren.lx_ic3_mobile.system_settings.reminders.ReminderListFragment;
import com.brinoren.lx_ic3_mobile.system_settings.reminders.ReminderTimeFragment;
import com.brinoren.lx_ic3_mobile.system_settings.renaming_system.SystemNameFragment;
import com.brinoren.lx_ic3_mobile.system_settings.zone_settings.ZoneNameSettingsFragment;
import com.brinoren.lx_ic3_mobile.system_settings.zone_settings.ZoneSettingsFragment;

public class SettingsFragmentFactory{

	public static Fragment createFragment(String screen) {
		// The variable is declared as SettingsBaseFragment, so every class listed below must
		// extend it, even though callers receive only a plain Fragment.
		SettingsBaseFragment fm;
		// A switch on a String compares with equals, so keys are case-sensitive and must match
		// exactly. A null screen throws NullPointerException before any case is tried.
		switch(screen) {
			// On tablets, LMSystemSettingsActivity also places SystemNameFragment in the detail
			// pane at start, so this key leads to the screen shown by default.
			case "SettingsRenamingSystem":
				fm = new SystemNameFragment();
				break;
			case "SettingsDisplayOutdoorTemp":
				fm = new SourceSettingsFragment();
				break;
			case "SettingsDisplayTempScale":
				fm = new TemperatureFragment();
				break;
			case "SettingsFan":
				fm = new AllergenFragment();
				break;
			case "SettingsGeneralAbout":
				fm = new SystemInfoFragment();
				break;
			case "SettingsGeneralAboutSoftwareRevision":
				fm = new SoftwareRevisionFragment();
				break;
			case "SettingsGeneralDealerInfoFindADealer":
				fm = new DealerFinderFragment();
				break;
			case "SettingsGeneralScreenLock":
				fm = new LockFragment();
				break;
			case "SettingsGeneralDealerInfoDealerAccess":
				fm = new RemoteSettingsFragment();
				break;
			case "SettingsGeneralDealerInfoFindADealerRadiusSelection":
				fm = new RadiusFragment();
				break;
			case "SettingsGeneralDealerInfo":
				fm = new DealerInfoFragment();
				break;
			case "SettingsNotificationsReminder":
				fm = new ReminderTimeFragment();
				break;
			case "SettingsNotifications":
				fm = new ReminderListFragment();
				break;
			case "SettingsFeelsLike":
				fm = new FeelsLikeFragment();
				break;
			case "SettingsAway":
				fm = new SmartAwayFragment();
				break;
			case "SettingsHeatCool":
				fm = new SetPointSettingsFragment();
				break;
			case "SettingsHumidity":
				fm = new HumidityControlFragment();
				break;
			case "SettingsiHarmony":
				fm = new ZoneSettingsFragment();
				break;
			case "SettingsHomeInfo":
				fm = new HomeInfoFragment();
				break;
			case "SettingsPickOne":
				fm = new RegionSelectFragment();
				break;
			case "SettingsiHarmonyZoneMaster":
				fm = new ZoneNameSettingsFragment();
				break;
			case "SettingsDisplay":
				fm = new OutdoorSettingsFragment();
				break;
			case "SettingsGeneral":
				fm = new MenuFragment();
				break;
			case "SettingsNotificationsReminderSensor":
				fm = new PureAirSettingsFragment();
				break;
			// Any key not listed above returns null.
			default:
				fm = null;
				break;
		}
		return fm;
	}
}
