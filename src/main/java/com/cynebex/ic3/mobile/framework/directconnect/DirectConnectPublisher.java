/*
 * Turns parameter changes into commands sent through the request manager, and hands incoming
 * equipment parameters to RsbusParameterHolder. publishEquipmentParam is the routing point: types
 * accepted by isDeviceType go to publishDeviceParam, which needs the stored model root for the
 * system serial to resolve a device parameter id and then sends a nested devices payload. Every
 * other type is sent directly as one systemControl parameter update. publishSystem reuses that
 * route with SYSTEM, id 0 and no value.
 */
package com.cynebex.ic3.mobile.framework.directconnect;

import com.brinoren.AppLog;
import com.cynebex.ic3.mobile.framework.RsbusApi;
import com.cynebex.ic3.mobile.framework.common.LXRequestManager;
import com.cynebex.ic3.mobile.framework.constants.LXRequestConstants;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.framework.model.LXRootResponse;
import com.cynebex.ic3.mobile.model.LXDevice;
import com.cynebex.ic3.mobile.model.LXDeviceParameter;
import com.cynebex.ic3.mobile.model.LXDeviceParameters;
import com.cynebex.ic3.mobile.model.LXDeviceParameters.LXDeviceParametersWrapper;
import com.cynebex.ic3.mobile.model.LXDevices;
import com.cynebex.ic3.mobile.model.LXDevices.LXDevicesWrapper;
import com.cynebex.ic3.mobile.model.LXParameterUpdate;
import com.cynebex.ic3.mobile.model.LXRoot;
import com.cynebex.ic3.mobile.model.LXRsbusEquipment;
import com.cynebex.ic3.mobile.model.LXRsbusEquipments;
import com.cynebex.ic3.mobile.model.LXRsbusEquipments.LXRsbusEquipmentsWrapper;
import com.cynebex.ic3.mobile.model.LXSystemControl;
import com.daltatix.commoncode.java.deviceparam.DeviceParamInfo;
import com.daltatix.commoncode.java.deviceparam.DeviceType;
import com.daltatix.commoncode.java.help.RsbusParameterHolder;

import java.util.ArrayList;

public class DirectConnectPublisher implements RsbusApi {

    private static final String logTag = DirectConnectPublisher.class.getSimpleName();

    private DeviceType equipmentType = null;
    private LXRequestManager requestManager;

    public DirectConnectPublisher(LXRequestManager requestManager){

        this.requestManager = requestManager;
    }

    @Override
    public void publishParameters(LXRsbusEquipmentsWrapper equipments) {
        Boolean isEquipmentFound = false;
        LXRsbusEquipment equipment = null;
        if (equipments != null) {
             ArrayList<LXRsbusEquipments> allEquipments = equipments.getEquipments();

             // Only a wrapper with exactly one equipment entry is considered; zero or several
             // entries are dropped without any logging.
             if (allEquipments != null && allEquipments.size() == 1) {
                 equipment = allEquipments.get(0).getEquipment();
                 // only a single equipment carrying parameters alone (no features or diagnostics) is handled
                 isEquipmentFound = equipment != null && equipment.getFeatures() == null && equipment.getDiagnostics() == null && equipment.getParameters() != null;
             }

             if (isEquipmentFound) {
                 // The update list is copied element by element into a new list, so the holder
                 // gets a separate list from the one inside the equipment model.
                 ArrayList parameters = new ArrayList();

                 ArrayList updateTuples = equipment.getParameters().getParameters();

                 if (updateTuples != null) {
                     // start populating the parameter array
                     for (int i = 0; i < updateTuples.size(); i++)
                         parameters.add(updateTuples.get(i));
                 }

                 // hand any collected parameters to the RsbusParameterHolder
                 if(parameters.size() > 0) {
                    // A null or empty update list leaves the holder untouched rather than clearing
                    // what it already holds.
                    RsbusParameterHolder.getInstance().setParameters(parameters);
                 }
             }
        }
    }

    @Override
    public void publishSystem(String systemSerialNumber) {
        // SYSTEM is not among the device types, so publishSystem("S1") sends
        // EQUIPMENT_SET_PARAMETER under "systemControl" with et = SYSTEM.getValue(), pid 0 and a
        // null value, addressed to "S1".
        this.publishEquipmentParam(systemSerialNumber, 0, DeviceType.SYSTEM, null);
    }

