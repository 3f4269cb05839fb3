/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.daltatix.commoncode.java.region;

public class UnusedRegion
{
}
