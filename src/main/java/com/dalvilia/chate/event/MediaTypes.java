/*
 * String tags for data-stream types; MUSIC shares its value with EventNames.MUSIC.
 */
package com.dalvilia.chate.event;

/**
 * 数据流类型
 */
public class MediaTypes {

    public final static String RECORD = "record";

    public final static String MUSIC = "music";

    public final static String REFRESH = "refresh";
}
