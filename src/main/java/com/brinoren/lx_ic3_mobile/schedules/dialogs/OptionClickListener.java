/*
 * Makes the options dialog's views behave as a single choice by moving the selected state to the
 * tapped view.
 */
package com.brinoren.lx_ic3_mobile.schedules.dialogs;

import android.view.View;

class OptionClickListener implements View.OnClickListener {
    final ScheduleOptionsDialog dialog;
    
    OptionClickListener(ScheduleOptionsDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Tapping the already selected view leaves it selected instead of toggling it off.
        if(v == dialog.selectedOption)
            return;
        if(dialog.selectedOption != null)
            dialog.selectedOption.setSelected(false);
        dialog.selectedOption = v;
        dialog.selectedOption.setSelected(true);
    }
}
