/*
 * A record with no payload: create() and setKind() return the fixed bytes 6 and 14, and
 * getLength() returns an empty Builder each call.
 */
package app.cache.messages.batch.records.session;

import app.cache.messages.batch.records.AbortableCallback;
import app.cache.messages.protocol.packet.records.Builder;

public final class AppContextHolder extends AbortableCallback {
	@Override
	public final byte create() {
		return 6;
	}

	@Override
	public final byte setKind() {
		return 14;
	}

	@Override
	public final Builder getLength() {
		return new Builder();
	}
}
