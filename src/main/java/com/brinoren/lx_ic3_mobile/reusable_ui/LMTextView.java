package com.brinoren.lx_ic3_mobile.reusable_ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cynebex.ic3.mobile.droid.R;

/**
 * TextView which will set its own Typeface using the font name given in a custom xml attribute.
 * Fonts are loaded from the "fonts/" assets folder and cached.
 */
public class LMTextView extends TextView implements TypefaceCache {

    /**
     * {@inheritDoc}
     */
    public LMTextView(Context context) {
        super(context);

        // The cast picks the AttributeSet overload. With null it returns at once, so this
        // constructor applies no font until applyCustomFont(String) is called.
        applyCustomFont((AttributeSet) null);
    }

    /**
     * {@inheritDoc}
     */
    public LMTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyCustomFont(attrs);
    }

    /**
     * {@inheritDoc}
     */
    public LMTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        applyCustomFont(attrs);
    }

    /**
     * Apply a custom font based on the Custom Font attribute, if set
     * @param attrs The attributes from XML or null if they cannot be obtained
     */
    public void applyCustomFont(AttributeSet attrs) {
        // Ignore calls that aren't necessary
        if (attrs == null || isInEditMode()) {
            // Layout previews run in edit mode and skip loading from assets.
            return;
        }

        // Index 0 is the first attribute of the LMCustomAttr styleable. The array is recycled
        // below on every path that gets past the early return.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.LMCustomAttr);
        // Apply font if set
        String customFont = typedArray.getString(0);
        if (customFont != null) {
            Typeface typeface = typefaceCache.get(customFont);
            // See whether the font is in the cache and load a new instance if necessary
            if (typeface == null) {
                // The asset path is "fonts/" plus the name, so "a.ttf" loads "fonts/a.ttf". Each
                // name is stored once in the shared static cache and reused by every LMTextView.
                typeface = Typeface.createFromAsset(getContext().getAssets(),
                        "fonts/" + customFont);

                typefaceCache.put(customFont, typeface);
            }

            setTypeface(typeface);
        }

        typedArray.recycle();
    }

    /**
     * Apply a custom font provided in a parameter
     * @param fontName The font to apply.
     */
    public void applyCustomFont(String fontName) {
        // Ignore calls that aren't necessary
        if (fontName == null) {
            return;
        }

        Typeface typeface = typefaceCache.get(fontName);
        // See whether the font is in the cache and load a new instance if necessary
        if (typeface == null) {
            // This uses the same cache and path rule as the attribute path, so both overloads
            // share one Typeface per font name.
            typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName);
            typefaceCache.put(fontName, typeface);
        }

        setTypeface(typeface);
    }

}
