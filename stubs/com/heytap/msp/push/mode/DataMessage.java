// Stand-in for the Heytap (OPPO) push SDK's DataMessage: a received message and its content.
package com.heytap.msp.push.mode;

public class DataMessage {

    private final String content;

    public DataMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
