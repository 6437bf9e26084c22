// Stand-in for the easemob chat SDK (not served by any registry): the exception its calls throw,
// carrying the SDK's error code (e.g. -1015 user already exists).
package com.easemob.exceptions;

public class EaseMobException extends Exception {
	private static final long serialVersionUID = 1L;

	private final int errorCode;

	public EaseMobException(int errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
