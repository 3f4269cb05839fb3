/*
 * Button that draws its text in a custom font when its layout attributes name a font file under
 * the assets' fonts folder. Typefaces come from the shared typefaceCache keyed by file name, so a
 * file is read from assets only when no earlier view has cached it. Views built in code without
 * attributes, or shown in the layout editor, keep the default font.
 */
package com.brinoren.lx_ic3_mobile.reusable_ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.cynebex.ic3.mobile.droid.R;

public class LMButton extends Button implements TypefaceCache
{
  public LMButton(Context context)
  {
    super(context);
    applyCustomFont(null);
  }

  public LMButton(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    applyCustomFont(attrs);
  }

  public LMButton(Context context, AttributeSet attrs, int defStyle)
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
  }
}
