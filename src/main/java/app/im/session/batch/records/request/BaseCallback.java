/*
 * Packs a named time range and its counts into a keyed BaseTask, wrapped in a Call when getLength
 * is invoked. The constructor only stores its arguments, and getLength builds a fresh task from
 * them on each call. Required scalars always go under keys 1–6, while the five optional lists go
 * under keys 7–11 only when non-empty.
 */
package app.im.session.batch.records.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.im.session.protocol.marshal.records.Call;
import app.im.session.protocol.marshal.session.BaseTask;
import app.cache.messages.batch.records.AbortableCallback;
import app.im.session.util.CollectionUtils;
import app.im.session.msg.protocol.constant.Config;

public final class BaseCallback extends AbortableCallback {

    @NonNull
    private final String name;
    private final long startTime;
    private final long endTime;
    private final int size;
    private final int count;
    private final int type;
    @Nullable
    private final List<String> names;
    @Nullable
    private final List<String> extras;
    @Nullable
    private final List<String> bindItem;
    @Nullable
    private final List<Config> getPriority;
    @Nullable
    private final List<Integer> codes;

    /**
     * The list references are kept exactly as passed, so a caller that changes a list before
     * getLength runs changes what gets sent.
     */
    public BaseCallback(@NonNull String name, long startTime, long endTime, int size, int count, int type,
                @Nullable List<String> names,
                @Nullable List<String> extras,
                @Nullable List<String> bindItem,
                @Nullable List<Config> priorities,
                @Nullable List<Integer> fileSizes) {
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
        this.size = size;
        this.count = count;
        this.type = type;
        this.bindItem = bindItem;
        this.names = names;
        this.extras = extras;
        this.getPriority = priorities;
        this.codes = fileSizes;
    }

    @Override
    public final byte create() {
        return 7;
    }

    @Override
    public final byte setKind() {
        return 26;
    }

    /**
     * Each call builds a new BaseTask from the stored fields, so repeated calls give separate
     * tasks with the same content.
     */
    @Override
    public final Call getLength() {
        BaseTask task = new BaseTask();
        task.setKind(1, name);
        task.create(2, startTime);
        task.create(3, endTime);
        task.getLength(4, size);
        task.getLength(5, count);
        task.getLength(6, type);
        // Lists that CollectionUtils.isEmpty reports as empty, including null ones, leave their
        // key out entirely. Non-empty lists are joined with commas, so names ["a","b"] go under
        // key 7 as one string.
        if (!CollectionUtils.isEmpty(names)) {
            task.setKind(7, CollectionUtils.join(names, ","));
        }
        if (!CollectionUtils.isEmpty(extras)) {
            task.setKind(8, CollectionUtils.join(extras, ","));
        }
        if (!CollectionUtils.isEmpty(bindItem)) {
            task.setKind(9, CollectionUtils.join(bindItem, ","));
        }
        if (!CollectionUtils.isEmpty(getPriority)) {
            // Config entries are not joined directly; each one is first mapped through
            // toConfigString.
            task.setKind(10, CollectionUtils.joinMapped(getPriority, ",", BaseCallback::toConfigString));
        }
        if (!CollectionUtils.isEmpty(codes)) {
            task.setKind(11, CollectionUtils.join(codes, ","));
        }

        return new Call().create(task);
    }

    /**
     * Turns a Config into text through its create() value, and a null entry gives null to
     * String.valueOf instead of being dereferenced.
     */
    private static String toConfigString(Config config) {
        return String.valueOf(config == null ? null : config.create());
    }

}
