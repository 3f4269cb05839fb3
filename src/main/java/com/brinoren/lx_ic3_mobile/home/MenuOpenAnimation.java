package com.brinoren.lx_ic3_mobile.home;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animation that opens the settings menu, the reverse of MenuCloseAnimation. The menu's right
 * margin goes from -settingsMenuWidth to 0 while the parent's left margin goes from 0 to
 * -settingsMenuWidth. The width is read through the listener's activity on every frame.
 */
class MenuOpenAnimation extends Animation {
    final MenuOpenListener listener;
    final ViewGroup.MarginLayoutParams menuParams;
    final View menuView;
    final ViewGroup.MarginLayoutParams parentParams;
    final View parentView;

    MenuOpenAnimation(MenuOpenListener listener,
                      ViewGroup.MarginLayoutParams menuParams, View menuView,
                      ViewGroup.MarginLayoutParams parentParams, View parentView) {
        super();
        this.listener = listener;
        this.menuParams = menuParams;
        this.menuView = menuView;
        this.parentParams = parentParams;
        this.parentView = parentView;
    }

    @Override protected void applyTransformation(float interpolatedTime, Transformation t) {
        final int startRightMargin = -listener.activity.settingsMenuWidth;
        final int startLeftMargin = 0;
        final int endRightMargin = 0;
        final int endLeftMargin = -listener.activity.settingsMenuWidth;

        // Same linear blend as the close animation. With a width of 300 and t = 0.25, the menu's
        // right margin is -225 and the parent's left margin is -75.
        menuParams.rightMargin = (int) (startRightMargin - ((startRightMargin - endRightMargin) * interpolatedTime));
        menuView.setLayoutParams(menuParams);
        parentParams.leftMargin = (int) (startLeftMargin - ((startLeftMargin - endLeftMargin) * interpolatedTime));
        parentView.setLayoutParams(parentParams);
    }
}
