package com.dalvilia.chate.network.bean;

import java.util.List;

/**
 * 关键词提取与摘要接口的结果
 */
public class Data {
    public List<CompareInfos> results;
    public String summary;
}
