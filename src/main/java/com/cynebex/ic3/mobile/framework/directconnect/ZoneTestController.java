/*
 * Builds and publishes zone test control commands for one system. A zone test control is wrapped
 * in a system control inside a new root and sent under the given system id. Disabling is the only
 * path exposed, and it sends enable false with parameter 0 and value 0.
 */
package com.cynebex.ic3.mobile.framework.directconnect;

import com.cynebex.ic3.mobile.framework.ZoneListener;
import com.cynebex.ic3.mobile.framework.common.LXRequestManager;
import com.cynebex.ic3.mobile.framework.constants.LXRequestConstants.REQUEST_TYPE;
import com.cynebex.ic3.mobile.model.LXRoot;
import com.cynebex.ic3.mobile.model.LXSystemControl;
import com.cynebex.ic3.mobile.model.LXZoneTestControl;
import com.daltatix.commoncode.java.deviceparam.ParameterId;

public class ZoneTestController implements ZoneListener {
	@SuppressWarnings("unused")
	private static final String TAG = ZoneTestController.class.getSimpleName();

	private static final int HEATING_CFM_PARAM = ParameterId.lx_parameter_id_Zone_1_Heating_CFM_272.getPid();
	private static final int COOLING_CFM_PARAM = ParameterId.lx_parameter_id_Zone_1_Cooling_CFM_264.getPid();
	private static final int CONTINUOUS_BLOWER_CFM_PARAM = ParameterId.lx_parameter_id_Zone_1_Continuous_Blower_CFM_256.getPid();

	private LXRequestManager requestManager;

	public ZoneTestController(LXRequestManager requestManager) {
		this.requestManager = requestManager;
	}

	@Override
	public void disableZoneTest(String systemId) {
		sendZoneTestControl(systemId, 0, 0, false);
	}

	/**
	 * Each call builds a fresh root, so no state carries over between commands; the cfm is cast to
	 * double for the value setter.
	 */
	private void sendZoneTestControl(String systemId, int param, int cfm, boolean modified) {
		LXRoot newRoot = new LXRoot();
		LXSystemControl control = new LXSystemControl();
		LXZoneTestControl zoneTestControl = new LXZoneTestControl();

		zoneTestControl.setEnable(modified);
		zoneTestControl.setParameterNumber(param);
		zoneTestControl.setValue((double) cfm);

		control.setZoneTestControl(zoneTestControl);
		newRoot.setSystemControl(control);

		// The key "systemControl" names the part of the root that was filled in above.
		requestManager.publishCommand(REQUEST_TYPE.TEST_SET_ZONE_TEST_CONTROL, newRoot, "systemControl", systemId);
	}
}
