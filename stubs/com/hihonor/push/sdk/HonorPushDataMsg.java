// Stand-in for Honor push SDK's HonorPushDataMsg: a received data message.
package com.hihonor.push.sdk;

public class HonorPushDataMsg {

    private final String data;

    public HonorPushDataMsg(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
