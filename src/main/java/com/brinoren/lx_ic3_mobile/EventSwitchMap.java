/*
 * Maps each LXEventType ordinal to a case number: USER_LOGIN_EVENT gets 1 and every other entry
 * stays 0.
 */
package com.brinoren.lx_ic3_mobile;

import com.cynebex.ic3.mobile.framework.common.LXEventType;

class EventSwitchMap {

    static final int[] eventTypeCases = new int[LXEventType.values().length];

    static {
        try {
            eventTypeCases[LXEventType.USER_LOGIN_EVENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
