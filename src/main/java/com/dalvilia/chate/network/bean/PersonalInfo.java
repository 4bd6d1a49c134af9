package com.dalvilia.chate.network.bean;

/**
 * One collection of personal information: when, what, and its time in milliseconds.
 */
public class PersonalInfo {
    public String time;
    public String content;
    public String timestamp;
}
