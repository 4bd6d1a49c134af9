package com.dalvilia.chate.manager.bean;

/**
 * A user's recorded violations: how many, and when the last one was.
 */
public class BanInfo {
    public String userid;
    public int count;
    public long time;
}
