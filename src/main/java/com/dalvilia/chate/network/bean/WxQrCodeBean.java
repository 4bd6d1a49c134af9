package com.dalvilia.chate.network.bean;

/**
 * 客服企业微信二维码：qr_code 为图片地址，expire_time 由服务器给出到期时刻（秒），
 * initExpireTime 后为毫秒
 */
public class WxQrCodeBean {
    private String qr_code;
    private long expire_time;

    public String getQr_code() {
        return qr_code;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public void initExpireTime() {
        expire_time = expire_time * 1000;
    }
}
