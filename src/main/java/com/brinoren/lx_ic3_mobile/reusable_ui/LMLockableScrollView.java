package com.brinoren.lx_ic3_mobile.reusable_ui;

import android.content.Context;
import android.widget.ScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ScrollView whose scrolling can be switched off with setScrollingEnabled.
 */
public class LMLockableScrollView extends ScrollView
{

  // True if we can scroll (not locked)
  // False if we cannot scroll (locked)
  private boolean scrollingEnabled = true;

  public LMLockableScrollView(Context context)
  {
    super(context);
  }

  public LMLockableScrollView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public LMLockableScrollView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev)
  {
    boolean retVal;
    // We only call the original function if scrolling is enabled.
    if(scrollingEnabled)
    {
      retVal = super.onInterceptTouchEvent(ev);
    }
    else
    {
      // When locked it never intercepts, so children keep receiving touches.
      retVal = false;
    }

    return retVal;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev)
  {
    boolean retVal = false;

    switch(ev.getAction())
    {
      // When locked, ACTION_DOWN returns false, but other actions still reach the default
      // handling.
      case MotionEvent.ACTION_DOWN:
        // A locked view ignores the down event
        if(scrollingEnabled)
        {
          retVal = super.onTouchEvent(ev);
        }
        break;
      default:
        retVal = super.onTouchEvent(ev);
        break;
    }

    return retVal;
  }

  public void setScrollingEnabled(boolean enable)
  {
    // Takes effect from the next touch event.
    scrollingEnabled = enable;
  }
}
