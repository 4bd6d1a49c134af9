/*
 * A chain step over host lists that also receives hosts pushed by HostFilterChain.dispatch through
 * onUpdate, outside a chain run.
 */
package com.qiyukf.httpdns.config;

import com.qiyukf.httpdns.config.Filter;

import java.util.List;

/**
 * 主机列表过滤步骤接口
 */
public interface HostFilterStep extends Filter<List<String>, List<String>> {
    void onUpdate(List<String> hosts) throws Exception;
}
