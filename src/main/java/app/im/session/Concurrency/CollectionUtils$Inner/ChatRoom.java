/*
 * Decodes a record that is only a list of Outputs preceded by its count, and keeps the list as
 * position.
 */
package app.im.session.Concurrency.CollectionUtils$Inner;

import java.util.ArrayList;
import java.util.List;

import app.im.session.Concurrency.CollectionUtils$Info;
import app.im.session.Concurrency.CollectionUtils$AbstractRecord;
import app.protocol.serial.session.Output;
import app.protocol.serial.stream.ConfigArg;
import app.protocol.serial.stream.FileUtils;

@CollectionUtils$Info(code = 23, label = "2")
public class ChatRoom extends CollectionUtils$AbstractRecord{
	private List<Output> position;
	
	@Override
	public final ConfigArg read(ConfigArg stream0) throws Exception {
		int count = FileUtils.readInt(stream0);
		// A negative count throws, and zero leaves an empty list. For example, a count of 3 reads
		// exactly three Outputs, in stream order.
		if (count < 0) {
			throw new IllegalArgumentException("negative record count: " + count);
		}
		// A new list is built on each read, so earlier entries are dropped.
		this.position = new ArrayList<>();
		for(int i = 0; i<count; i ++){
			this.position.add(FileUtils.read(stream0));
		}
		
		return null;
	}

	public final List<Output> getPosition() {
		return position;
	}
	
	
}
