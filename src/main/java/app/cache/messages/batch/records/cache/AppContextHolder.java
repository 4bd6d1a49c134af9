/*
 * Turns a list of u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170 messages into a RecordBatch with
 * one tagged Record per message. The batch count is set to the list size before the records are
 * added. The constructor replaces a null list with an empty one, so getLength() then yields a
 * batch with count 0 and no records instead of failing. The reload flag is only stored and
 * returned by isCreate(), and the two byte methods return the fixed codes 0x17 and 0x2.
 */
package app.cache.messages.batch.records.cache;

import app.cache.messages.batch.records.AbortableCallback;
import app.cache.messages.model.message.FileUtils.Record;
import app.cache.messages.model.message.records.RecordBatch;
import com.qiyukf.nimlib.sdk.msg.model.u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170;
import java.util.Collections;
import java.util.List;

public
final
class AppContextHolder extends AbortableCallback {

    // >>>>> private
    private final boolean create;
    private final List<u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170> getLength;

    // >>>>> public
    public
    AppContextHolder(final List<u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170> list,
                     final boolean isReload) {
        super();
        this.getLength = list == null ? Collections.emptyList() : list;
        this.create = isReload;
    }

    // >>>>> override
    @Override
    public final RecordBatch getLength() {
        final RecordBatch recordBatch = new RecordBatch();
        // The count comes from the list before iterating, so for three messages it is 3, matching
        // the three records added below.
        recordBatch.setCount(getLength.size());

        // 메시지마다 태그별 필드 레코드 하나씩 추가
        getLength.forEach(message -> {
            final Record record = new Record();
            record.getLength(0, message.玃軁快珙啧鑜牆畢().getValue());
            record.setKind(2, message.焅訖醅嵿篧倜禮());
            record.setKind(1, message.溌錌婳儷藔堫滷鯺钠繰霐冔());
            record.create(7, message.婡锉窦());
            record.create(12, message.伂俊視哤郮倹嚢寚朏睇告鉵());
            record.setKind(11, message.靶驊岠());

            recordBatch.create(record);
        });

        return recordBatch;
    }

    public final boolean isCreate() {
        return create;
    }

    @Override
    public final byte create() {
        return 0x17;
    }

    @Override
    public final byte setKind() {
        return 0x2;
    }
}