    public void publishDeviceParam(String systemSerialNumber, int parameterID, DeviceType deviceType, String value) {
        AppLog.info(logTag, "Publish the device param with ID: " + parameterID + ", and device type: " +
                deviceType + ", and value: " + value);

        // Without a stored root for this serial the method returns without sending or logging
        // anything; the root's device list is what the parameter id is resolved against.
        LXRootResponse lxRootResponse = LXModelManager.getInstance().getLxRoot(systemSerialNumber);

        if (lxRootResponse != null) {
            LXRoot	            lxRoot = new LXRoot();
            LXDevicesWrapper    devices = lxRootResponse.getDevices();
            int                 deviceParamId = -1;
            LXDeviceParameter   parameter = null;

            if (devices != null) {
                // Get device parameter ID
                deviceParamId = DeviceParamInfo.setDeviceParameter(devices.getDevices(), parameterID, deviceType, value);

                // A result of -1 means no parameter matched this id and device type; in that case
                // nothing is published.
                if (deviceParamId == -1)
                    AppLog.error(logTag, "publishDeviceParam, param not found for pid = , DT = " + parameterID + deviceType);
            }
            else
                deviceParamId = -1;

            // If we have a valid device parameter ID, build and publish the device parameter command.
            if (deviceParamId != -1) {
                // The payload is built from the inside out: the parameter (pid, value), then
                // LXDeviceParameters carrying the resolved id, a one-item wrapper, an LXDevice
                // with the device type, an LXDevices entry, and finally a one-item devices wrapper
                // set on the root.
                parameter = new LXDeviceParameter();
                parameter.setValue(value);
                parameter.setPid(parameterID);

                LXDeviceParameters lxDeviceParameters = new LXDeviceParameters();
                lxDeviceParameters.setId(deviceParamId);
                lxDeviceParameters.setParameter(parameter);

                // Add param obj. to parameters array list
                ArrayList<LXDeviceParameters> deviceParametersList = new ArrayList();
                deviceParametersList.add(lxDeviceParameters);

                LXDeviceParametersWrapper deviceParametersWrapper = new LXDeviceParametersWrapper();
                deviceParametersWrapper.setParameters(deviceParametersList);

                LXDevice lxDevice = new LXDevice();
                lxDevice.setDeviceType(deviceType.getValue());
                lxDevice.setParameters(deviceParametersWrapper);

                LXDevices lxDevices = new LXDevices();
                lxDevices.setDevice(lxDevice);

                // Only thermostat entries get an explicit id of 0; the other device types leave
                // the LXDevices id unset here.
                if(deviceType == DeviceType.THERMOSTAT){
                    lxDevices.setId(0);
                }

                ArrayList<LXDevices> devicesList = new ArrayList<>();
                devicesList.add(lxDevices);

                LXDevicesWrapper lxDevicesWrapper = new LXDevicesWrapper();
                lxDevicesWrapper.setDevices(devicesList);

                lxRoot.setDevices(lxDevicesWrapper);


                // The "devices" key matches the setDevices call on the root above, and the system
                // serial is passed along with the command.
                requestManager.publishCommand(
                        LXRequestConstants.REQUEST_TYPE.EQUIPMENT_SET_DEVICE_PARAMETER,
                        lxRoot,
                        "devices",
                        systemSerialNumber);
            }
        }
    }

    public boolean isDeviceType(DeviceType deviceType) {
        boolean isDeviceType = false;

        // Exactly five types count as devices; SYSTEM, null and every other DeviceType return
        // false and take the equipment path.
        if (deviceType == DeviceType.THERMOSTAT || deviceType == DeviceType.BASE || deviceType == DeviceType.WIFI || deviceType == DeviceType.APPMAN || deviceType == DeviceType.OS) {
            isDeviceType = true;
        }

        return isDeviceType;
    }

    public void publishEquipmentParam(String systemSerialNumber, int parameterID, DeviceType equipmentType, String value) {
        if (isDeviceType(equipmentType)) {
            publishDeviceParam(systemSerialNumber, parameterID, equipmentType, value);
        }
        else {
            AppLog.info(logTag, "Publish the equipment param with ID: " + parameterID + ", and equipment type: " +
                    equipmentType + ", and value: " + value);

            LXRoot lxRoot = new LXRoot();
            LXSystemControl lxSystemControl = new LXSystemControl();
            LXParameterUpdate lxParameterUpdate = new LXParameterUpdate();
            // Because isDeviceType returns false for null, a null equipmentType reaches this line
            // and throws a NullPointerException; the log call above tolerates null.
            lxParameterUpdate.setEt(equipmentType.getValue());
            lxParameterUpdate.setPid(parameterID);
            lxParameterUpdate.setValue(value);
            lxSystemControl.setParameterUpdate(lxParameterUpdate);
            lxRoot.setSystemControl(lxSystemControl);

            // Unlike the device path, this needs no stored model root, so the command is sent even
            // when LXModelManager has no root for the serial.
            requestManager.publishCommand(
                    LXRequestConstants.REQUEST_TYPE.EQUIPMENT_SET_PARAMETER,
                    lxRoot,
                    "systemControl",
                    systemSerialNumber);
        }
    }

}
