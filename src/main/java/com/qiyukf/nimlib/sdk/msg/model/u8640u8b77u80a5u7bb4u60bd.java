package com.qiyukf.nimlib.sdk.msg.model;

import java.io.Serializable;
import java.util.List;

/**
 * Push options of a team message: the forced-push switch, its text and the accounts it goes to
 * (stored as k_p1, k_p2, k_p3).
 */
public class u8640u8b77u80a5u7bb4u60bd implements Serializable {
    private boolean force;
    private String content;
    private List<String> accounts;

    public void 孎鉆衚攏藽讶(Boolean force) {
        this.force = force != null && force;
    }

    public void 塱悀郩勵壈暠桕刴沵丞(String content) {
        this.content = content;
    }

    public void 岽牕给枍酤(List<String> accounts) {
        this.accounts = accounts;
    }

    public boolean 棺寫嫈钹錛转萨雽劅赁托() {
        return force;
    }

    public String 溌錌婳儷藔堫滷鯺钠繰霐冔() {
        return content;
    }

    public List<String> 噗趱敼損哳() {
        return accounts;
    }
}
