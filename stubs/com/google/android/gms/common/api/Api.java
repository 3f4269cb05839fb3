// Stand-in for Google Play services (com.google.android.gms), which is not available here.
package com.google.android.gms.common.api;

/**
 * Names an API that a GoogleApiClient is built with.
 */
public final class Api {
}
