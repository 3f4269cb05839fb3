/*
 * Footer row whose text summarizes smart-away state for the session's system, built from localized
 * messages in the system language. It does not use the bound item: bind only writes getDescription
 * into its own content text view.
 */
package com.brinoren.lx_ic3_mobile.schedules.rows;

import android.view.View;
import android.widget.TextView;

import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXPeriods;
import com.cynebex.ic3.mobile.model.LXSmartAway;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXLanguage;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;
import com.daltatix.commoncode.java.schedule.SmartAwayUtils;

public class SmartAwayFooterRow extends DescriptionRow<LXPeriods> {

	TextView contentText;
	
	public SmartAwayFooterRow(View view) {
		super(view);
		// bindViews already ran from the inherited constructor; this second call looks up the same
		// views again.
		bindViews(view);
	}

	@Override
	protected  void bindViews(View view) {
		super.bindViews(view);
		contentText = (TextView)view.findViewById(R.id.settings_menu_content);
	}
	
	@Override
	public void bind(LXPeriods item, boolean selected) {
		// Skips super.bind, so the header color, control visibility and stored item stay
		// unchanged.
		contentText.setText(getDescription());
		if (DeviceProfile.isNotificationsEnabled) {
			contentText.setContentDescription("Footer:detail");
		}
	}

	@Override
	public String getDescription() {
        LXSmartAway smartAway = (LXSmartAway)LXModelManager.getInstance().getNodeWithSysId(AppSession.getInstance().getSystemId(), "occupancy/smartAway");
        LXLanguage lang = DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId());
        
        String enablisedMsg;
        if (SmartAwayUtils.isSmartAwayEnabled(smartAway)) {
			// A null participant count is shown as 0.
			int numtParticipants = SmartAwayUtils.countParticipants(smartAway) != null ? SmartAwayUtils.countParticipants(smartAway) : 0;
            enablisedMsg = DisplayText.getText(MessageId.MSG_ID_1807, lang) + " " + 
            		DisplayText.getText(MessageId.MSG_ID_1840, lang) + " " + numtParticipants + " " + 
            		DisplayText.getText(MessageId.MSG_ID_1794, lang);
        } else {
			enablisedMsg = DisplayText.getText(MessageId.MSG_ID_1115, lang) + ".";
        }
        // The result is message 1839 and a space, followed either by the enabled sentence with the
        // participant count or by message 1115 plus a period.
        return DisplayText.getText(MessageId.MSG_ID_1839, lang) + " " +
        		enablisedMsg;
	}
}
