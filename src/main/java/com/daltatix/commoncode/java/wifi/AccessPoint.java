package com.daltatix.commoncode.java.wifi;

import com.cynebex.ic3.mobile.model.LXInterfaceAPDetails;

/**
 * An access point - basic wrapper around the LXInterfaceAPDetails class
 */
public class AccessPoint extends LXInterfaceAPDetails implements Comparable {

	/**
	 * Compares by signal strength only, so sorting a list puts the strongest access point first.
	 */
	private static final String simpleName = AccessPoint.class.getSimpleName();

    /**
     * Compare current access point rssi with another. An rssi of 0 counts as -1000.
     * 
     * @return 0 if both rssi values are equal, 1 if the current point's rssi is
     *         lower than the other access point's, -1 otherwise
     */
    public int compareRssi(AccessPoint ap) {
    	
        int rc = -1;
        
        // Checked before the 0 remap, so two access points that both report 0 compare as equal.
        if (this.rssi.equals(ap.rssi)) {
        	return 0; // equal
        }
        
        // A reading of 0 becomes -1000 so it sorts after any real reading, e.g. 0 vs -85 gives 1.
        int thisRssi = (this.rssi) == 0 ? -1000 : this.rssi;
        int otherRssi = (ap.rssi) == 0 ? -1000 : ap.rssi;

        if (thisRssi < otherRssi) {
            rc = 1;
        } else {
            rc = -1;
        }

        return rc;
    }

	@Override
	public int compareTo(Object o) {
		// Throws ClassCastException if the other object is not an AccessPoint.
		return compareRssi((AccessPoint)o);
		
	}
	
    // the password for this AP
    private String password;
    @Override
    public String getPassword() {
        return password;
    }
    @Override
    public void setPassword(String password) {
        this.password = password;
    }   
    
    @Override
    public String toString(){
    	return " ssid: {"+ ssid +"} bssid: {"+bssid+"} rssi: "+rssi+" security: {"+ security+"}";
    }

}
