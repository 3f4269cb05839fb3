/*
 * Kinds of rows in the remote settings list, used to choose binding and setting.
 */
package com.brinoren.lx_ic3_mobile.system_settings.dealer_info;

enum RemoteItemType {
    REMOTE_VIEW,
    REMOTE_CONTROL_OFF,
    REMOTE_CONTROL_ON,
    ALERTS_AND_REMINDERS,
    HEADER
}
