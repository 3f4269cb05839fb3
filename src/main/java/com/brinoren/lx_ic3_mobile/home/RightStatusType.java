/*
 * Kinds of cancellable status rows shown in the panel's right-side list.
 */
package com.brinoren.lx_ic3_mobile.home;

public enum RightStatusType {
    SCHED_HOLD_PERIOD,
    SCHED_HOLD_TIME,
    COAST_HEAT,
    COAST_COOL,
}
