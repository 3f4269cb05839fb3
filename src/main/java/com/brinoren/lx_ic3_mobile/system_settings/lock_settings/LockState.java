/*
 * Keys for the lock rows: three lock choices and the tablet header.
 */
package com.brinoren.lx_ic3_mobile.system_settings.lock_settings;

enum LockState {
    UNLOCKED,
    PARTIALLY,
    LOCKED,
    HEADER,
}
