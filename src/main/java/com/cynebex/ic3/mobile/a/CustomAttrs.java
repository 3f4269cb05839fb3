package com.cynebex.ic3.mobile.a;

/**
 * Attribute set read by LMButton, LMEditText and LMCellEditText through obtainStyledAttributes:
 * index 0 is the font file name (string) and index 1 is alphanumericOnly (boolean). It stands for
 * the app's R.styleable.LMCustomAttr.
 */
public final class CustomAttrs {

    public static final int[] LMCustomAttr = com.cynebex.ic3.mobile.droid.R.styleable.LMCustomAttr;

    private CustomAttrs() {
    }
}
