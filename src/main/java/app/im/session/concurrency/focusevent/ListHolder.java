/*
 * Reads a string, then a long, from the Config stream. Only the string is exposed, through
 * getName.
 */
package app.im.session.concurrency.focusevent;

import app.im.session.concurrency.Records.AbstractRecord;
import app.im.session.concurrency.Records.Meta;
import app.im.session.protocol.pack.Meta.Config;

@Meta(a = 8, b = "7")
public class ListHolder extends AbstractRecord {

	private long getLength;
	private String getPosition;

	@Override
	public final Config read(Config config) throws Exception {
		// The string is read before the long to follow the stream order.
		getPosition = config.readString();
		getLength = config.readLong();
		return null;
	}

	public final String getName() {
		return getPosition;
	}
}
