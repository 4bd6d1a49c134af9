package com.dalvilia.chate.manager.bean;

/**
 * 主播详情；SampleBean 为其试听样例
 */
public class AnchorDetail {
    public static class SampleBean {
    }
}
