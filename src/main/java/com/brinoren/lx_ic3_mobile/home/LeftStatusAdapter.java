/*
 * Turns the status panel's left-side status items into list rows, each with an icon and a label in
 * the system's language. Row count and item lookup come from the panel's leftStatusItems, not from
 * the list given to the superclass. Three layouts are used: multi-line for schedule transition and
 * allergen rows, a dedicated layout for Pure Air rows, and a single-line layout for the rest. Pure
 * Air rows hand their extra views to the panel for binding. When the notifications flag is on,
 * each row also gets an automation label.
 */
package com.brinoren.lx_ic3_mobile.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.cynebex.ic3.mobile.droid.R;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;

import java.util.ArrayList;

class LeftStatusAdapter extends ArrayAdapter<StatusItemType> {
    /**
     * Owning panel: it supplies the item list, the system id used to pick the display language,
     * and the Pure Air view binding.
     */
    final SystemStatusPanel parent;

    public LeftStatusAdapter(SystemStatusPanel parent, Context context,
                             int textViewResourceId, ArrayList statusList) {
        // The list given to ArrayAdapter is not read by getCount or getView; rows follow the
        // panel's leftStatusItems instead.
        super(context, textViewResourceId, statusList);
        this.parent = parent;
    }

    @Override
    public int getCount() {
        // Row count follows the panel's list, so a position passed to getView always indexes
        // leftStatusItems.
        return this.parent.leftStatusItems.size();
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns (0, 1 and 2), so the
        // ListView keeps a separate recycle pool per layout and a reused convertView has the
        // layout of its type.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, an ALLERGEN item returns 1 and gets the multi-line layout, while COOLING
        // falls to 0 and gets the single-line one.
        StatusItemType type = this.parent.leftStatusItems.get(position);

        if (type == StatusItemType.TRANS_SCHED || type == StatusItemType.ALLERGEN ) {
            return 1; // multi-line status text
        } else if (type == StatusItemType.PUREAIR_S ) {
            return 2; // Pure Air-S status
        }
        else {

            return 0; // regular status
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, so inflation is skipped and only the icon and text below
        // are rebound.
        View view = convertView;
        StatusItemType status = this.parent.leftStatusItems.get(position);

        if (null == view) {
            if (this.getItemViewType(position) == 1 ) {
                // multi-line status bar
                LayoutInflater mInflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Here parent is the ViewGroup argument, which shadows the field; attachToRoot is
                // false because the ListView attaches the row itself.
                view = mInflater.inflate(R.layout.left_status_multi_line_view, parent, false);
            } else if (this.getItemViewType(position) == 2 ){

                LayoutInflater mInflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = mInflater.inflate(R.layout.left_status_pure_air_view, parent, false);
            } else {
                // regular status
                LayoutInflater mInflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = mInflater.inflate(R.layout.left_status_single_line_view, parent, false);
            }
        }

        // Every layout chosen above must contain status_icon and status_label, since these lookups
        // run on every bind.
        ImageView statusIcon = (ImageView) view.findViewById(R.id.status_icon);
        TextView statusText = (TextView) view.findViewById(R.id.status_label);

        switch (status) {
            case COOLING:
                statusIcon.setImageResource(R.drawable.status_bar_cooling_icon);
                // Declared in the first case and reused by the later ones, since all cases share
                // the switch's single scope.
                String msg;

                msg = DisplayText.getText(MessageId.MSG_ID_1360,
                        DeviceProfile.getSystemLanguage(this.parent.systemId));
                statusText.setText(msg);
                break;
            case HEATING:
                statusIcon.setImageResource(R.drawable.status_bar_heating_icon);
                msg = DisplayText.getText(MessageId.MSG_ID_1359,
                        DeviceProfile.getSystemLanguage(this.parent.systemId));
                statusText.setText(msg);
                break;
            // The three fan states share one message id and differ only in their icon.
            case FAN_CIRC:
                statusIcon.setImageResource(R.drawable.status_bar_fan_circulate_icon);
                msg = DisplayText.getText(MessageId.MSG_ID_1802,
                        DeviceProfile.getSystemLanguage(this.parent.systemId));
                statusText.setText(msg);
                break;
            case FAN_ON:
                statusIcon.setImageResource(R.drawable.status_bar_fan_on_icon);
                msg = DisplayText.getText(MessageId.MSG_ID_1802,
                        DeviceProfile.getSystemLanguage(this.parent.systemId));
                statusText.setText(msg);
                break;
            case FAN_AUTO:
                statusIcon.setImageResource(R.drawable.status_bar_fan_auto_icon);
                msg = DisplayText.getText(MessageId.MSG_ID_1802,
                        DeviceProfile.getSystemLanguage(this.parent.systemId));
                statusText.setText(msg);
                break;
            // Auxiliary and emergency heat share an icon but use different message ids.
            case AUX_HEAT:
                statusIcon.setImageResource(R.drawable.status_bar_emergencyheat_icon);
                msg = DisplayText.getText(MessageId.MSG_ID_2006,
                        DeviceProfile.getSystemLanguage(this.parent.systemId));
                statusText.setText(msg);
                break;
            case EMER_HEAT:
                statusIcon.setImageResource(R.drawable.status_bar_emergencyheat_icon);
                msg = DisplayText.getText(MessageId.MSG_ID_1382,
                        DeviceProfile.getSystemLanguage(this.parent.systemId));
                statusText.setText(msg);
                break;
            case LOAD_SHED:
                statusIcon.setImageResource(R.drawable.status_bar_loadsheeding_icon);
                msg = DisplayText.getText(MessageId.MSG_ID_1247,
                        DeviceProfile.getSystemLanguage(this.parent.systemId));
                statusText.setText(msg);
                break;
            case DEFROSTING:
                statusIcon.setImageResource(R.drawable.status_bar_defrosting_icon);
                msg = DisplayText.getText(MessageId.MSG_ID_1493,
                        DeviceProfile.getSystemLanguage(this.parent.systemId));
                statusText.setText(msg);
                break;
            case TRANSITION:
                statusIcon.setImageResource(R.drawable.status_bar_transition_icon);
                msg = DisplayText.getText(MessageId.MSG_ID_1358,
                        DeviceProfile.getSystemLanguage(this.parent.systemId));
                statusText.setText(msg);
                break;
            case TRANS_SCHED:
                statusIcon.setImageResource(R.drawable.status_bar_schedule_icon);
                msg = DisplayText.getText(MessageId.MSG_ID_2007,
                        DeviceProfile.getSystemLanguage(this.parent.systemId));
                statusText.setText(msg);
                break;
            case TEST:
                statusIcon.setImageResource(R.drawable.status_bar_test_icon);
                msg = DisplayText.getText(MessageId.MSG_ID_2008,
                        DeviceProfile.getSystemLanguage(this.parent.systemId));
                statusText.setText(msg);
                break;
            case AMBIENT:
                statusIcon.setImageResource(R.drawable.status_bar_ambientlockout_icon);
                msg = DisplayText.getText(MessageId.MSG_ID_2005,
                        DeviceProfile.getSystemLanguage(this.parent.systemId));
                statusText.setText(msg);
                break;
            case ALLERGEN:
                statusIcon.setImageResource(R.drawable.status_bar_allergen_defender_icon);
                msg = DisplayText.getText(MessageId.MSG_ID_2004,
                        DeviceProfile.getSystemLanguage(this.parent.systemId));
                statusText.setText(msg);
                break;
            case DEHUMID:
                statusIcon.setImageResource(R.drawable.status_bar_dehumidifying_icon);
                msg = DisplayText.getText(MessageId.MSG_ID_1375,
                        DeviceProfile.getSystemLanguage(this.parent.systemId));
                statusText.setText(msg);
                break;

            case HUMID:
                statusIcon.setImageResource(R.drawable.status_bar_humidifying_icon);
                msg = DisplayText.getText(MessageId.MSG_ID_1374,
                        DeviceProfile.getSystemLanguage(this.parent.systemId));
                statusText.setText(msg);
                break;

            case PUREAIR_S:
                // The panel fills the Pure Air layout's extra views, after which the common
                // status_label is still set like any other row.
                this.parent.bindStatusViews(view, DeviceProfile.getSystemLanguage(this.parent.systemId));


                msg = DisplayText.getText(MessageId.MSG_ID_2403,
                        DeviceProfile.getSystemLanguage(this.parent.systemId));
                statusText.setText(msg);
                break;
        }
        // Pure Air rows get a fixed automation label, while the others reuse the text just set, so
        // their labels follow the system's language.
        if (DeviceProfile.isNotificationsEnabled) {
            if (status == StatusItemType.PUREAIR_S) {
                AutomationUtil.setAutomationLabels(view, "PureAir_S_Performance");

            } else {
                AutomationUtil.setAutomationLabels(view, statusText.getText().toString());
            }
        }
        return view;
    }
}
