/*
 * Builds a record whose Builder holds the string as text, plus a FieldMessage with a flag and a
 * kind; create() and setKind() return the fixed bytes 6 and 4.
 */
package app.cache.messages.batch.records.session;

import app.cache.messages.batch.records.AbortableCallback;
import app.cache.messages.protocol.packet.records.Builder;
import app.cache.messages.protocol.packet.session.FieldMessage;

public final class BaseNode extends AbortableCallback {
	private String value;
	private boolean flag;
	private String kind;

	public BaseNode(String value) {
		this(value, false, "");
	}

	public BaseNode(String value, boolean flag, String kind) {
		this.value = value;
		this.flag = flag;
		// A null kind becomes an empty string, so field 2 is always given a string.
		this.kind = kind == null ? "" : kind;
	}

	@Override
	public final byte create() {
		return 6;
	}

	@Override
	public final byte setKind() {
		return 4;
	}

	@Override
	public final Builder getLength() {
		Builder Output = new Builder();
		Output.setText(this.value);
		FieldMessage o = new FieldMessage();
		o.putInt(1, this.flag ? 1 : 0);
		o.putString(2, this.kind);
		Output.setMessage(o);
		return Output;
	}

}
