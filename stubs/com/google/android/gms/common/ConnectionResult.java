// Stand-in for Google Play services (com.google.android.gms), which is not available here.
package com.google.android.gms.common;

/**
 * Outcome of a connection attempt to Play services.
 */
public class ConnectionResult {

    public static final int SUCCESS = 0;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
