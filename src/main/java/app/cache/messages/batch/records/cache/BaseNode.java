/*
 * Holds the fields of one u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170 message and writes them
 * into a RecordBatch of two records. The first record carries the session type value and five
 * other fields under the same tags AppContextHolder uses. The second carries only bindItem, under
 * tag 2. toMessage() rebuilds the message from the six message fields and leaves bindItem out. The
 * byte methods return the fixed codes 0x17 and 0x11.
 */
package app.cache.messages.batch.records.cache;

import app.cache.messages.batch.records.AbortableCallback;
import app.cache.messages.model.message.FileUtils.Record;
import app.cache.messages.model.message.records.RecordBatch;
import app.im.session.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170;

public
final
class BaseNode extends AbortableCallback {

    // >>>>> private
    private final SessionTypeEnum getLength;
    private final String create;
    private final String setKind;
    private final long setSize;
    private final long duration;
    private final String text;
    private final String bindItem;

    // >>>>> public
    public
    BaseNode(final SessionTypeEnum getLength,
             final String create,
             final String setKind,
             final long setSize,
             final long duration,
             final String text,
             final String bindItem) {
        super();
        this.getLength = getLength;
        this.create = create;
        this.setKind = setKind;
        this.setSize = setSize;
        this.duration = duration;
        this.text = text;
        this.bindItem = bindItem;
    }

    // >>>>> override
    @Override
    public final RecordBatch getLength() {
        final RecordBatch recordBatch = new RecordBatch();

        // 첫 번째 레코드: 태그별 필드
        final Record record = new Record();
        // getLength is dereferenced here, so a null session type given to the constructor fails
        // only when the batch is built, not at construction.
        record.getLength(0, getLength.getValue());
        record.setKind(2, create);
        record.setKind(1, setKind);
        record.create(7, setSize);
        record.create(12, duration);
        record.setKind(11, text);

        // The tagged record is added before recordBin, so the batch holds the message fields first
        // and bindItem second.
        recordBatch.create(record);

        // 두 번째 레코드: bindItem 만 담음
        final Record recordBin = new Record();
        recordBin.setKind(2, bindItem);
        recordBatch.create(recordBin);

        return recordBatch;
    }

    // >>>>> public
    public final u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170 toMessage() {
        return new u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170(getLength, create, setKind, setSize, duration, text);
    }

    @Override
    public final byte create() {
        return 0x17;
    }

    @Override
    public final byte setKind() {
        return 0x11;
    }
}
