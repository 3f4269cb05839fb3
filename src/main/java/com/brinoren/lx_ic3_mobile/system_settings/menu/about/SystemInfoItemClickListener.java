/*
 * Handles taps on the system info list. A row with a revision type stores the device type and that
 * row's version string in SettingsStrings.sharedArgs, then opens the software revision screen,
 * which reads both keys back.
 */
package com.brinoren.lx_ic3_mobile.system_settings.menu.about;

import android.view.View;
import android.widget.AdapterView;

import com.brinoren.lx_ic3_mobile.system_settings.SettingsStrings;
import com.cynebex.ic3.mobile.model.LXFwmversiondetails.LXDeviceType;

class SystemInfoItemClickListener implements AdapterView.OnItemClickListener {

    final SystemInfoFragment fragment;

    SystemInfoItemClickListener(SystemInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The click position indexes the fragment's menuCells; every cell SystemInfoFragment
        // builds is a SoftwareRevisionCell, so the cast holds.
        SoftwareRevisionCell cell = (SoftwareRevisionCell) fragment.menuCells.get(position);
        // Only feature-id-11 rows carry a type; headers and plain rows are ignored.
        if (cell.getType() != null) {
            if (cell.getType() == SoftwareRevisionType.THERMOSTAT_SOFTWARE_REVISION) {
                SettingsStrings.sharedArgs.put(SoftwareRevisionFragment.deviceTypeKey, LXDeviceType.DEVICETYPETSTAT.toString());
                SettingsStrings.sharedArgs.put(SoftwareRevisionFragment.versionInfoKey, cell.value);
                fragment.openScreen("SettingsGeneralAboutSoftwareRevision");
            } else if (cell.getType() == SoftwareRevisionType.SMARTHUB_SOFTWARE_REVISION) {
                SettingsStrings.sharedArgs.put(SoftwareRevisionFragment.deviceTypeKey, LXDeviceType.DEVICETYPESYSTEM.toString());
                SettingsStrings.sharedArgs.put(SoftwareRevisionFragment.versionInfoKey, cell.value);
                fragment.openScreen("SettingsGeneralAboutSoftwareRevision");
            }
        }
    }
}
