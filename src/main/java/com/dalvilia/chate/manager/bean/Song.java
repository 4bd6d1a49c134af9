package com.dalvilia.chate.manager.bean;

/**
 * 音频歌曲信息
 */
public class Song {

    /**
     * 歌曲ID
     */
    public int ID;
    /**
     * 歌曲名称
     */
    public String name;
    /**
     * 歌曲歌手
     */
    public String singer;
    /**
     * 歌曲时长 ms
     */
    public int duration;
    /**
     * 歌曲大小 byte
     */
    public long size;
    /**
     * 歌曲路径
     */
    public String path;
    /**
     * Display form of path, with the primary storage prefix replaced by a label.
     */
    public String pathUrl;
}
