package com.dalvilia.chate.network.bean;

import java.util.List;

/**
 * The sample texts by kind: each kind's id, name and samples.
 */
public class TextSamplesType {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private String typeId;
        private String name;
        private List<Sample> samples;

        public String getTypeId() {
            return typeId;
        }

        public String getName() {
            return name;
        }

        public List<Sample> getSamples() {
            return samples;
        }
    }

    public static class Sample {
        public String title;
        public String content;
    }
}
