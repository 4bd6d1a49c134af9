/*
 * A record carrying optional text as Builder text, with the fixed bytes 6 and 15 returned by
 * create() and setKind().
 */
package app.cache.messages.batch.records.session;

import app.cache.messages.batch.records.AbortableCallback;
import app.cache.messages.protocol.packet.records.Builder;

public final class ChatRoom extends AbortableCallback {
	private int number;
	
	private String text;
	
	
	/**
	 * The no-argument form leaves text null, and getLength() passes that null to setText
	 * unchanged.
	 */
	public ChatRoom() {
	}

	public ChatRoom(String text) {
		this.text = text;
	}

	@Override
	public final Builder getLength() {
		return new Builder().setText(this.text);
	}

	public final int getCreate() {
		return this.number;
	}

	@Override
	public final byte create() {
		return 6;
	}

	@Override
	public final byte setKind() {
		return 15;
	}
	
}
