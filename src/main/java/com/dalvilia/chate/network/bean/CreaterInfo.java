package com.dalvilia.chate.network.bean;

import java.io.Serializable;

/**
 * One row of a template form: a text input, or a choice table when type is 1. Its answer goes to
 * the request's conditions at promptIndex.
 */
public class CreaterInfo implements Serializable {
    public String title;
    public int type;
    public String[] infos;
    public String hintStr;
    public boolean isShowStar;
    public boolean isLimitNumber;
    public int limit;
    public boolean isNumber;
    public int inputHeight;
    public int promptIndex;
}
