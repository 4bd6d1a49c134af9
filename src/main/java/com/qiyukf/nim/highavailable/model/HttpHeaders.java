/*
 * Shared header-name constants for content encoding and cache validation.
 */
package com.qiyukf.nim.highavailable.model;

public interface HttpHeaders {
    String CONTENT_ENCODING = "Content-Encoding";//编码方式
    String IF_NONE_MATCH = "If-None-Match";//缓存标记
    String IF_MODIFIED_SINCE = "If-Modified-Since";//缓存标记时间
    String ETAG = "ETag";
}
