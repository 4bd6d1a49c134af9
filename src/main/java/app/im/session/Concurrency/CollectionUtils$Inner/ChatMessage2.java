/*
 * Decodes one record from a stream in a fixed order: an Output kept as position, a second Output
 * that supplies length and create, and then a list of Outputs preceded by its count. The fields
 * are set only in read, so the getters return null or zero until read has run.
 */
package app.im.session.Concurrency.CollectionUtils$Inner;

import java.util.ArrayList;
import java.util.List;

import app.im.session.Concurrency.CollectionUtils$Info;
import app.im.session.Concurrency.CollectionUtils$AbstractRecord;
import app.protocol.serial.session.Output;
import app.protocol.serial.stream.ConfigArg;
import app.protocol.serial.stream.FileUtils;

@CollectionUtils$Info(code = 23, label = "1")
public class ChatMessage2 extends CollectionUtils$AbstractRecord{
	
	private List<Output> setKind;
	private Output position;
	private int length;
	private long create;
	
	public final long getCreate() {
		return this.create;
	}
	
	@Override
	public final ConfigArg read(ConfigArg stream0) throws Exception {
		this.position = FileUtils.read(stream0);
		Output info = FileUtils.read(stream0);
		// The second Output is not kept; length takes its int at index 1 and create its long at
		// index 2.
		this.length = info.getSessionType(1);
		this.create = info.getLong(2);
		// count-prefixed list of records
		int size = FileUtils.readInt(stream0);
		// A negative count is rejected before the list is built. A count of 0 gives an empty list,
		// not null.
		if (size < 0) {
			throw new IllegalArgumentException("negative record count: " + size);
		}
		// A fresh list is built on each call, so reading again replaces the earlier entries.
		this.setKind  = new ArrayList<>();
		for(int i = 0; i<size; i++) {
			this.setKind.add(FileUtils.read(stream0));
		}
		
		return null;
	}
	public final List<Output> getSetKind() {
		return setKind;
	}
	public final Output getPosition() {
		return position;
	}
	public final int getLength() {
		return length;
	}
	
}
