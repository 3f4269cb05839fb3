/*
 * Tells which device a clickable revision row opens details for.
 */
package com.brinoren.lx_ic3_mobile.system_settings.menu.about;

public enum SoftwareRevisionType {
	THERMOSTAT_SOFTWARE_REVISION,
	SMARTHUB_SOFTWARE_REVISION
}
