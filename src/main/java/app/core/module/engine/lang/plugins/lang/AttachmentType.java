/*
 * Sets up a parser's acknowledgement handling: configure builds an AckRequest from the owning
 * parser's lexer, stores it as the parser's config and, when NO_TAG is non-empty, chains the
 * lexer's listener. create supplies a CacheStore only for parents named "grammar".
 */
package app.core.module.engine.lang.plugins.lang;

import app.core.module.engine.lang.api.Attachable;
import app.core.module.engine.lang.api.CacheStore;
import app.core.module.engine.lang.api.ClientOptions;
import app.core.module.engine.lang.core.ChatMessageListener;
import app.core.module.engine.lang.options.ConnectionOptions;
import app.core.module.engine.lang.plugins.core.AckRequest;
import app.core.module.engine.lang.plugins.core.core.SocketOptions;
import app.core.module.engine.lang.plugins.module.Lexer;

public class AttachmentType extends ClientOptions implements
		Attachable {
	
	@Override
	protected void configure() {
		// Owner must be a ParserType or the cast throws ClassCastException.
		ParserType parser = (ParserType) owner;
		final AckRequest request = new AckRequest(parser.lexer);
		parser.config = request;
		// With an empty NO_TAG only config is set and the listener stays unchanged.
		if (!parser.NO_TAG.isEmpty()) {
			if (!request.matches(parser.NO_TAG)) {
				parser.NO_TAG.init();
			}
			final Lexer lexer = parser.lexer;
			final ChatMessageListener listener = lexer.listener;
			// A lexer with no listener gets none added.
			if (listener != null) {
				// Chain the existing listener with one bound to this request.
				lexer.listener = listener.setListener(new SocketOptions(
						request, parser.NO_TAG, parser.attachment));
			}
		}
	}

	@Override
	protected CacheStore create(final ConnectionOptions parent) {
		String s = parent.name;
		// A null name throws NullPointerException; any other name yields null.
		if (s.equals("grammar")) {
			return new AbortableCallback();
		}
		return null;
	}

	@Override
	public final void onAttach(final ChatMessageListener listener) {
		// Nothing to do.
	}
	
}
