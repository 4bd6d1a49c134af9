/*
 * Picks the text that a text message shows from its attachment. One attachment type gives the
 * string form of its value, and a second type gives the string from its own method; any other
 * attachment falls back to the message content.
 */
package app.message.audio;

import app.message.model.sdk.msg.attachment.MsgAttachment;

import com.qiyukf.unicorn.u7105u8a16u9185u5d7fu7be7u501cu79ae.u8034u9c55$u5cbdu7255u7ed9u678du9164.u5222u7354u7812u4f67u9c11u5a6bu9bf5_2;

public class TextMessageViewHolder extends TextViewHolderBase {
    @Override
    protected String getDisplayText() {
        MsgAttachment options = setLevel.楓曳飵軤刻枌薙幟();
        if (options instanceof com.qiyukf.unicorn.u7105u8a16u9185u5d7fu7be7u501cu79ae.u8034u9c55$u5cbdu7255u7ed9u678du9164.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823) {
            return ((com.qiyukf.unicorn.u7105u8a16u9185u5d7fu7be7u501cu79ae.u8034u9c55$u5cbdu7255u7ed9u678du9164.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823) options).憴桛泲俚斾烍纡().toString();
        }
        // A null attachment also ends up here, since instanceof is false for null.
        if (!(options instanceof u5222u7354u7812u4f67u9c11u5a6bu9bf5_2)) {
            return setLevel.getContent();
        }
        return ((u5222u7354u7812u4f67u9c11u5a6bu9bf5_2) options).栏蛺();
    }
}
