/*
 * When an LMEditText inside the dialog gains focus, schedules a ScrollToBottomTask on the scroll
 * view one second later; focus loss and other view types do nothing.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

import android.view.View;
import android.widget.ScrollView;

import com.brinoren.lx_ic3_mobile.reusable_ui.LMEditText;

final class ScrollOnFocusListener implements View.OnFocusChangeListener
{

    ScrollOnFocusListener(ScrollView dialogScrollView)
    {
        scrollView = dialogScrollView;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus)
    {
        if(view instanceof LMEditText && hasFocus)
            scrollView.postDelayed(new ScrollToBottomTask(this), 1000L);
    }

    final ScrollView scrollView;
}
