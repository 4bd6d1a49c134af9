/*
 * Declares two result callbacks, each given a BaseNode-wrapped value, either an Integer count or
 * one record, plus a boolean flag.
 */
package app.media.upload.file.chat;

import com.qiyukf.nimlib.sdk.msg.model.u5d03u7f73u9806u6b64u60ebu707au4ed4u8ba4;

import app.rpc.transaction.Retain;
import app.media.upload.file.BaseNode;

@Retain
public interface Session {


    void onCount(BaseNode<Integer> result, boolean checked);


    void onSystemMessageAttachment(BaseNode<u5d03u7f73u9806u6b64u60ebu707au4ed4u8ba4> result, boolean checked);

}
