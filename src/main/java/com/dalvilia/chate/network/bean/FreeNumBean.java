package com.dalvilia.chate.network.bean;

/**
 * Reply of the free drawing count request (c=1016): the count as a string in data.results.
 */
public class FreeNumBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String results;

        public String getResults() {
            return results;
        }
    }
}
