/*
 * Forwards each click to handleToggle. The cast means it should be attached only to a
 * ToggleButton, which bindToggle does.
 */
package com.brinoren.lx_ic3_mobile.system_settings.feelslike;

import android.view.View;
import android.widget.ToggleButton;

class FeelsLikeToggleListener implements View.OnClickListener {
    final FeelsLikeFragment fragment;

    FeelsLikeToggleListener(FeelsLikeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.handleToggle((ToggleButton)view);
    }
}
