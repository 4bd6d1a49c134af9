/*
 * Reads two packed Output values in order from one Config stream and wraps them in the SDK message
 * model and a RecentSessionMeta. Both getters return null until read has run.
 */
package app.im.session.concurrency.events;

import app.im.session.concurrency.Records.AbstractRecord;
import app.im.session.concurrency.Records.Meta;
import app.im.session.protocol.pack.Meta.Config;
import app.im.session.protocol.pack.Meta.MessageInfo;
import app.cache.userinfo.RecentSessionMeta;

@Meta(a = 0x17, b = {"20", "117"})
public class FocusEvent extends AbstractRecord {

	private RecentSessionMeta getLength;
	private com.qiyukf.nimlib.sdk.msg.model.u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170 getPosition;

	@Override
	public final Config read(Config config) throws Exception {
		// The first packed value goes to the model and the second to RecentSessionMeta, so
		// swapping these two reads would give each constructor the other's data.
		getPosition = new com.qiyukf.nimlib.sdk.msg.model.u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170(MessageInfo.read(config));
		getLength = new RecentSessionMeta(MessageInfo.read(config));
		return null;
	}

	public final com.qiyukf.nimlib.sdk.msg.model.u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170 getEvent() {
		return getPosition;
	}

	public final RecentSessionMeta getMeta() {
		return getLength;
	}
}
