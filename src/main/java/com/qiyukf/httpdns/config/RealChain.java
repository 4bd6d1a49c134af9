/*
 * Each proceed gives the filter at this index a new chain one step further that holds the passed
 * input, so filters may replace it.
 */
package com.qiyukf.httpdns.config;

import java.util.List;

public final class RealChain<T,R> implements Filter.FilterChain<T,R> {

    private   List<Filter<T,R>> filters;
    private int index;
    private  T input;

    public   RealChain(List<Filter<T,R>> filters , int index, T input){
        this.filters = filters;
        this.index = index;
        this.input = input;
    }

    @Override
    public T getInput() {
        return input;
    }

    @Override
    public R proceed(T t) throws Exception {
        // Past the last filter it throws, so the final filter must answer itself.
        if(index>= filters.size()){
            throw  new Exception();
        }

        RealChain<T,R> realChain = new RealChain<>(filters, index+1, t);

        return filters.get(index).intercept(realChain);
    }
}
