package com.brinoren.lx_ic3_mobile.reusable_ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

/**
 * This class adds predefined functionality to a list view.
 */
public class LMListView extends ListView
{
  // region Declarations
  // Allow us to close the keyboard when the user taps on the screen
  private boolean dismissKeyboardOnTouch;
  // endregion

  // region Constructors
  public LMListView(Context context)
  {
    super(context);
    applyAttributes(null);
  }

  public LMListView(Context context, AttributeSet attributes)
  {
    super(context, attributes);
    applyAttributes(attributes);
  }

  public LMListView(Context context, AttributeSet attributes, int defStyle)
  {
    super(context, attributes, defStyle);
    applyAttributes(attributes);
  }
  // endregion

  // region Initialization
  public void applyAttributes(AttributeSet attributes)
  {
  }
  // endregion

  // region Helper Methods
  public void hideKeyboard(View view)
  {
    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    // HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it explicitly.
    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
  }

  // Set the flag in the list view so it can close the keyboard
  public void setDismissKeyboardOnTouch(boolean value)
  {
    dismissKeyboardOnTouch = value;
  }
  // endregion

  // region Event Handlers
  @Override
  public boolean dispatchTouchEvent(MotionEvent event)
  {
    boolean retVal = false;

    // While the flag is set, the next touch event only hides the keyboard and clears focus, and it
    // is consumed. The flag then resets, so later events reach the list.
    if(dismissKeyboardOnTouch)
    {
      // The context must be an Activity, or this cast throws.
      Activity activity = (Activity) getContext();

      View currentFocus = activity.getCurrentFocus();
      if(currentFocus != null)
      {
        hideKeyboard(currentFocus);
        currentFocus.clearFocus();
      }
      dismissKeyboardOnTouch = false;

      retVal = true;
    }
    else
    {
      retVal = super.dispatchTouchEvent(event);
    }
    return retVal;
  }

// endregion
}
