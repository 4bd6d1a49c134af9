/*
 * Decodes a long followed by one Output and wraps that Output in a ChatMessage. The getters return
 * zero or null before read runs.
 */
package app.im.session.Concurrency.CollectionUtils$Inner;

import app.im.session.model.ChatMessage;
import app.im.session.Concurrency.CollectionUtils$Info;
import app.im.session.Concurrency.CollectionUtils$AbstractRecord;
import app.protocol.serial.session.Output;
import app.protocol.serial.stream.ConfigArg;
import app.protocol.serial.stream.FileUtils;

@CollectionUtils$Info(code = 23, label = "113")
public class ClientOptions extends CollectionUtils$AbstractRecord{
	private long position;
	private ChatMessage message;
	@Override
	public final ConfigArg read(ConfigArg stream0) throws Exception {
		// The long is read straight from the stream before the Output, so the two reads must stay
		// in this order.
		this.position = stream0.getLong();
		final Output info = FileUtils.read(stream0);
		// Only the ChatMessage wrapper is kept.
		this.message = new ChatMessage(info);
		
		// Returns null, not the stream.
		return null;
	}
	public final long getPosition() {
		return position;
	}
	public final ChatMessage getMessage() {
		return message;
	}
	
}
