// Stand-in for the Hyphenate IM SDK (com.hyphenate.exceptions): the error of a synchronous call of the chat service.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    private final int errorCode;

    public HyphenateException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
