/*
 * Pairs a system id with an event type to serve as a value-based map key; equals and hashCode use
 * both fields, so two keys built from the same pair match and a map holds one entry per pair.
 */
package com.cynebex.ic3.mobile.framework.model;

import com.cynebex.ic3.mobile.framework.common.LXEventType;

class LXSystemEventType {
    LXEventType obEventType;
    String obSystemID;

    LXSystemEventType(String asSysID, LXEventType aoEventType) {
        obEventType = aoEventType;
        obSystemID = asSysID;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LXSystemEventType that = (LXSystemEventType) o;

        // Event types are compared by reference and ids by equals, with two null ids counting as
        // equal.
        if (obEventType != that.obEventType) return false;
        if(obSystemID != null)
            return obSystemID.equals(that.obSystemID);
        else if (that.obSystemID != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = obEventType != null ? obEventType.hashCode() : 0;
        result = 31 * result + (obSystemID != null ? obSystemID.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return new String(obEventType + " for system id " + obSystemID);
    }
}
