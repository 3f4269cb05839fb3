/*
 * Declares an empty class with no fields, methods or explicit constructor.
 */
package com.daltatix.commoncode.java.help;

public class EmptyMarker {
}
