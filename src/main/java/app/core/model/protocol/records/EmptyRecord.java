/*
 * A record with no fields: write leaves the given stream unread and always returns null.
 */
package app.core.model.protocol.records;

import app.core.model.codec.binary.stream.MessageStream;
import app.core.model.protocol.ClassInfo;
import app.core.model.protocol.AbstractRecord;

@ClassInfo(type = 7, id = "13")
public class EmptyRecord extends AbstractRecord {

	@Override
	public final MessageStream write(MessageStream to) throws Exception {
		return null;
	}
}
