/*
 * Turns one row from a BaseTask cursor into a media attachment entry by reading fixed column
 * positions, and serves those values through the AttachmentEntry getters. The type and the enabled
 * flag arrive as integer codes and are converted when stored. The extension is kept as a raw JSON
 * string and is only parsed when it is requested. Readiness is derived from the state code alone,
 * and every field can still be changed through setters after construction.
 */
package app.core.team.model;

import java.util.Map;

import app.core.team.api.attachment.Output;
import app.core.team.api.attachment.team.AttachmentEntry;
import app.im.session.cache.ImMessage.AckRequest.BaseTask;
import app.core.team.util.JsonBinder;

/**
 * 媒体文件词条
 */
public class MediaItem
        implements AttachmentEntry {

    /**
     * 从附件数据源获取数据实例化媒体文件词条
     */
    public static final MediaItem fromCursor(BaseTask cursor) {
        // Columns are read by fixed position and not all positions are used: 0, 2, 6, 8 and 11 are
        // skipped. Changing the row layout requires updating these indices.
        MediaItem item = new MediaItem();

        item.url = cursor.getString(1);
        item.name = cursor.getString(3);
        item.title = cursor.getString(5);
        // Column 4 holds the numeric type code, which setTypeCode converts into an AttachmentType.
        item.setTypeCode(cursor.getInt(4));
        item.state = cursor.getInt(9);
        item.timestamp = cursor.getLong(7);
        item.size = cursor.getLong(10);
        item.fileExtension = cursor.getString(12);
        // Column 13 is an integer flag. A value of 1 gives true, and any other value, such as 0 or
        // 2, gives false.
        item.setEnabled(cursor.getInt(13));
        item.description = cursor.getString(14);

        return item;
    }

    /**
     * 附加内容
     */
    @Override
    public Map<String, Object> getExtension() {
        // The JSON text is parsed again on every call and nothing is cached, so a value set
        // through setFileExtension shows up immediately.
        return JsonBinder.deserialize(this.fileExtension);
    }

    /**
     * 词条类型
     */
    @Override
    public Output.AttachmentType getType() {
        return type;
    }

    /**
     * 获取附件大小
     */
    @Override
    public long getSize() {
        return size;
    }

    public final void setType(Output.AttachmentType type) {
        this.type = type;
    }

    /**
     * 媒体文件 Url
     */
    @Override
    public String getUrl() {
        return url;
    }

    /**
     * 当前状态
     */
    public final int getState() {
        return state;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public final void setSize(long size) {
        this.size = size;
    }

    /**
     * 设置词条类型
     */
    public final void setTypeCode(int typeCode) {
        // This writes the same field as setType, so whichever of the two setters is called last
        // decides the type.
        this.type = Output.AttachmentType.fromCode(typeCode);
    }

    /**
     * 附件名称
     */
    @Override
    public String getTitle() {
        return title;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * 是否启用
     */
    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public final String getFileExtension() {
        return fileExtension;
    }

    /**
     * 是否处于就绪状态（状态值为 1）
     */
    @Override
    public boolean isReady() {
        // Only state code 1 counts as ready. For example, a row with column 9 equal to 0 gives
        // false.
        return this.state == 1;
    }

    /**
     * 描述信息
     */
    @Override
    public String getDescription() {
        return description;
    }

    /**
     * 值为 1 时启用
     */
    public final void setEnabled(int value) {
        this.enabled = value == 1;
    }

    /**
     * 文件名
     */
    @Override
    public String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    private String title;
    private String url;
    private Output.AttachmentType type;
    private int state;
    private String fileExtension;
    private long size;
    private String description;
    private String name;
    private long timestamp;
    private boolean enabled;

}
