/*
 * Supplies the slider's label text by converting the integer position to a Double and formatting
 * it with CirculateTimeUtils.formatCirculateTime.
 */
package com.brinoren.lx_ic3_mobile.system_settings.allergen;

import com.brinoren.lx_ic3_mobile.reusable_ui.LabelProvider;
import com.daltatix.commoncode.java.help.CirculateTimeUtils;

class SliderLabelFormatter implements LabelProvider{
    final AllergenCell cell;

    SliderLabelFormatter(AllergenCell cell) {
        this.cell = cell;
    }

    @Override
    public String getLabel(int seconds) {
        return CirculateTimeUtils.formatCirculateTime(Double.valueOf(seconds));
    }
}
