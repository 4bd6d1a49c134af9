/*
 * Decodes a counted list of Structs: write reads a size from the stream, then lets the stream fill
 * that many fresh Structs in order. getPosition returns the list, or null before write has run.
 */
package app.core.model.protocol.records;

import java.util.ArrayList;
import java.util.List;

import app.core.model.codec.binary.model.Struct;
import app.core.model.codec.binary.stream.MessageStream;
import app.core.model.codec.binary.stream.StreamHelper;
import app.core.model.protocol.ClassInfo;
import app.core.model.protocol.AbstractRecord;

@ClassInfo(type = 4, id = "24")
public class StructList extends AbstractRecord {

	private List<Struct> getPosition;

	@Override
	public final MessageStream write(MessageStream to) throws Exception {
		// The element count precedes the elements.
		int count = StreamHelper.readSize(to);

		getPosition = new ArrayList<Struct>();
		// A count of zero or less skips the loop and leaves the list empty.
		for (int index = 0; index < count; index++) {
			Struct item = new Struct();
			to.write(item);
			getPosition.add(item);
		}
		
		return null;
	}

	public final List<Struct> getPosition() {
		return getPosition;
	}
}
