/*
 * Scrolls the listener's scroll view to x 0 and y equal to that view's getBottom() value.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

class ScrollToBottomTask
    implements Runnable
{

    ScrollToBottomTask(ScrollOnFocusListener listener)
    {
        focusListener = listener;
    }

    @Override
    public void run()
    {
        focusListener.scrollView.scrollTo(0, focusListener.scrollView.getBottom());
    }

    final ScrollOnFocusListener focusListener;
}
