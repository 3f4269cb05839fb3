/*
 * Kinds of row in the home selection list; each constant's ordinal doubles as the adapter's view
 * type.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

public enum CellType {
    LABEL_CELL,
    HOME_CELL,
    OR_DIVIDE_CELL,
    ADD_HOME_CELL,
}
