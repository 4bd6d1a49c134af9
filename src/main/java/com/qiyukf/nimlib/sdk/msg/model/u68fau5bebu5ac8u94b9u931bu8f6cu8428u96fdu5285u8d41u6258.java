package com.qiyukf.nimlib.sdk.msg.model;

import java.io.Serializable;

/**
 * Per-message switches (all on by default); a message stores only the ones turned off, each
 * under its key.
 */
public class u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258 implements Serializable {
    public static final String 靎磟鶆猀斪叠崢釡疬匽趿场 = "k_c1";
    public static final String 獤氩樖囷蔓圃醇梒矩 = "k_c2";
    public static final String 鄎蒅汄岌鋶 = "k_c3";
    public static final String 秺璉礪波滴袀秸杲蛘蜫濵 = "k_c4";
    public static final String 笋鴎棓 = "k_c5";
    public static final String 僆驥聫 = "k_c6";
    public static final String 魦憓裟蜂忧啊 = "k_c7";
    public static final String 執鏔呭熼财硯岧 = "k_c8";

    public boolean 儈砿辚科圶胎齸狭 = true;
    public boolean 鎎閟緵玛喀 = true;
    public boolean 兟蝧方薘染哥嵢 = true;
    public boolean 伿紲皿詹窕矖冬跓 = true;
    public boolean 栏蛺 = true;
    public boolean 鴬汘敠摇酙饕篅垔寏髱挷 = true;
    public boolean 拘雱顢瞈 = true;
    public boolean 桳菞卹怌轱磏枺毧詿嶲 = true;
}
