package com.dalvilia.chate.network.bean;

import java.util.List;

/**
 * Background music lists: groups of tracks, each with a name and an address.
 */
public class BgMusics {
    public List<ItemsBean> items;

    public static class ItemsBean {
        public List<ItemBean> items;

        public static class ItemBean {
            private String name;
            private String url;

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
