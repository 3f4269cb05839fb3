/*
 * ViewPager whose swiping can be switched off, and which reports page changes through a
 * ZonePagerPageListener attached when it is built. Touch handling passes to ViewPager only while
 * scrolling is enabled. Any exception thrown there is logged and the event is treated as not
 * handled.
 */
package com.brinoren.lx_ic3_mobile.home;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.brinoren.AppLog;

public class LMZonePager extends ViewPager {

    public static final String TAG = LMZonePager.class.getSimpleName();
    public ZonePageCallback pageListener;
    private boolean scrollingEnabled = true;


    public LMZonePager(Context context) {
        super(context);
        init();
    }

    public LMZonePager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new ZonePagerPageListener(this));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean zoneHandledEvent = false;
        try {
            // While scrolling is disabled the pager never intercepts, so touches go straight to
            // its child views.
            if (scrollingEnabled && super.onInterceptTouchEvent(ev))
                zoneHandledEvent = true;
        } catch (Exception e) {
            String msg = e.getMessage();
            AppLog.error(TAG, "Exception in onInterceptTouchEvent: " + msg);
        }
        return zoneHandledEvent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean zoneHandledEvent = false;
        try {
            // Returning false while scrolling is disabled means the pager neither swipes nor
            // consumes the touch. An exception from ViewPager's handling also yields false.
            if (scrollingEnabled && super.onTouchEvent(ev))
                zoneHandledEvent = true;
        } catch (Exception e) {
            String msg = e.getMessage();
            AppLog.error(TAG, "Exception in onTouchEvent: " + msg);
        }
        return zoneHandledEvent;
    }

    /**
     * Toggles at any time; the new value applies from the next touch event.
     */
    public void setScrollingEnabled(boolean isEnabled) {
        scrollingEnabled = isEnabled;
    }
}
