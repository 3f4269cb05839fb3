/*
 * Reacts to taps on the system settings menu list by reading the tapped row's title text and
 * comparing it with the localized menu strings. On a match it opens the matching screen for the
 * current system, asks before unregistering, or starts log collection. Because matching is by
 * displayed title, SettingsStrings must hold the same language the rows were built with. A row
 * whose title matches none of the cases does nothing. The fragment owns the dialog field this
 * listener fills, and the confirmation callback reaches the fragment back through this listener.
 */
package com.brinoren.lx_ic3_mobile.home;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.LMFragmentActivity;
import com.brinoren.lx_ic3_mobile.notifications.LMNotificationsActivity;
import com.brinoren.lx_ic3_mobile.reusable_ui.MessageDialogs;
import com.brinoren.lx_ic3_mobile.schedules.activities.LMSchedulesActivity;
import com.brinoren.lx_ic3_mobile.system_settings.LMSystemSettingsActivity;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsStrings;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;
import com.cynebex.ic3.mobile.droid.R;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final SystemSettingsMenuFragment parent;

    MenuItemClickListener(SystemSettingsMenuFragment f) {
        parent = f;
    }

    /**
     * When a menu option is clicked, starts the matching activity or action
     */
    @Override
    public void onItemClick(AdapterView<?> parent1, View view, int position, long id) {

        // The position and id arguments are ignored; the row is identified only by the text in its
        // title view.
        TextView tv = (TextView) view.findViewById(R.id.settings_menu_title);

        // The cast assumes the fragment is hosted by an LMFragmentActivity, which supplies
        // startActivityWithSystemId for the three navigation cases.
        LMFragmentActivity activity = (LMFragmentActivity)parent.getActivity();
        String title = tv.getText().toString() != null ? tv.getText().toString() : "";

        if(title.equals(SettingsStrings.notifications)) {

            activity.startActivityWithSystemId(LMNotificationsActivity.class);

        } else if(title.equals(SettingsStrings.editSchedule)) {

            activity.startActivityWithSystemId(LMSchedulesActivity.class);

        } else if(title.equals(SettingsStrings.settings)) {

            activity.startActivityWithSystemId(LMSystemSettingsActivity.class);

        } else if (title.equals(SettingsStrings.unregisterSystem)) {

            // The dialog is stored on the fragment so that UnregisterDialogListener.onCancel can
            // dismiss it later. Each tap replaces any earlier instance.
            parent.confirmDialog = new MessageDialogs();
            // All four dialog strings are looked up in the current system's language, the same
            // language used for the menu titles.
            String popupTitle = DisplayText.getText(MessageId.MSG_ID_1518, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
            String message = DisplayText.getText(MessageId.MSG_ID_2366, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
            String okText = DisplayText.getText(MessageId.MSG_ID_1119, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
            String cancelText = DisplayText.getText(MessageId.MSG_ID_1194, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));

            // Only confirming in this dialog starts the unregister. The callback keeps this
            // listener so it can reach the fragment through it.
            parent.confirmDialog.showGeneric(
                    parent.getActivity(),
                    popupTitle,
                    message,
                    okText,
                    cancelText,
                    new UnregisterDialogListener(this));

        } else if (title.equals(parent.getString(R.string.retrieve_logs))) {
            // The log row is matched against an Android string resource, not SettingsStrings, so
            // its title follows the device locale rather than the system language.
            parent.showLogger();
        }

    }

}
