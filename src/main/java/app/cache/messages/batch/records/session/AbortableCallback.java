/*
 * Builds a record carrying one string: create() and setKind() return the fixed bytes 6 and 25, and
 * getLength() wraps the string as field 0 of a FieldMessage inside a new Builder.
 */
package app.cache.messages.batch.records.session;

import app.cache.messages.protocol.packet.records.Builder;
import app.cache.messages.protocol.packet.session.FieldMessage;

public final class AbortableCallback extends app.cache.messages.batch.records.AbortableCallback {
	private String value;

	public AbortableCallback(String value) {
		this.value = value;
	}

	@Override
	public final byte create() {
		return 6;
	}

	@Override
	public final byte setKind() {
		return 25;
	}

	@Override
	public final Builder getLength() {
		Builder Output = new Builder();
		FieldMessage o = new FieldMessage();
		o.putString(0, this.value);
		Output.setMessage(o);
		return Output;
	}

}
