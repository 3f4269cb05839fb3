/*
 * Lists the editor kinds a parameter can use, each holding a string key; ParamInfoParser's
 * descriptor map registers five of these same keys.
 */
package com.daltatix.commoncode.java.deviceparam;

public enum EditorType {

    EditRadioButtons("radio"),
    EditMinMaxInc("range"),
    EditText("string"),
    EditRadio("error"),
    EditTimeAndDate("enum"),
    EditTextPwd("u16q4"),
    EditBool("bool");

    private String key;

    EditorType(String key){
        this.key = key;
    }
}
