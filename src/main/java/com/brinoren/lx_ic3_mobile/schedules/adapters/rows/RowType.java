/*
 * Fixed row order for the away settings list. Each constant's ordinal is its row position in
 * AwayRowAdapter, and each constant carries a title and the layout resource that serves as the
 * view type.
 */
package com.brinoren.lx_ic3_mobile.schedules.adapters.rows;

import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.cynebex.ic3.mobile.droid.R;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;

/**
 * Enumerates the different types of rows we support.
 *
 */
public enum RowType {
    TIMER_WAKE_UP_ROW("wake-up time", R.layout.schedules_date_picker_cell),
    TIMER_GO_TO_BED_ROW("go to bed time", R.layout.schedules_date_picker_cell),
    TEMP_AT_HOME_ROW(MessageId.MSG_ID_1706, R.layout.schedules_slider_cell),
    TEMP_AT_NIGHT_ROW(MessageId.MSG_ID_1707, R.layout.schedules_slider_cell),
    TEMP_AWAY_ROW(MessageId.MSG_ID_1744, R.layout.schedules_slider_cell),
    RADIUS_AWAY_ROW(MessageId.MSG_ID_1745, R.layout.schedules_stepper_cell),
    FOOTER_TEXT_ROW("Footer", R.layout.schedules_text_cell);

    private String label;
    private int layoutRes;

    RowType(MessageId id, int layoutRes) {
        // Localized text is looked up once, when the enum class is initialized, using the
        // session's system language at that moment; a later change of language does not update it.
        label = DisplayText.getText(id, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
        this.layoutRes = layoutRes;
    }

    /**
     * Used for constants whose label is fixed text rather than a message id.
     */
    RowType(String label, int layoutRes) {
        this.label = label;
        this.layoutRes = layoutRes;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public String getLabel() {
        return label;
    }
}
