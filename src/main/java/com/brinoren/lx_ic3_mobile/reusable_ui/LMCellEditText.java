/*
 * Text field for table cells that can load a custom font from its layout attributes in the same
 * way as LMButton, and that always wires its own focus and editor-action listeners. Those
 * listeners are handed this view. The text and tap callbacks set through setListener and
 * setOnTapListener are stored in package-visible fields, readable by other classes in this
 * package.
 */
package com.brinoren.lx_ic3_mobile.reusable_ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.cynebex.ic3.mobile.droid.R;

public class LMCellEditText extends EditText implements TypefaceCache
{
    TextCallback listener;
    SimpleCallback tapListener;

    public LMCellEditText(Context context)
    {
        super(context);
        applyCustomFont(null);
    }

    public LMCellEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        applyCustomFont(attrs);
    }

    public LMCellEditText(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        applyCustomFont(attrs);
    }

    public void applyCustomFont(AttributeSet attrs)
    {
        if(attrs != null && !isInEditMode())
        {
            Typeface customFont;
            TypedArray attribs = getContext().obtainStyledAttributes(attrs, R.styleable.LMCustomAttr);
            // Index 0 of LMCustomAttr holds the font file name, and null means no custom font was
            // given.
            String customFontFileName = attribs.getString(0);
            if(customFontFileName != null)
            {
                customFont = typefaceCache.get(customFontFileName);
                if(customFont == null)
                {
                    customFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + customFontFileName);
                    typefaceCache.put(customFontFileName, customFont);
                }
                setTypeface(customFont);
            }
            attribs.recycle();
        }

        // Runs even when attrs is null or in the layout editor, so every constructor leaves these
        // two listeners in place; calling applyCustomFont again replaces them with new instances.
        setOnFocusChangeListener(new CellEditTextFocusListener(this));
        setOnEditorActionListener(new CellEditorActionListener(this));
    }

    // region Helper Methods
    public void hideKeyboard(View view)
    { ((InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); }

    public void setListener(TextCallback listener)
    { this.listener = listener; }

    public void setOnTapListener(SimpleCallback callback)
    { tapListener = callback; }

    // endregion
} // end-class
