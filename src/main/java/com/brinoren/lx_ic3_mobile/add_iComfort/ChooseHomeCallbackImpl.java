/*
 * Connects the home list callbacks to the choose-home screen. An add-home request opens the
 * create-home screen through startActivityWithSystemId, and a tap on a home row makes the done
 * button visible.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

import android.view.View;

 class ChooseHomeCallbackImpl implements ChooseHomeCallback {

    final LMChooseHomeActivity activity;

    ChooseHomeCallbackImpl(LMChooseHomeActivity activity) {
        this.activity = activity;
    }

    @Override public void onCreateHomeRequested() {
        activity.startActivityWithSystemId(LMCreateHomeActivity.class);
    }

    @Override public void onHomesLoaded() {
        activity.doneButton.setVisibility(View.VISIBLE);
    }

}
