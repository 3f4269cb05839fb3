/*
 * Screen size categories, each holding a width that getWidth returns; UNKNOWN holds zero.
 */
package com.brinoren.lx_ic3_mobile;

public enum ScreenSize {
    UNKNOWN(0),
    SMALL_PHONE_320(320),
    MEDIUM_PHONE_375(375),
    LARGE_PHONE_414(414),
    TABLET_690(690);

    int width;
    ScreenSize(int w) {
        this.width = w;
    }

    public int getWidth() {
        return width;
    }
}
