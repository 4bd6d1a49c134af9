package com.dalvilia.chate.network.bean;

/**
 * 一个提取出的关键词
 */
public class CompareInfos {
    public String word;
}
