/*
 * Declares an empty public class with no fields or methods.
 */
package com.cynebex.ic3.mobile.framework;

public class ApiBase
{
}
