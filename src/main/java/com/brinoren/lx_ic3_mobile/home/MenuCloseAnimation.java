/*
 * Animation that closes the settings menu by moving two margins on every frame. The menu's right
 * margin goes from 0 to -settingsMenuWidth while the parent's left margin goes from
 * -settingsMenuWidth back to 0. The width is read from the activity on every frame.
 */
package com.brinoren.lx_ic3_mobile.home;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class MenuCloseAnimation extends Animation {
    final LMHomeActivity activity;
    final ViewGroup.MarginLayoutParams menuParams;
    final View menuView;
    final ViewGroup.MarginLayoutParams parentParams;
    final View parentView;

    MenuCloseAnimation(LMHomeActivity activity,
                       ViewGroup.MarginLayoutParams menuParams, View menuView,
                       ViewGroup.MarginLayoutParams parentParams, View parentView) {
        super();
        this.activity = activity;
        this.menuParams = menuParams;
        this.menuView = menuView;
        this.parentParams = parentParams;
        this.parentView = parentView;
    }

    @Override protected void applyTransformation(float interpolatedTime, Transformation t) {
        final int startRightMargin = 0;
        final int startLeftMargin = -activity.settingsMenuWidth;
        final int endRightMargin = -activity.settingsMenuWidth;
        final int endLeftMargin = 0;

        // Linear blend start - (start - end) * t, truncated to int. With a width of 300 and t =
        // 0.5, both margins come out at -150. The params are set again each frame so the new
        // margins take effect.
        menuParams.rightMargin = (int) (startRightMargin - ((startRightMargin - endRightMargin) * interpolatedTime));
        menuView.setLayoutParams(menuParams);
        parentParams.leftMargin = (int) (startLeftMargin - ((startLeftMargin - endLeftMargin) * interpolatedTime));
        parentView.setLayoutParams(parentParams);
    }
}
