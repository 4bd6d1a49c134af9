/*
 * Four static lookups that differ only in which leaf method they call (check, label, test or
 * verify). They keep no state, so each call stands alone and the calls can run in any order.
 */
package app.AckRequest.AbortableCallback.AckRequest.AbortableCallback.cache;

import app.AckRequest.AbortableCallback.tree.Node;
import app.AckRequest.AbortableCallback.tree.store.CacheStore;
import app.AckRequest.AbortableCallback.tree.message.ChatMessage2;

/**
 * Lookups over the direct children of a node: each method asks every leaf child
 * in order and returns the first non-null answer, or null if no leaf gave one.
 */
public class AbortableCallback {

    public static Boolean findBoolean(final CacheStore<?> cache,
    final Node tree,
    final ChatMessage2 message) {
        // Only direct children are scanned. Non-leaf children are skipped, not searched, so a leaf
        // nested deeper is never asked.
        for (Node node : tree.children()) {
            if (node instanceof Node.Leaf) {
                Boolean ret = ((Node.Leaf)node).check(cache, message);
                // A null answer lets the scan move on to the next child. The first non-null value,
                // even Boolean.FALSE, ends the search.
                if (null != ret) {
                    return ret;
                }
            }
        }
        // Null is also returned when the node has no children.
        return null;
    }

    public static String findString(final CacheStore<?> cache,
    final Node tree,
    final ChatMessage2 message) {
        for (Node node : tree.children()) {
            if (node instanceof Node.Leaf) {
                // Same first-non-null rule as findBoolean, applied to the leaf's label.
                String ret = ((Node.Leaf)node).label(cache, message);
                if (null != ret) {
                    return ret;
                }
            }
        }
        return null;
    }

    public static Boolean findCheckedBoolean(final CacheStore<?> cache,
    final Node tree,
    final ChatMessage2 message) {
        for (Node node : tree.children()) {
            if (node instanceof Node.Leaf) {
                Boolean ret = ((Node.Leaf)node).test(cache, message);
                if (null != ret) {
                    return ret;
                }
            }
        }
        return null;
    }
    public static Boolean findVerifiedBoolean(final CacheStore<?> cache,
    final Node tree,
    final ChatMessage2 message) {
        for (Node node : tree.children()) {
            if (node instanceof Node.Leaf) {
                Boolean ret = ((Node.Leaf)node).verify(cache, message);
                if (null != ret) {
                    return ret;
                }
            }
        }
        return null;
    }
}
