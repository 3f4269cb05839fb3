/*
 * Lists the four login states that AccountApi.getState reports.
 */
package com.cynebex.ic3.mobile.framework;

public enum LoginState
{
	LOGGED_IN, LOGGING_IN, LOGGING_OUT, LOGGED_OUT
}
