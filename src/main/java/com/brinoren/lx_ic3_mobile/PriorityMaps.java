package com.brinoren.lx_ic3_mobile;

import com.cynebex.ic3.mobile.model.LXAlert;

/**
 * Tables from enum ordinal to a case number starting at 1. Constants without an entry, such as
 * REMINDERS, keep 0. Each NoSuchFieldError catch leaves a slot at 0 if a constant is absent at run
 * time, instead of failing class loading.
 */
class PriorityMaps {

    static final int[] $SwitchMap$com$brinoren$lx_ic3_mobile$AlertFilter = new int[AlertFilter.values().length];
    static final int[] $SwitchMap$com$cynebex$ic3$mobile$model$LXAlert$LXPriority;

    static {
        try {
            $SwitchMap$com$brinoren$lx_ic3_mobile$AlertFilter[AlertFilter.ALERT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$brinoren$lx_ic3_mobile$AlertFilter[AlertFilter.WARNINGS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$brinoren$lx_ic3_mobile$AlertFilter[AlertFilter.INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$brinoren$lx_ic3_mobile$AlertFilter[AlertFilter.ALL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        // Priority cases: critical 1, moderate 2, error 3, info 4, warning 5. A new priority
        // constant gets 0 until mapped.
        $SwitchMap$com$cynebex$ic3$mobile$model$LXAlert$LXPriority = new int[LXAlert.LXPriority.values().length];
        try {
            $SwitchMap$com$cynebex$ic3$mobile$model$LXAlert$LXPriority[LXAlert.LXPriority.PRIORITYCRITICAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cynebex$ic3$mobile$model$LXAlert$LXPriority[LXAlert.LXPriority.PRIORITYMODERATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cynebex$ic3$mobile$model$LXAlert$LXPriority[LXAlert.LXPriority.PRIORITYERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cynebex$ic3$mobile$model$LXAlert$LXPriority[LXAlert.LXPriority.PRIORITYINFO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cynebex$ic3$mobile$model$LXAlert$LXPriority[LXAlert.LXPriority.PRIORITYWARNING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
