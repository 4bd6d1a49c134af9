/*
 * Turns a list of messages into Output records once, in the constructor, so getLength only hands
 * the prebuilt list to FileUtils.fill. Only IMMessageImpl entries whose 琴矾緕觃菧赥() value is not
 * later than TimeUtil.currentTimeMillis() are kept. Each kept entry's extra info fills keys 1 to
 * 6, with that time under key 100. getMessages returns the list as passed, skipped entries
 * included.
 */
package app.cache.messages.batch.records.ChatRoom;

import app.cache.messages.batch.records.AbortableCallback;
import app.cache.messages.im.session.messages.Output;
import app.cache.messages.im.session.records.FileUtils;
import app.cache.messages.im.session.records.Response;
import app.cache.userinfo.IMMessageImpl;
import app.im.session.util.TimeUtil;
import com.qiyukf.nimlib.sdk.msg.model.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e;
import com.qiyukf.nimlib.sdk.msg.model.u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ChatRoom extends AbortableCallback {
    private final List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e> messages;
    private final List<Output> outputs;

    public ChatRoom(List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e> messages) {
        this.messages = messages;
        // A null list leaves outputs as the immutable empty list, so getLength fills nothing and
        // getMessages returns null.
        if (messages == null) {
            this.outputs = Collections.emptyList();
            return;
        }

        // Sized for every message even though filtered entries leave spare capacity.
        this.outputs = new ArrayList<>(messages.size());
        for (u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message : messages) {
            if (!(message instanceof IMMessageImpl))
                continue;

            // Future-dated entries are dropped: a value of now plus 1000 ms is skipped, while
            // exactly now is kept.
            if (message.琴矾緕觃菧赥() > TimeUtil.currentTimeMillis())
                continue;

            u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170 info = ((IMMessageImpl) message).getExtraInfo();
            long updateTime = message.琴矾緕觃菧赥();

            Output output = new Output();
            // Keys 1, 2, 3 and 6 are written only when their source is non-null, so readers must
            // tolerate their absence; keys 4, 5 and 100 are always present.
            if (info.玃軁快珙啧鑜牆畢() != null) {
                output.put(1, info.玃軁快珙啧鑜牆畢().溌錌婳儷藔堫滷鯺钠繰霐冔());
            }
            if (info.焅訖醅嵿篧倜禮() != null) {
                output.setKind(2, info.焅訖醅嵿篧倜禮());
            }
            if (info.溌錌婳儷藔堫滷鯺钠繰霐冔() != null) {
                output.setKind(3, info.溌錌婳儷藔堫滷鯺钠繰霐冔());
            }

            output.create(4, info.婡锉窦());
            output.create(5, info.伂俊視哤郮倹嚢寚朏睇告鉵());

            if (info.靶驊岠() != null) {
                output.setKind(6, info.靶驊岠());
            }

            // Reuses the same time value that passed the filter above.
            output.create(100, updateTime);

            outputs.add(output);
        }
    }

    @Override
    public final byte create() {
        return 23;
    }

    @Override
    public final byte setKind() {
        return 7;
    }

    @Override
    public final Response getLength() {
        Response response = new Response();
        // Repeated calls reuse the Output objects built in the constructor rather than rebuilding
        // them.
        FileUtils.fill(response, outputs);
        return response;
    }

    public final List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e> getMessages() {
        return messages;
    }
}
