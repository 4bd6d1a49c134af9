/*
 * Checked exception that carries an HTTP status code, which the two message constructors also
 * append to the message text.
 */
package com.qiyukf.unicorn.httpdns;

public final class HttpStatusException extends Exception {

    private int code;

    public int getCode() {
        return code;
    }

    public HttpStatusException() {

    }

    public HttpStatusException(int code, String msg) {
        super(msg + " code is: " + code);
        this.code = code;
    }

    /**
     * Wrapping another failure records the fixed code 408 in both the field and the message.
     */
    public HttpStatusException(String msg, Throwable throwable) {
        super(msg + " code is: " + 408, throwable);
        this.code = 408;
    }

}
