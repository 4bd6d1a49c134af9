package com.qiyukf.nimlib.sdk.msg.model;

import java.io.Serializable;

/**
 * Extra checking options of a message: a switch and two texts, stored as k_ye, k_asc and k_as_id.
 */
public class u4e2du7ffeu5e7cu8741u6888u8055 implements Serializable {
    public boolean 儈砿辚科圶胎齸狭;
    public String 鎎閟緵玛喀;
    public String 兟蝧方薘染哥嵢;
}
