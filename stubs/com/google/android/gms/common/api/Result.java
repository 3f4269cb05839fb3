// Stand-in for Google Play services (com.google.android.gms), which is not available here.
package com.google.android.gms.common.api;

/**
 * Result of a Play services call.
 */
public interface Result {
    Status getStatus();
}
