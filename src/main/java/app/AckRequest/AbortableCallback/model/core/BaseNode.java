/*
 * Defines handlers for incoming messages, acknowledgements and the timeouts of each, plus a nested
 * default implementation whose handlers all do nothing and which only stores a payload, so a
 * subclass can override just the handlers it needs.
 */
package app.AckRequest.AbortableCallback.model.core;

import app.AckRequest.AbortableCallback.model.AckRequest;
import app.AckRequest.AbortableCallback.model.CallbackException;
import app.AckRequest.AbortableCallback.model.ChatMessage2;
import app.AckRequest.AbortableCallback.model.Payload;

public interface BaseNode extends AttachmentType {
    void onMessage(String clientId, ApiResult response, ChatMessage2 message) throws CallbackException;
    void onAck(AckRequest ack) throws CallbackException;

    void onAckTimeout(AckRequest ackRequest) throws CallbackException;
    void onMessageTimeout(String clientId, ApiResult response, ChatMessage2 chatMessage) throws CallbackException;

    class AbortableCallback implements BaseNode {
        /**
         * Written by the payload constructor and by setPayload, and read back by getPayload; it
         * stays null when the no-argument constructor is used and nothing is set.
         */
        protected Payload SCOPE_ALL;

        public AbortableCallback() {
        }

        @Override
        public void setPayload(Payload v) {
            this.SCOPE_ALL = v;
        }

        @Override
        public Payload getPayload() {
            return this.SCOPE_ALL;
        }

        public AbortableCallback(Payload payload) {
            SCOPE_ALL = payload;
        }

        /**
         * Each handler here ignores its arguments and throws nothing, so events are dropped unless
         * a subclass overrides it.
         */
        @Override
        public void onMessage(String clientId, ApiResult response, ChatMessage2 message) throws CallbackException {

        }

        @Override
        public void onAck(AckRequest ack) throws CallbackException {

        }

        @Override
        public void onAckTimeout(AckRequest ackRequest) throws CallbackException {

        }

        @Override
        public void onMessageTimeout(String clientId, ApiResult response, ChatMessage2 message) throws CallbackException {

        }
    }
}
