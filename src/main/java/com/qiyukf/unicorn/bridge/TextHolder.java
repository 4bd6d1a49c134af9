/*
 * Plain holder of three public strings, all null until assigned.
 */
package com.qiyukf.unicorn.bridge;

public class TextHolder {
    public String label;
    public String content;
    public String summary;
    public TextHolder() {

    }
}
