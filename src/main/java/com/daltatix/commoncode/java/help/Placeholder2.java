/*
 * Declares a public class whose only member is an empty no-argument constructor.
 */
package com.daltatix.commoncode.java.help;

public class Placeholder2 {

    public Placeholder2() {
    }
}
