package com.dalvilia.chate.network.bean;

/**
 * A reply whose payload is handed on as text.
 */
public class NetBean {
    private String data;

    public String getData() {
        return data;
    }
}
