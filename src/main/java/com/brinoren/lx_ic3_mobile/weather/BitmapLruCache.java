/*
 * An LruCache of Bitmaps keyed by Integer, whose size unit is one eighth of a bitmap's byte count,
 * so maxSize uses that unit.
 */
package com.brinoren.lx_ic3_mobile.weather;

import android.graphics.Bitmap;
import android.util.LruCache;

final class BitmapLruCache extends LruCache<Integer, Bitmap> {
    BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override protected int sizeOf(Integer key, Bitmap value) {
        return bitmapSize(key, value);
    }

    /**
     * A 100x100 ARGB_8888 bitmap holds 40000 bytes and counts as 5000 toward maxSize.
     */
    protected int bitmapSize(Integer key, Bitmap value) {
        return value.getByteCount() / 8;
    }
}
