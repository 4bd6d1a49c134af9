/*
 * Pairs an integer code with a text label; both are set once in the constructor and have no
 * setters, so they are only read afterward.
 */
package com.qiyukf.nimlib.sdk.msg.model;

public class CodeLabel {
    private int code;
    private String label;

    public CodeLabel(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return this.code;
    }

    public String getLabel() {
        return this.label;
    }
}
