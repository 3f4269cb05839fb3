/*
 * Two-constant enum for failure or success; LX_FAIL is declared first.
 */
package com.daltatix.commoncode.java.help;

public enum OperationResult {
	LX_FAIL,
	LX_SUCCESS;
}
