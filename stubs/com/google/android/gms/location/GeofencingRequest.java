// Stand-in for Google Play services (com.google.android.gms), which is not available here.
package com.google.android.gms.location;

import java.util.List;

/**
 * The geofences to add. The fences and the initial trigger are accepted but not kept, since
 * nothing monitors the fences.
 */
public final class GeofencingRequest {

    public static final int INITIAL_TRIGGER_ENTER = 1;
    public static final int INITIAL_TRIGGER_EXIT = 2;
    public static final int INITIAL_TRIGGER_DWELL = 4;

    private GeofencingRequest() {
    }

    public static final class Builder {

        public Builder setInitialTrigger(int initialTrigger) {
            return this;
        }

        public Builder addGeofences(List<Geofence> geofences) {
            return this;
        }

        public GeofencingRequest build() {
            return new GeofencingRequest();
        }
    }
}
