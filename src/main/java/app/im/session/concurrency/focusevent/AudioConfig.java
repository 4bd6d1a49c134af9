/*
 * Reads a long, then a count-prefixed run of packed Output values, from the Config stream.
 * getOffset and getItems return them afterwards.
 */
package app.im.session.concurrency.focusevent;

import java.util.ArrayList;
import java.util.List;

import app.im.session.concurrency.Records.AbstractRecord;
import app.im.session.concurrency.Records.Meta;
import app.im.session.protocol.pack.Meta.Config;
import app.im.session.protocol.pack.Meta.MessageInfo;
import app.im.session.protocol.pack.data.Output;

@Meta(a = 8, b = "109")
public class AudioConfig extends AbstractRecord {

	private List<Output> getLength;
	private long getPosition;

	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	public final Config read(Config config) throws Exception {
		List list;
		getPosition = config.readLong();
		// The count is read before any item, so a count of zero leaves an empty list. Each item is
		// then taken with MessageInfo.read in stream order.
		int readInt = MessageInfo.readInt(config);
		// The field points at the same list that the loop fills.
		getLength = (list = new ArrayList());
		for (int j = 0; j < readInt; j++) {
			list.add(MessageInfo.read(config));
		}
		return null;
	}

	public final List<Output> getItems() {
		return getLength;
	}

	public final long getOffset() {
		return getPosition;
	}
}
