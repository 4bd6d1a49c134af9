package com.dalvilia.chate.network.bean;

/**
 * 接口返回的外层：status、descinfo 和 data
 */
public class BaseNetBean<T> {
    private String status;
    private String descinfo;
    private T data;

    public T getData() {
        return data;
    }
}
