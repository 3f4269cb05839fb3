/*
 * Text field that can load a custom font and, when its LMCustomAttr attribute at index 1 is true,
 * behaves as one cell in a row of single-character alphanumeric fields sharing a parent. In that
 * mode it installs an input filter, a text watcher, a selection callback and focus and editor
 * listeners that receive this view; it also redirects taps on empty cells and pins the caret to
 * the end of the text. focusPrevious and focusNext move focus to the neighbouring LMEditText in
 * the same parent, optionally set its text, and record the move in focusMoved. The back key and
 * the Done action both clear focus.
 */
package com.brinoren.lx_ic3_mobile.reusable_ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.brinoren.lx_ic3_mobile.LMFragmentActivity;
import com.cynebex.ic3.mobile.droid.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LMEditText extends EditText implements TypefaceCache
{

  public static final String TAG = LMEditText.class.getSimpleName();

  /**
   * Set to true by focusNext, focusPrevious and the Next editor action, and to false by any other
   * editor action.
   */
  public boolean focusMoved;
  public boolean alphanumericOnly;

  /**
   * Set on the neighbour by focusPrevious when it is handed an empty string.
   */
  public boolean clearOnFocus = false;
  public String tag = null;

  final Pattern alphanumericPattern = Pattern.compile("[a-zA-Z0-9]");

  public LMEditText(Context context)
  {
    super(context);
    applyCustomFont(null);
  }

  public LMEditText(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    applyCustomFont(attrs);
  }

  public LMEditText(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    applyCustomFont(attrs);
  }

  private void installFilters()
  {
    EditTextFilter filter = new EditTextFilter(this);
    InputTextWatcher textWatcher = new InputTextWatcher(this);
    EditTextFocusListener setFocusListener = new EditTextFocusListener(this);
    EditTextActionListener editorActionListener = new EditTextActionListener(this);
    SelectionActionCallback selectionActionCallback = new SelectionActionCallback(this);

    setFilters(new InputFilter[] { filter });
    setCustomSelectionActionModeCallback(selectionActionCallback);
    addTextChangedListener(textWatcher);
    setOnFocusChangeListener(setFocusListener);
    setOnEditorActionListener(editorActionListener);
  }

  /**
   * True for the empty string or one ASCII letter or digit: "" and "7" give true, while "-" and
   * "ab" give false. find is enough because the length is at most one.
   */
  final boolean isSingleAlphanumeric(String input)
  {
    boolean bRet = false;

    if(input.length() <= 1)
    {
      if(input.length() == 1)
      {
        Matcher matcher = alphanumericPattern.matcher(input);

        if(matcher.find())
        {
          bRet = true;
        }
      }
      else
      {
        bRet = true;
      }
    }
    return bRet;
  }

  public void applyCustomFont(AttributeSet attrs)
  {
    if(attrs != null && !this.isInEditMode())
    {
      Typeface mTypeface;
      TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LMCustomAttr);
      String typefaceFileName = a.getString(0);

      if(typefaceFileName != null)
      {
        mTypeface = typefaceCache.get(typefaceFileName);
        if(mTypeface == null)
        {
          mTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + typefaceFileName);
          typefaceCache.put(typefaceFileName, mTypeface);
        }
        setTypeface(mTypeface);
      }
      // The single-cell behaviour elsewhere in this class is keyed on this flag.
      alphanumericOnly = a.getBoolean(1, false);

      if(alphanumericOnly)
      {
        installFilters();
      }
      a.recycle();
    }

    // Runs after installFilters, so when the context is an LMFragmentActivity the activity
    // replaces the EditTextFocusListener installed there.
    if(!isInEditMode() && getContext() instanceof LMFragmentActivity)
    {
      setOnFocusChangeListener((LMFragmentActivity) getContext());
    }
  }

  // Helpers
  public void showKeyboard(View view)
  {
    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(view, 0);
  }

  public void focusPrevious(String text)
  {
    View previousView = focusSearch(FOCUS_LEFT);
    // getClass() equality accepts only LMEditText itself, not subclasses, and the parent check
    // keeps the move inside the same row.
    if ((previousView != null) && (previousView.getClass() == LMEditText.class))
    {
      final LMEditText previousEditText = (LMEditText)previousView;
      if (previousEditText.getParent() == getParent())
      {
        focusMoved = true;
        previousEditText.requestFocus();
        previousEditText.setSelection(previousEditText.getText().length());
        if (text != null)
        {
          if (text.equals(""))
          {
            // An empty string also marks the neighbour with clearOnFocus before its text is
            // cleared.
            previousEditText.clearOnFocus = true;
          }
          previousEditText.setText(text);
        }
      }
    }
  }

  public void hideKeyboard(View view)
  {
    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  public void focusNext(String text)
  {
    View nextView = focusSearch(FOCUS_RIGHT);
    if ((nextView != null) && (nextView.getClass() == LMEditText.class))
    {
      final LMEditText nextEditText = (LMEditText)nextView;
      if (nextView.getParent() == getParent())
      {
        focusMoved = true;
        nextEditText.requestFocus();
        nextEditText.setSelection(nextEditText.getText().length());
        if (text != null)
        {
          nextEditText.setText(text);
        }
      }
    }
  }

  // Event Handlers
  @Override
  public boolean dispatchTouchEvent(MotionEvent event)
  {
    boolean retVal = false;

    if(alphanumericOnly)
    {
      // A cell that already has text handles the tap normally.
      if(getText().toString().length() > 0)
      {
        retVal = super.dispatchTouchEvent(event);
      }
      else
      {
        // For an empty cell, first look right within the same parent; if any LMEditText there has
        // text, the tap is handled here as usual.
        View nextView = focusSearch(FOCUS_RIGHT);

        while((nextView != null) && (nextView.getParent() == getParent()))
        {
          if(nextView.getClass() == LMEditText.class)
          {
            LMEditText nextEditText = (LMEditText) nextView;

            if(nextEditText.getText().toString().length() == 0)
            {
              nextView = nextView.focusSearch(FOCUS_RIGHT);
            }
            else
            {
              retVal = super.dispatchTouchEvent(event);
              return retVal;
            }
          }
          else
          {
            nextView = nextView.focusSearch(FOCUS_RIGHT);
          }
        }
        // Otherwise the nearest non-empty LMEditText to the left takes focus and the tap is
        // consumed. With cells "1", "", "", tapping the third skips the empty second cell and
        // focuses the first.
        View previousView = focusSearch(FOCUS_LEFT);
        while((previousView != null) && (previousView.getParent() == getParent()))
        {
          if(previousView.getClass() == LMEditText.class)
          {
            LMEditText previousEditText = (LMEditText) previousView;
            if(previousEditText.getText().toString().length() == 0)
            {
              previousView = previousView.focusSearch(FOCUS_LEFT);
            }
            else
            {
              // Shift focus to the previous view
              previousEditText.requestFocus();
              // Lose the original event
              return true;
            }
          }
          else
          {
            previousView = previousView.focusSearch(FOCUS_LEFT);
          }
        }
        // Reached when no cell in the row has text, so a tap on an all-empty row works normally.
        retVal = super.dispatchTouchEvent(event);
      }
    }
    else
    {
      retVal = super.dispatchTouchEvent(event);
    }
    return retVal;
  }

  @Override
  public void onEditorAction(int actionCode)
  {
    if(actionCode == EditorInfo.IME_ACTION_NEXT)
    {
      focusMoved = true;
    }
    else
    {
      focusMoved = false;
    }

    if(actionCode == EditorInfo.IME_ACTION_DONE)
    {
      // Clear focus
      clearFocus();
    }

    super.onEditorAction(actionCode);
  }

  @Override
  public boolean onKeyPreIme(int keyCode, KeyEvent event)
  {
    // Any key other than back returns false without calling the superclass.
    boolean retVal;
    if(keyCode == KeyEvent.KEYCODE_BACK)
    {
      // Clear focus
      clearFocus();
      // Swallow the event
      retVal = true;
    }
    else
    {
      retVal = false;
    }

    return retVal;
  }

  @Override
  public void onSelectionChanged(int selStart, int selEnd)
  {
    if(alphanumericOnly)
    {
      CharSequence text = getText();

      if(text != null)
      {
        // If the new selection isn't a cursor or we are not at the end of the text
        // force the cursor to be at the end.
        if((selStart != text.length()) || (selEnd != text.length()))
        {
          // This call re-enters the method with both ends at the text length, and that call passes
          // through to super; with text "7", a tap at offset 0 becomes a caret at offset 1.
          setSelection(text.length(), text.length());
          return;
        }
      }
    }
    super.onSelectionChanged(selStart, selEnd);
  }
}
