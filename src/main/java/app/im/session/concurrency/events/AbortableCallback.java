/*
 * Reads one packed Output from the Config stream and wraps it in a UserInfoRecord. getRecord
 * returns that record, or null until read has run.
 */
package app.im.session.concurrency.events;

import app.im.session.concurrency.Records.AbstractRecord;
import app.im.session.concurrency.Records.Meta;
import app.im.session.protocol.pack.Meta.Config;
import app.im.session.protocol.pack.Meta.MessageInfo;
import app.im.session.protocol.pack.data.Output;
import app.cache.userinfo.UserInfoRecord;

@Meta(a = 23, b = "8")
public class AbortableCallback extends AbstractRecord {

	private UserInfoRecord getPosition;

	@Override
	public final Config read(Config config) throws Exception {
		Output output = MessageInfo.read(config);
		getPosition = new UserInfoRecord(output);
		// Returns null rather than the config passed in.
		return null;
	}

	public final UserInfoRecord getRecord() {
		return getPosition;
	}
}
