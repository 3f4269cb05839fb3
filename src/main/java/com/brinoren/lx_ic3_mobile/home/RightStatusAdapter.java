/*
 * Turns the status panel's right-side items into rows that each show an icon, a label in the
 * system's language and a close button. The button's click listener depends on the row: hold rows
 * cancel the schedule hold and coast rows cancel coasting, both through the panel's zone API.
 * Hold-time rows add the hold's expiry, read from the zones model and formatted with the region's
 * time format. When the notifications flag is on, each row also gets an automation label.
 */
package com.brinoren.lx_ic3_mobile.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXSystem;
import com.cynebex.ic3.mobile.model.LXSystemTime;
import com.cynebex.ic3.mobile.model.LXZones;
import com.daltatix.commoncode.java.region.RegionHelper;
import com.daltatix.commoncode.java.help.DateTimeUtils;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;
import com.daltatix.commoncode.java.schedule.ZoneStatusChecks;

import java.util.ArrayList;

class RightStatusAdapter extends ArrayAdapter<RightStatusType> {
    /**
     * The click listeners reach the panel's zone API, systemId and zoneIndex2 through this field.
     */
    final SystemStatusPanel parent;

    public RightStatusAdapter(SystemStatusPanel parent, Context context,
                              int textViewResourceId, ArrayList statusList) {
        super(context, textViewResourceId, statusList);
        this.parent = parent;
    }

    @Override
    public int getCount() {
        return this.parent.rightStatusItems.size();
    }

    @Override
    public int getViewTypeCount() {
        // Every row inflates right_status_view, so one view type is enough.
        return 1;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        RightStatusType status = this.parent.rightStatusItems.get(position);

        if (null == view) {
            LayoutInflater vi;
            vi = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(R.layout.right_status_view, parent, false);
        }

        ImageView statusIcon = (ImageView) view.findViewById(R.id.status_icon);
        final TextView statusText = (TextView) view.findViewById(R.id.status_label);
        // The button's listener is replaced on every bind, so a recycled row always cancels the
        // action of the status it now shows.
        final RelativeLayout button = (RelativeLayout) view.findViewById(R.id.x_button);

        switch (status) {
            case SCHED_HOLD_PERIOD:
                statusIcon.setImageResource(R.drawable.status_bar_schedule_hold_icon);
                // Declared in the first case and reused by the later ones, which share the
                // switch's scope.
                String msg = DisplayText.getText(MessageId.MSG_ID_1860,
                        DeviceProfile.getSystemLanguage(this.parent.systemId));

                statusText.setText(msg);
                button.setOnClickListener(new HoldPeriodClickListener(this));
                break;
            case SCHED_HOLD_TIME:
                statusIcon.setImageResource(R.drawable.status_bar_schedule_hold_icon);

                LXSystemTime lxTime;
                LXZones.LXZonesWrapper zones;
                LXModelManager modelManager = LXModelManager.getInstance();
                // The zones model for the panel's system, looked up by node name and cast to the
                // wrapper type that getHoldExpiresOn needs for zoneIndex2.
                zones = (LXZones.LXZonesWrapper) modelManager.getNodeWithSysId(this.parent.systemId,
                        "zones");
                long time = ZoneStatusChecks.getHoldExpiresOn(this.parent.zoneIndex2, zones);
                lxTime = new LXSystemTime();
                // The expiry value is stored as a string in an LXSystemTime so DateTimeUtils can
                // format it with the system's region time format and language.
                lxTime.setCurrentTime(String.valueOf(time));
                LXSystem system = this.parent.systemProvider.getSystem(this.parent.systemId);
                String timeStr = DateTimeUtils.formatTime(lxTime, RegionHelper.getTimeFormat(system), system,
                        DeviceProfile.getSystemLanguage(this.parent.systemId));

                String holdMsg = DisplayText.getText(MessageId.MSG_ID_1871,
                        DeviceProfile.getSystemLanguage(this.parent.systemId));
                // The label is the localized hold message, a space and the formatted expiry time.
                statusText.setText(holdMsg + " " + timeStr);
                button.setOnClickListener(new HoldTimeClickListener(this));
                break;
            // Both coast types use message 1748 and differ in icon and listener class, though the
            // two listeners make the same cancel call.
            case COAST_HEAT:
                statusIcon.setImageResource(R.drawable.status_bar_coasting_heat_icon);
                msg = DisplayText.getText(MessageId.MSG_ID_1748,
                        DeviceProfile.getSystemLanguage(this.parent.systemId));
                statusText.setText(msg);
                button.setOnClickListener(new CoastHeatClickListener(this));
                break;
            case COAST_COOL:
                statusIcon.setImageResource(R.drawable.status_bar_coasting_cool_icon);
                msg = DisplayText.getText(MessageId.MSG_ID_1748,
                        DeviceProfile.getSystemLanguage(this.parent.systemId));
                statusText.setText(msg);
                button.setOnClickListener(new CoastCoolClickListener(this));
                break;
        }

        if (DeviceProfile.isNotificationsEnabled) {
            // Hold-time rows are labeled with the message alone, leaving out the time, so their
            // automation label does not change as the expiry changes.
            if (RightStatusType.SCHED_HOLD_TIME != status) {
                AutomationUtil.setAutomationLabels(view, statusText.getText().toString());
            } else {
                String message = DisplayText.getText(MessageId.MSG_ID_1871,
                        DeviceProfile.getSystemLanguage(this.parent.systemId));
                AutomationUtil.setAutomationLabels(view, message);
            }
        }
        return view;
    }
}
