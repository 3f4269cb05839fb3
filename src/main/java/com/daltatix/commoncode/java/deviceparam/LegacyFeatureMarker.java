/*
 * Declares an empty class with no fields, methods or constructors of its own.
 */
package com.daltatix.commoncode.java.deviceparam;

public class LegacyFeatureMarker {
}
