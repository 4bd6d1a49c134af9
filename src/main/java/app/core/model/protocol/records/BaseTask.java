/*
 * Decodes a record by letting the stream fill a fresh Struct, then copying its numbered fields 1
 * to 5 into private fields that the getters return. Until write has run, the string getters return
 * null and the number getters return 0.
 */
package app.core.model.protocol.records;

import android.text.TextUtils;

import app.core.model.codec.binary.model.Struct;
import app.core.model.codec.binary.stream.MessageStream;
import app.core.model.protocol.ClassInfo;
import app.core.model.protocol.AbstractRecord;

@ClassInfo(type = 7, id = "121")
public class BaseTask extends AbstractRecord {

	private long getLength;
	
	private String create;

	private int setSize;

	private String setKind;

	private String getPosition;

	public final String getCreate() {
		return create;
	}

	@Override
	public final MessageStream write(MessageStream to) throws Exception {
		Struct input = new Struct();
		to.write(input);

		getPosition = input.read(1);
		// Field 2 holds a decimal number; an empty value counts as 0.
		String value = input.read(2);
		// Long.parseLong throws NumberFormatException on non-numeric text, and that exception
		// leaves write without setting fields 3 to 5.
		getLength = TextUtils.isEmpty(value) ? 0 : Long.parseLong(value);
		create = input.read(3);
		setKind = input.read(4);
		setSize = input.readInt(5);

		// The decoded data lives in this object's fields, so callers get nothing to chain from the
		// return value.
		return null;
	}

	public final int getSize() {
		return setSize;
	}

	public final String getKind() {
		return setKind;
	}

	public final String getPosition() {
		return getPosition;
	}

	public final long getLength() {
		return getLength;
	}
}
