// Stand-in for Google Play services (com.google.android.gms), which is not available here.
package com.google.android.gms.analytics;

/**
 * Turns an uncaught exception into the description reported for it.
 */
public interface ExceptionParser {
    String getDescription(String threadName, Throwable throwable);
}
