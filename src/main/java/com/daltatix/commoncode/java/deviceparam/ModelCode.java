package com.daltatix.commoncode.java.deviceparam;

/**
 * Pairs each model with a short code. S30_v1 and S30_v2 share "S30", so the code alone cannot tell
 * them apart.
 */
public enum ModelCode {

    S30_v1("S30"),
    S30_v2("S30"),
    E30("E30"),
    M30("M30");

    private String code;

    ModelCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
