package com.qiyukf.httpdns.h;

import java.util.List;

/**
 * One domain's resolve result: its IPv4 and IPv6 addresses, the server's IP stack and ttl, the
 * number of addresses, the addresses in speed order, and whether the result holds.
 */
public class a {

    private final String domain;
    private final List<String> ipv4s;
    private final List<String> ipv6s;
    private final String ipStack;
    private final int ttl;
    private int count;
    private List<String> sortedIps;
    private boolean success = true;

    public a(String domain, List<String> ipv4s, List<String> ipv6s, String ipStack, int ttl) {
        this.domain = domain;
        this.ipv4s = ipv4s;
        this.ipv6s = ipv6s;
        this.ipStack = ipStack;
        this.ttl = ttl;
    }

    public String 婡锉窦() {
        return domain;
    }

    public List<String> 玃軁快珙啧鑜牆畢() {
        return ipv4s;
    }

    public List<String> 焅訖醅嵿篧倜禮() {
        return ipv6s;
    }

    public String 鋒旮劋臫癭噤噉供煰() {
        return ipStack;
    }

    public int 篙窧栃蓟资() {
        return ttl;
    }

    public void 棞佹掰檅嬚挋戸澀景鑯琿(int count) {
        this.count = count;
    }

    public void 棺寫嫈钹錛转萨雽劅赁托(List<String> sortedIps) {
        this.sortedIps = sortedIps;
    }

    public void 孎鉆衚攏藽讶(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return "DnsResult{" + domain + ", ipv4=" + ipv4s + ", ipv6=" + ipv6s + ", count=" + count
                + ", sorted=" + sortedIps + ", success=" + success + "}";
    }
}
