/*
 * Filters wrap a result-producing step and may delegate onward through the chain.
 */
package com.qiyukf.httpdns.config;

public interface Filter<T,R> {
    R intercept(FilterChain<T,R> chain) throws Exception;

    interface FilterChain<T,R>{
        T getInput();
        R proceed(T t)throws Exception;
    }

}
