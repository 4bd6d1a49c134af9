package app.im.session.registry;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import app.im.session.task.model.session.Task;

/**
 * A tree of tagged nodes: each node class names its parent's id and its own id with @Tag.
 */
public final class Registry {

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface Tag {
        int parent();

        String id();
    }

    public abstract static class Node {

        public final int getParent() {
            return getClass().getAnnotation(Tag.class).parent();
        }

        public final String getId() {
            return getClass().getAnnotation(Tag.class).id();
        }
    }

    public static final class NodeGroup {

        public abstract static class BaseNode extends Node {
        }

        public abstract static class ChildNode extends Node {
        }
    }

    public static final class ChatMessage2 {

        public abstract static class Item extends Node {
        }

        public abstract static class ConvertingCallback extends Node {
        }

        /**
         * A node that builds the task it stands for.
         */
        public abstract static class Ack extends Node {

            public Task build() {
                return new Task(getParent(), getId());
            }
        }
    }
}
