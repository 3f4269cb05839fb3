/*
 * Click handler for the software revision detail list; taps on its rows have no effect, since
 * onItemClick does nothing.
 */
package com.brinoren.lx_ic3_mobile.system_settings.menu.about;

import android.view.View;
import android.widget.AdapterView;

class SoftwareRevisionClickListener implements AdapterView.OnItemClickListener {

	final SoftwareRevisionFragment fragment;

	SoftwareRevisionClickListener(SoftwareRevisionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
	}
}
