/*
 * Lists device categories; UNKNOWN comes first, ahead of TABLET and PHONE.
 */
package com.brinoren.lx_ic3_mobile;

public enum DeviceType {
    UNKNOWN,
    TABLET,
    PHONE,
}
