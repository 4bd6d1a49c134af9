/*
 * Stores filters in insertion order and, on each proceed, starts a fresh RealChain at index zero.
 */
package com.qiyukf.httpdns.config;

import java.util.ArrayList;
import java.util.List;

public class InterceptorChain<T,R> {

    private final List<Filter<T,R>> filters = new ArrayList<>();

    public final void add(Filter<T,R> interceptor){
        filters.add(interceptor);
    }

    public final List<Filter<T,R>> getFilters(){
        // Returns the live list, so changes to it alter later runs.
        return filters;
    }

    public final R proceed(T input) throws Exception{
        RealChain<T,R> chain = new RealChain<>(filters, 0, input);
        return chain.proceed(input);
    }
}
