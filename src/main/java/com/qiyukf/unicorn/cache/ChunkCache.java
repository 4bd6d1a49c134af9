/*
 * Reassembles a payload that arrives split across several SplitMessage2 chunks, then delivers the
 * parsed result. Chunks are grouped in an LRU cache that keeps at most five unfinished groups; a
 * sixth evicts the least recently used group and its chunks are lost. When a group holds as many
 * chunks as its declared split count, it is removed, joined in index order, Base64-decoded and
 * parsed. Level 1 results go out through Dispatcher, and other CustomAttachment results are queued
 * as a new message through BaseTask.
 */
package com.qiyukf.unicorn.cache;

import android.util.Base64;
import android.util.LruCache;
import android.util.SparseArray;

import com.qiyukf.nimlib.sdk.msg.model.u5b4eu9246u885au650fu85fdu8bb6;
import com.qiyukf.unicorn.ui.SplitMessage2;
import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.ui.NotificationParser;

import app.CollectionUtils.core.queue.BaseTask;
import app.im.session.model.attachment.base.BaseAttachment;
import lib.client.core.msg.model.types.SessionType;
import app.CollectionUtils.core.MessageSender.Call;
import app.CollectionUtils.core.MessageSender.Dispatcher;

/**
 * 分包缓存
 *
 */
public final class ChunkCache {

    // key为sessionId和tag
    private LruCache<String, SparseArray<SplitMessage2>> chunkMap = new LruCache<>(5);

    private ChunkCache() {

    }

    public static ChunkCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    static final class InstanceHolder {
        static ChunkCache INSTANCE = new ChunkCache();
    }

    /**
     * 分包处理
     *
     */
    public final void addChunk(long messageTime, String sessionId, SplitMessage2 message) {
        // For session "s1" and split id 7 the key is "s1/7", so equal split ids from different
        // sessions never share a group.
        String tag = sessionId + "/" + message.getSplitId();

        SparseArray<SplitMessage2> chunkList = chunkMap.get(tag);
        if (chunkList == null) {
            chunkList = new SparseArray<>();
            chunkMap.put(tag, chunkList);
        }
        // Keyed by index, so a repeated chunk replaces the earlier one and does not count twice
        // toward completion.
        chunkList.put(message.getSplitIndex(), message);

        if (chunkList.size() == message.getSplitCount()) {
            // Removing first frees the cache slot and makes a later chunk with the same key start
            // a fresh group, even if parsing below fails.
            chunkMap.remove(tag);

            StringBuilder builder = new StringBuilder();
            // Reads keys 0 to size-1, so chunks must be indexed from 0 with no gaps.
            for (int i = 0; i < chunkList.size(); i++) {
                String data = chunkList.get(i).getSplitContent();
                builder.append(data);
            }
            // The decoded bytes are turned into text with the platform default charset.
            String content = new String(Base64.decode(builder.toString(), Base64.DEFAULT));

            BaseAttachment apiResult = NotificationParser.getInstance().parseContent(content);
            if (apiResult == null)
                return;
            if (message.setLevel() == 1) {
                Call requestModel = Call.security(sessionId, sessionId, SessionType.Ysf, message.getMsgId(), apiResult, messageTime);
                Dispatcher.sendMessage(requestModel);
            } else if (apiResult instanceof CustomAttachment) {
                u5b4eu9246u885au650fu85fdu8bb6 option = new u5b4eu9246u885au650fu85fdu8bb6();
                option.怈趎弇成迵瘀姗晙(SessionType.Ysf);
                option.嬟鐦揬旻膐鍘穣村饣山忍(sessionId);
                option.骒胾芖湧壭蒚(sessionId);
                option.setContent(apiResult.toJsonString(true));
                // A zero or negative messageTime falls back to the current clock.
                option.撎钒(messageTime > 0 ? messageTime : System.currentTimeMillis());
                BaseTask.enqueue(option);
            }
        }
    }
}
