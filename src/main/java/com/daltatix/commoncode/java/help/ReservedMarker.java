/*
 * A public class with no fields, constructors or methods of its own.
 */
package com.daltatix.commoncode.java.help;

public class ReservedMarker {
}
