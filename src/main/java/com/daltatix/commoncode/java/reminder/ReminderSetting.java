/*
 * The four PureAir reminder modes that getReminderSetting chooses between, each paired with an
 * integer code from 0 to 3 and a message id for its display text.
 */
package com.daltatix.commoncode.java.reminder;

import com.daltatix.commoncode.java.help.MessageId;

public enum ReminderSetting {
    LX_PUREAIR_REMINDER_SETTING_SENSOR_BASED(0, MessageId.MSG_ID_2423),
    LX_PUREAIR_REMINDER_SETTING_CALENDAR(1, MessageId.MSG_ID_1565),
    LX_PUREAIR_REMINDER_SETTING_RUN_TIME(2, MessageId.MSG_ID_1566),
    LX_PUREAIR_REMINDER_SETTING_DISABLED(3, MessageId.MSG_ID_1053)
    ;

    private Integer code;
    private MessageId messageId;

    ReminderSetting(Integer code, MessageId messageId) {
        this.code = code;
        this.messageId = messageId;
    }

    /**
     * Callers pass this id to DisplayText to get the mode's label in the user's language.
     */
    public MessageId getMessageId() {
        return messageId;
    }
}
