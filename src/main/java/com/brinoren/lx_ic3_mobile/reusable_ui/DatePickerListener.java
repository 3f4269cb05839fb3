package com.brinoren.lx_ic3_mobile.reusable_ui;

import java.util.Calendar;

/**
 * Callback interface for the DatePickerDialog class.
 */
public interface DatePickerListener {
    /**
     * Date was set
     * @param date
     */
    void onDateSet(Calendar date);

    /**
     * Date operation was canceled
     */
    void onCancel();
}
