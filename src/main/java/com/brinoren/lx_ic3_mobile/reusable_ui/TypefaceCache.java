package com.brinoren.lx_ic3_mobile.reusable_ui;

import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Interface fields are implicitly public static final, so every implementer shares this one map.
 */
public interface TypefaceCache {
    /**
     * Cache the typeface so we don't have to use more memory when setting the same custom font
     * in multiple components in the same screen.
     */
    HashMap<String, Typeface> typefaceCache = new HashMap<>();
}
