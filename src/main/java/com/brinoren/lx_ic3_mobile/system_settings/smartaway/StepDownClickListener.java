/*
 * Lowers the Smart Away fence radius by one step. Metric systems subtract 0.5 and pass the result
 * through toSmartAwayRadius; others subtract 0.25 directly. Participation is then set on with the
 * new radius, and the stepper row is redrawn.
 */
package com.brinoren.lx_ic3_mobile.system_settings.smartaway;

import android.view.View;

class StepDownClickListener implements View.OnClickListener {
    final SmartAwayFragment fragment;
    final boolean useHalfStep;
    final float value;
    final View view;

    StepDownClickListener(SmartAwayFragment fragment, boolean useHalfStep, float value, View view)
    {
        this.fragment = fragment;
        this.useHalfStep = useHalfStep;
        // Fixed when bindButtons builds the listener. For example, a non-metric value of 2.0 sends
        // 1.75 on every click.
        this.value = value;
        this.view = view;
    }

    @Override
    public void onClick(View v)
    {
        if (useHalfStep)
        {
            float nextStep = fragment.framework.toSmartAwayRadius(value - 0.5f);
            fragment.framework.setSmartAwayParticipate(fragment.systemId, true, nextStep);
        }
        else
        {
            fragment.framework.setSmartAwayParticipate(fragment.systemId, true, value - 0.25f);
        }
        fragment.updateStepper(view);
    }
}
