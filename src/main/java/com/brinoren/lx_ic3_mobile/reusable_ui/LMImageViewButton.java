/*
 * ImageView that acts as a button: every constructor makes it clickable and attaches a
 * ColorFilterTouchListener built around this view to react to touches.
 */
package com.brinoren.lx_ic3_mobile.reusable_ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LMImageViewButton extends ImageView
{
    public LMImageViewButton(Context context)
    {
        super(context);
        setupTouch();
    }

    public LMImageViewButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupTouch();
    }

    public LMImageViewButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupTouch();
    }

    private void setupTouch()
    {
        this.setClickable(true);
        // A view holds one touch listener, so setting another one later replaces this one.
        this.setOnTouchListener(new ColorFilterTouchListener(this));
    }
} // end-class
