package app.im.session.cache.ImMessage.AckRequest;

import app.im.session.cache.codec.pack.AttachmentType;

/**
 * Implementations must read fields in the same order and encoding that marshal writes them.
 */
public interface Call {
    /**
     * 从config中读出结构
     *
     * @param config 数据来源
     */
    void unmarshal(AttachmentType config);

    /**
     * 将结构写入call
     *
     * @param call 写入数据的目标
     */
    void marshal(app.im.session.cache.codec.pack.Call call);
}
