/*
 * Opens the settings side menu on the home activity when it is not already open. It puts a new
 * SystemSettingsMenuFragment into the menu container, shows the border and records the open state
 * and the menu width on the activity. It then slides both views for 300 ms with MenuOpenAnimation.
 * A click while the menu is open does nothing.
 */
package com.brinoren.lx_ic3_mobile.home;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.cynebex.ic3.mobile.droid.R;

class MenuOpenListener implements View.OnClickListener {
    final LMHomeActivity activity;

    MenuOpenListener(LMHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.settingsMenuOpen) {
            // Open menu
            activity.statusAdapter = new SystemSettingsMenuFragment();
            final FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.system_settings_menu_screen, activity.statusAdapter);
            transaction.commit();
            final View menuBorder = activity.findViewById(R.id.system_settings_menu_screen_border);
            menuBorder.setVisibility(View.VISIBLE);
            // The flag is set before the animation starts, so a second click during the slide is
            // ignored.
            activity.settingsMenuOpen = true;
            final View settingsParentView = activity.findViewById(R.id.parent_view);
            final View menuView = activity.findViewById(R.id.system_settings_menu_screen);
            ViewGroup.LayoutParams params = menuView.getLayoutParams();
            // Both the open and the close animations read this stored width as a margin, so the
            // menu needs a fixed width in its layout for the slide to line up.
            activity.settingsMenuWidth = params.width;
            ViewGroup.MarginLayoutParams parentViewParams = (ViewGroup.MarginLayoutParams) settingsParentView.getLayoutParams();
            // This is the same params object as above, cast to MarginLayoutParams; the animation
            // changes it in place.
            ViewGroup.MarginLayoutParams rightMenuParams = (ViewGroup.MarginLayoutParams) menuView.getLayoutParams();
            final Animation settingsMenuOpenAnim = new MenuOpenAnimation(this,
                rightMenuParams, menuView, parentViewParams, settingsParentView);
            settingsMenuOpenAnim.setDuration(300);
            // The animation runs on the parent view but updates the margins of both views.
            settingsParentView.startAnimation(settingsMenuOpenAnim);
        }
    }
}
