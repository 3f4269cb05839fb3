/*
 * Shows a checkmark image in the value slot when checked and hides that image otherwise; every row
 * starts unchecked.
 */
package com.brinoren.lx_ic3_mobile.schedules.rows;

import android.view.View;

import com.cynebex.ic3.mobile.droid.R;

public class CheckmarkRow extends TitleValueRow {

	public CheckmarkRow(View view) {
		super(view);
		setChecked(false);
	}
	
	public void setChecked(boolean isChecked) {
		if (isChecked) {
			setValueImage(R.drawable.checkmark);
		} else {
			setValueImage(-1);
		}
	}
}
