/*
 * A menu row for the system settings list that adds a notification badge on top of the base
 * MenuCell binding. The three constructors choose the layout: the default cell, a layout the
 * caller passes in, or a plain text cell with icon 0. The fields badgeText and badgeBackground are
 * set from outside and applied every time a view is bound.
 */
package com.brinoren.lx_ic3_mobile.home;

import android.view.View;
import android.widget.TextView;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMTextView;
import com.brinoren.lx_ic3_mobile.system_settings.MenuCell;
import com.cynebex.ic3.mobile.droid.R;

class SettingsMenuItem extends MenuCell {
    String badgeText;
    int badgeBackground;

    public SettingsMenuItem(int icon, String title) {
        super(icon, title, null, null, 0, 0);
    }

    public SettingsMenuItem(int icon, String title, int layoutId) {
        super(layoutId, icon, title, null, null, 0, 0);
    }

    public SettingsMenuItem(String title) {
        super(R.layout.system_settings_plain_text_cell, 0, title, null, null, 0, 0);
    }

    @Override
    public void bindView(View view) {

        super.bindView(view);

        // This is set after super.bindView, so the selector replaces any background the base
        // binding applied.
        view.setBackgroundResource(R.drawable.select_mode_item_selector);

        LMTextView badge = (LMTextView) view.findViewById(R.id.settings_menu_content_button_notification_number);
        // Only layouts that contain the badge view show a badge; in other cells the badge fields
        // have no effect.
        if (badge != null) {
            badge.setText(this.badgeText);
            badge.setBackgroundResource(this.badgeBackground);
        }
        // When this DeviceProfile flag is on, a row whose title starts with "QA - Version" also
        // gets an automation label.
        if (DeviceProfile.isNotificationsEnabled) {
            TextView tv = (TextView) view.findViewById(R.id.settings_menu_title);
            if (tv.getText() != null && tv.getText().toString().startsWith("QA - Version")) {
                AutomationUtil.setAutomationLabels(view, "QA - Version");
            }
        }
    }

}
