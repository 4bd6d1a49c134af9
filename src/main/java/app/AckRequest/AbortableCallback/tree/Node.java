package app.AckRequest.AbortableCallback.tree;

import java.util.List;

import app.AckRequest.AbortableCallback.tree.message.ChatMessage2;
import app.AckRequest.AbortableCallback.tree.store.CacheStore;

/**
 * A node of a rule tree. Leaves answer questions about a message; each answer may be null for
 * "no opinion".
 */
public interface Node {

    List<Node> children();

    interface Leaf extends Node {

        Boolean check(CacheStore<?> cache, ChatMessage2 message);

        String label(CacheStore<?> cache, ChatMessage2 message);

        Boolean test(CacheStore<?> cache, ChatMessage2 message);

        Boolean verify(CacheStore<?> cache, ChatMessage2 message);
    }
}
