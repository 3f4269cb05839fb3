package com.brinoren.lx_ic3_mobile.select_mode;

/**
 * One cell of the select mode list. Group 0 holds the system modes and schedules, group 1 the fan
 * modes; checked marks the cell that shows the checkmark.
 */
class ModeItem {

    private int iconRes;
    private final String text;
    final int group;
    boolean checked;

    ModeItem(int iconRes, String text, int group, boolean checked) {
        this.iconRes = iconRes;
        this.text = text;
        this.group = group;
        this.checked = checked;
    }

    int getIconRes() {
        return iconRes;
    }

    void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    String getText() {
        return text;
    }
}
