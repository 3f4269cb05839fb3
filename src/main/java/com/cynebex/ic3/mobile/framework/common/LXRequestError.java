package com.cynebex.ic3.mobile.framework.common;

/**
 * Error carried by a FAIL response: a message and a code, which is the HTTP status for server
 * replies and 0 when the error comes from an exception.
 */
public class LXRequestError {

	private String obMessage;
	private int obCode;

	public LXRequestError(String message, int code) {
		obMessage = message;
		obCode = code;
	}

	public LXRequestError(Exception exception) {
		this(exception.getMessage(), 0);
	}

	public String getMessage() {
		return obMessage;
	}

	public int getCode() {
		return obCode;
	}
}
