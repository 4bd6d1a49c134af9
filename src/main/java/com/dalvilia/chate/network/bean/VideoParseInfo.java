package com.dalvilia.chate.network.bean;

/**
 * 短视频链接解析结果：data.url 为可下载的视频地址
 */
public class VideoParseInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
