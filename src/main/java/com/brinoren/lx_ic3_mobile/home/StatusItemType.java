/*
 * Kinds of entry that SystemStatusPanel puts in its left status list; the panel adds them in its
 * own fixed order, not in declaration order.
 */
package com.brinoren.lx_ic3_mobile.home;

public enum StatusItemType {
       ALLERGEN,
       AMBIENT,
       COOLING,
       DEFROSTING,
       DEHUMID,
       EMER_HEAT,
       AUX_HEAT,
       FAN_AUTO,
       FAN_CIRC,
       FAN_ON,
       HEATING,
       HUMID,
       LOAD_SHED,
       TRANS_SCHED,
       TEST,
       TRANSITION,
       PUREAIR_S  // device
}
