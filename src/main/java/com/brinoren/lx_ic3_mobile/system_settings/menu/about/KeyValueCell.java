/*
 * A settings row showing a label and a value; the software revision screen uses it for the
 * firmware version and last-updated rows. The no-argument form makes an empty header row.
 */
package com.brinoren.lx_ic3_mobile.system_settings.menu.about;

import android.view.View;
import android.widget.TextView;

import com.brinoren.lx_ic3_mobile.system_settings.MenuCell;
import com.cynebex.ic3.mobile.droid.R;

class KeyValueCell extends MenuCell {

	public KeyValueCell() {
		super(R.layout.system_settings_cell_header, 0, null, null, null, 0, 0);
	}

	public KeyValueCell(String title, String content) {
		super(R.layout.system_settings_cell, 0, title, content, null, 0, 0);
	}

	@Override
	public void bindView(View view) {
		super.bindView(view);

		// Extra binding applies only to the plain-text layout: with no title the content goes
		// alone to the middle view, otherwise both the title and content views are filled and
		// shown.
		if (getLayoutId() == R.layout.system_settings_plain_text_cell) {
			if (getTitle() == null) {
				TextView plainTextTv = (TextView) view.findViewById(R.id.settings_menu_mid_content);
				plainTextTv.setText(getContent());
				plainTextTv.setVisibility(View.VISIBLE);
			} else {
				TextView titleTv = (TextView) view.findViewById(R.id.settings_menu_title);
				titleTv.setText(getTitle());
				titleTv.setVisibility(View.VISIBLE);
				TextView contentTv = (TextView) view.findViewById(R.id.settings_menu_content);
				contentTv.setText(getContent());
				contentTv.setVisibility(View.VISIBLE);
			}
		}
	}
}
