/*
 * Declares an empty public class with no fields or methods.
 */
package com.daltatix.commoncode.java.deviceparam;

public class DeviceParamPlaceholder
{
}
