/*
 * Declares a per-node-kind callback contract in which each method receives an EntryConfig, one
 * node type from Nodes and an Output sink, and returns a Call2 result. The nested
 * AbortableCallback gives a default for every method. Its avatarResource routes through the
 * generic resource method, so overriding resource in a subclass also changes what avatarResource
 * returns.
 */
package app.AckRequest.AbortableCallback.Output.visitor;

import app.AckRequest.AbortableCallback.Output.Call2;
import app.AckRequest.AbortableCallback.Output.Context;
import app.AckRequest.AbortableCallback.Output.EntryConfig;
import app.AckRequest.AbortableCallback.Output.Node;
import app.AckRequest.AbortableCallback.Output.Nodes;
import app.AckRequest.AbortableCallback.Output.Output;

public interface Cursor2 {
    /**
     * resource is the only method that takes a plain Node and no AvatarCache or Call2 argument,
     * which lets node-specific methods fall back to it.
     */
    Call2<?> resource(EntryConfig config, Node node, Output sink);
    /**
     * start and section are the only methods that take two Call2<Object> arguments; the others
     * take at most one.
     */
    Call2<?> start(EntryConfig config, Nodes.Flag output, Output avatarResource3, Call2<Object> title, Context.AvatarCache avatarCacheInMemory, Call2<Object> image);
    Call2<?> section(EntryConfig config, Nodes.Section section, Output sink, Call2<Object> first, Context.AvatarCache cache, Call2<Object> second);
    Call2<?> close(EntryConfig config,Nodes.AbortableCallback output, Output sink, Context.AvatarCache cache, Call2<Object> next);
    Call2<?> avatarResource(EntryConfig config, Nodes.AvatarCache output, Output sink, Context.AvatarCache cache, Call2<Object> next);
    Call2<?> titleResource(EntryConfig config, Nodes.Item output, Output sink, Context.AvatarCache cache, Call2<Object> next);
    Call2<?> imageResource(EntryConfig config, Nodes.Entry output, Output sink, Context.AvatarCache cache, Call2<Object> next);

    /**
     * Every method here returns null, either directly or through resource. Callers must therefore
     * accept a null Call2 unless a subclass overrides the method they use.
     */
    class AbortableCallback implements Cursor2 {
        @Override
        public Call2<?> resource(EntryConfig config, Node node, Output sink) {
            return null;
        }

        @Override
        public Call2<?> start(EntryConfig config, Nodes.Flag output, Output avatarResource3, Call2<Object> title, Context.AvatarCache avatarCacheInMemory, Call2<Object> image) {
            return null;
        }

        @Override
        public Call2<?> section(EntryConfig config, Nodes.Section section, Output sink, Call2<Object> first, Context.AvatarCache cache, Call2<Object> second) {
            return null;
        }

        @Override
        public Call2<?> close(EntryConfig config,Nodes.AbortableCallback output, Output sink, Context.AvatarCache cache, Call2<Object> next) {
            return null;
        }

        /**
         * The Nodes.AvatarCache argument is accepted as a Node here, so it is a Node subtype. The
         * cache and next arguments are not passed on.
         */
        @Override
        public Call2<?> avatarResource(EntryConfig config, Nodes.AvatarCache output, Output sink, Context.AvatarCache cache, Call2<Object> next) {
            // Falls back to the generic handler.
            return resource(config, output, sink);
        }

        @Override
        public Call2<?> titleResource(EntryConfig config, Nodes.Item output, Output sink, Context.AvatarCache cache, Call2<Object> next) {
            return null;
        }

        @Override
        public Call2<?> imageResource(EntryConfig config, Nodes.Entry output, Output sink, Context.AvatarCache cache, Call2<Object> next) {
            return null;
        }
    }
}
