/*
 * Names the three actions a geofence connection cycle can carry out.
 */
package com.cynebex.ic3.mobile.framework.smartaway;

enum GeofenceOperation {
    START,
    REFRESH,
    STOP
}
