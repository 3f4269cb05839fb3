/*
 * A public class with no fields or methods of its own.
 */
package com.daltatix.commoncode.java.schedule;

public class Placeholder {

}
