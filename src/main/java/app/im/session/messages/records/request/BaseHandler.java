/*
 * Captures query parameters once in the constructor: a group id, time bounds, a count, an order
 * and up to five optional filter lists. getLength builds one BaseTask from them and wraps it in a
 * Call. The scalar values are written on every call under keys 1, 2, 3, 5 and 6. Each list that is
 * non-null and non-empty is joined with commas under its own key, from 7 to 11, and null or empty
 * lists are left out. setKind and create return the fixed byte codes 27 and 7.
 */
package app.im.session.messages.records.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.im.session.Context2.pack.records.Call;
import app.im.session.Context2.pack.session.BaseTask;
import app.cache.messages.batch.records.AbortableCallback;
import app.im.session.model.Context2.type.Config;
import app.im.session.util.CollectionUtils;

public final class BaseHandler extends AbortableCallback {
    @NonNull
    private final String name;
    private final long startTime;
    private final long endTime;
    private final int size;
    private final int type;
    @Nullable
    private final List<String> tags;
    @Nullable
    private final List<String> bindItems;
    @Nullable
    private final List<String> ids;
    @Nullable
    private final List<Config> configs;
    @Nullable
    private final List<Integer> priorities;

    /**
     * Parameter names differ from the field names: group_id goes into name, order into type,
     * group_ids into bindItems, senders into ids, receivers into configs and message_types into
     * priorities. The lists are stored as given, so getLength reads whatever they hold at the time
     * it is called.
     */
    public BaseHandler(@NonNull final String group_id, final long start_time, final long end_time, final int count,
                       final int order, final @Nullable List<String> tags,
                       final @Nullable List<String> group_ids, final @Nullable List<String> senders,
                       final @Nullable List<Config> receivers, final @Nullable List<Integer> message_types) {
        this.name = group_id;
        this.startTime = start_time;
        this.endTime = end_time;
        this.size = count;
        this.type = order;
        this.tags = tags;
        this.bindItems = group_ids;
        this.ids = senders;
        this.configs = receivers;
        this.priorities = message_types;
    }

    private static String configValue(final Config config) {
        // A null config, or a null id, becomes the text "null". For example, two configs whose ids
        // are x and null join as "x,null".
        return String.valueOf(config == null ? null : config.getId());
    }

    @Override
    public byte setKind() {
        return 27;
    }

    @Override
    public byte create() {
        return 7;
    }

    @Override
    public Call getLength() {
        final BaseTask builder = new BaseTask();
        builder.setKind(1, name);
        builder.create(2, startTime);
        builder.create(3, endTime);
        builder.getLength(5, size);
        builder.getLength(6, type);
        if (!CollectionUtils.isEmpty(tags)) {
            // For example, tags ["a", "b"] are written as "a,b" under key 7.
            builder.setKind(7, CollectionUtils.join(tags, ","));
        }
        if (!CollectionUtils.isEmpty(bindItems)) {
            builder.setKind(8, CollectionUtils.join(bindItems, ","));
        }
        if (!CollectionUtils.isEmpty(ids)) {
            builder.setKind(9, CollectionUtils.join(ids, ","));
        }
        if (!CollectionUtils.isEmpty(configs)) {
            // Receivers are written as their ids, not as the Config objects, by passing each one
            // through configValue.
            builder.setKind(10, CollectionUtils.join(configs, ",", it -> configValue(it)));
        }
        if (!CollectionUtils.isEmpty(priorities)) {
            builder.setKind(11, CollectionUtils.join(priorities, ","));
        }
        // The Call holds this single task, and no count is set on it, unlike the multi-task Call
        // that AckRequest builds.
        return new Call().create(builder);
    }
}
