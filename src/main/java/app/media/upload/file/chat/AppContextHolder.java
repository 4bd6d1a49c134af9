/*
 * Declares queries and changes over a store of one record model type, offering paged queries both
 * as a Call-wrapped result and as a plain List taking the same page and position arguments.
 */
package app.media.upload.file.chat;

import com.qiyukf.nimlib.sdk.msg.model.u5d03u7f73u9806u6b64u60ebu707au4ed4u8ba4;

import java.util.List;

import app.media.upload.file.Call;
import app.media.upload.file.chat.AvatarCache.ChatMessage2;
import app.media.upload.file.chat.AvatarCache.BaseNode;

public interface AppContextHolder {

    Call<Integer> getAttachmentCount();

    Call<List<u5d03u7f73u9806u6b64u60ebu707au4ed4u8ba4>> queryAttachments(int page, int position);

    List<u5d03u7f73u9806u6b64u60ebu707au4ed4u8ba4> queryAttachmentPage(int page, int position);

    Call<List<u5d03u7f73u9806u6b64u60ebu707au4ed4u8ba4>> queryAllAttachments();

    void clearAll();

    void reset();

    int getTotalCount();

    /**
     * ChatMessage2 is the nested AvatarCache type.
     */
    void updateMessage(long id, ChatMessage2 message2);

    void deleteByTime(long time);

    void deleteById(long id);

    /**
     * BaseNode here is the nested AvatarCache.BaseNode, not the app.media.upload.file.BaseNode
     * used by the callback interfaces.
     */
    int countNodes(List<BaseNode> nodes);

    List<u5d03u7f73u9806u6b64u60ebu707au4ed4u8ba4> queryNodes(List<BaseNode> nodes, int page, int position);

    void removeNodes(List<BaseNode> nodes);

    void saveNodes(List<BaseNode> nodes);

    Call<List<u5d03u7f73u9806u6b64u60ebu707au4ed4u8ba4>> queryNodesAsync(List<BaseNode> nodes, int page, int position);

}
