/*
 * Lists the kinds of control a parameter can be shown with, each tagged with a fixed integer code.
 */
package com.daltatix.commoncode.java.deviceparam;

public enum ControlType {
    RADIO(0),
    TOGGLE_BUTTON(1),
    STEPPER(2),
    STRING(3),
    DATE(4),
    TIME(5);

    private Integer code;

    ControlType(Integer code){
        this.code = code;
    }
}
