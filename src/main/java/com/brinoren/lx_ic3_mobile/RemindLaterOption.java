/*
 * Remind-later choices for a reminder. UNSELECTED carries a message id for its placeholder label,
 * and each other option carries a RemindLaterTime key. getLabel looks up the text in the language
 * of the session's current system, and getTimeKey returns null for UNSELECTED.
 */
package com.brinoren.lx_ic3_mobile;

import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;
import com.daltatix.commoncode.java.reminder.RemindLaterTime;
import com.daltatix.commoncode.java.reminder.ReminderDisplays;

public enum RemindLaterOption {
    UNSELECTED(MessageId.MSG_ID_1275),
    ONE_DAY(RemindLaterTime.LX_REMIND_LATER_TIME_1DAY),
    ONE_WEEK(RemindLaterTime.LX_REMIND_LATER_TIME_1WEEK),
    ONE_MONTH(RemindLaterTime.LX_REMIND_LATER_TIME_1MONTH),
    THREE_MONTHS(RemindLaterTime.LX_REMIND_LATER_TIME_3MONTHS),
    CUSTOM(RemindLaterTime.LX_REMIND_LATER_TIME_CUSTOM);

    private MessageId labelId;
    private RemindLaterTime timeKey;

    RemindLaterOption(MessageId labelId) {
        this.labelId = labelId;
    }

    RemindLaterOption(RemindLaterTime timeKey) {
        this.timeKey = timeKey;
    }

    public String getLabel() {
        // Each call resolves the language again through DeviceProfile, which falls back to English
        // when there is no system id, no system, or a language error.
        return labelId != null ? DisplayText.getText(labelId, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())) : timeKey != null ? ReminderDisplays.getRemindLaterText(timeKey, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())) : "";
    }

    public RemindLaterTime getTimeKey() {
        return timeKey;
    }
}
