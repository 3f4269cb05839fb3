/*
 * Six cell modes: DISABLED, TICK_ONLY, VIEW and three EDIT variants (left, right, center).
 */
package com.brinoren.lx_ic3_mobile.home;

public enum CellMode {
    DISABLED,
    TICK_ONLY,
    VIEW,
    EDIT_LEFT,
    EDIT_RIGHT,
    EDIT_CENTER
}
