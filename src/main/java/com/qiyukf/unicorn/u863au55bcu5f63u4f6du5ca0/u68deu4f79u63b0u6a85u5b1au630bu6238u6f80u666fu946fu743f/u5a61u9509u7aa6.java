package com.qiyukf.unicorn.u863au55bcu5f63u4f6du5ca0.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f;

import com.qiyukf.nimlib.sdk.msg.model.Message2;

import app.media.upload.file.chat.attachment.Call;

/**
 * Where a file message's file stands: on this device (downloaded), or past the time until which the
 * server keeps it (expired).
 */
public final class u5a61u9509u7aa6 {

    /** downloaded */
    public static boolean 塱悀郩勵壈暠桕刴沵丞(Message2 message) {
        return message.getAttachment() instanceof Call && ((Call) message.getAttachment()).getExistingFilePath() != null;
    }

    /** expired */
    public static boolean 焅訖醅嵿篧倜禮(Message2 message) {
        if (!(message.getAttachment() instanceof Call)) {
            return false;
        }
        long expire = ((Call) message.getAttachment()).getIntroduce();
        return expire > 0 && expire < System.currentTimeMillis();
    }
}
