package com.daltatix.commoncode.java.deviceparam;

/**
 * Pairs each feature data format with a short lowercase text code held in a private field. Its
 * constant names match the cases that parseFeature switches on.
 */
public enum FeatureFormat {

    NTS("nts"),
    BOOL8("bool8"),
    UINT16("uint16"),
    ENUM("enum"),
    U16Q4("u16q4"),
    S16Q4("16q4"),
    U16Q8("u16q8"),
    UINT4("uint4"),
    TEXTID("tid"),
    PERCENT("0p5"),
    PERCENT0_5("0_5"),
    INT8("int8"),
    UINT8("uint8");

    private String code;

    FeatureFormat(String code) {
        this.code = code;
    }
}
