package com.daltatix.commoncode.java.wifi;

import com.cynebex.ic3.mobile.model.LXInterfaceStatus;
import com.cynebex.ic3.mobile.model.LXInterfaceWiFiStatus;
import com.cynebex.ic3.mobile.model.LXRgwStatus;

import java.util.ArrayList;

/**
 * Singleton used to encompass WiFi state.
 */
public class WifiState {

	private static final String simpleName = WifiState.class.getSimpleName();

    // the instance
    private static WifiState instance  = null;
    
    // the interface status
    private LXInterfaceStatus interfaceStatus  = null;

    // the wifi status
    private LXInterfaceWiFiStatus wifiStatus = null;
    
    // the list of access points
    private ArrayList<AccessPoint> accessPoints = null; 
    
    // the best suitable AP from the list above
    private AccessPoint bestAccessPoint = null;
    
    // the selected AP from the list above
    private AccessPoint selectedAccessPoint = null;
        
    private LXRgwStatus rgwStatus;

    /**
     * Constructor for the WifiState object
     */
    private WifiState() {
        // These status objects are created here, so getInterfaceStatus returns this object rather
        // than null.
        interfaceStatus = new LXInterfaceStatus();
        rgwStatus = new LXRgwStatus();
        
        // The access point list and the selected access point stay null until assigned.
        bestAccessPoint = null;
        wifiStatus = new LXInterfaceWiFiStatus();
    }

    /**
     * Returns the single instance of the WifiState
     * 
     * @return the single instance of the WifiState
     */
    public static WifiState getInstance() {
        // Created on the first call; every later call returns that same object.
        if (null == instance) {
            instance = new WifiState();
        }
        return instance;
    }
    
    public LXInterfaceStatus getInterfaceStatus() {
        return this.interfaceStatus;
    }

}
