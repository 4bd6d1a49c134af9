/*
 * Holds one team's settings as a mutable bean exposed through the Option interface. The factory
 * `of` copies columns of a stored Record into fields and turns integer codes into enum constants
 * through each type's fromValue. It then calls applyAck with notify bits looked up by the team id,
 * which derives the mute, manager-only and notify-mode state. Setters let callers overwrite single
 * values afterwards, and applyAck can be rerun to refresh the derived notification state.
 */
package app.core.team.model;

import app.core.team.data.store.team.Record;
import app.core.team.sdk.api.constant.Call;
import app.core.team.sdk.api.constant.Mode;
import app.core.team.model.MsgFlags;
import app.core.team.sdk.api.constant.MuteMode;
import app.core.team.sdk.api.constant.NotifyMode;
import app.core.team.sdk.api.constant.Permission;
import app.core.team.sdk.api.constant.Policy;
import app.core.team.sdk.api.constant.Rule;
import app.core.team.sdk.api.team.Option;

public class AckRequest
        implements Option {
    /**
     * The enum fields flags, type, muteMode, policy, permission, rule and channel are filled only
     * through the int setters below, so each holds whatever the matching fromValue returns for the
     * stored code.
     */
    private MsgFlags flags;
    private Mode type;
    private MuteMode muteMode;
    /**
     * This int backs getVolume and setVolume and is one half of the isAvailable check; it is
     * separate from the muteMode enum that setMuteMode(int) fills.
     */
    private int setMuteMode;
    private String id;
    private String icon;
    /**
     * mute and managerOnly are written only by applyAck, so they stay false until it runs.
     */
    private boolean mute;
    private long length;
    /**
     * Written only by setMuteMode(int), so it stays false until that method runs.
     */
    private boolean allMute;
    private int position;
    private String setIntroduce;
    private String introduce;
    private long updatedAt;
    private Policy policy;
    private long fileSize;
    /**
     * Backs getSortOrderValue and setSortOrder and is the other half of the isAvailable check.
     */
    private int getSortOrder;
    private Permission permission;
    private boolean managerOnly;
    private Rule rule;
    private NotifyMode notifyMode;
    private Call channel;
    private int level;
    private String extension;
    private String name;
    private String path;
    private long size;
    private String author;
    private String setLevel;

    // Reads every property from a stored record by its column index.
    public static final AckRequest of(final Record data) {
        final AckRequest request = new AckRequest();
        request.id = data.getString(1);
        request.level = data.getInt(9);
        request.getSortOrder = data.getInt(8);
        request.name = data.getString(3);
        request.setLevel = data.getString(5);
        request.path = data.getString(7);
        request.position = data.getInt(6);
        request.fileSize = data.getLong(10);
        request.setType(data.getInt(4));
        request.size = data.getLong(12);
        request.introduce = data.getString(14);
        request.setIntroduce = data.getString(15);
        request.length = data.getLong(11);
        // Column 13 goes straight into the volume int, while column 101 below goes through
        // setMuteMode(int) to fill the muteMode enum and allMute; the two values are independent.
        request.setMuteMode = data.getInt(13);
        request.setPolicy(data.getInt(16));
        request.setExtension(data.getString(18));
        request.author = data.getString(19);
        request.updatedAt = data.getLong(17);
        request.icon = data.getString(20);
        request.setFlags(data.getInt(22));
        request.setChannel(data.getInt(21));
        request.setRule(data.getInt(23));
        request.setPermission(data.getInt(24));
        request.setMuteMode(data.getInt(101));

        // This must stay after id is read from column 1, because the bits are looked up by
        // getId(); moving it earlier would pass a null id.
        applyAck(request, Call.getNotifyBits(request.getId()));
        return request;
    }

    // Derives the mute state and the notify mode from the given bit flags.
    public static void applyAck(final AckRequest request, final long notifyBits) {
        // Both flags are recomputed on every call, so rerunning applyAck with fresh bits fully
        // replaces the earlier state.
        request.mute = MuteMode.isMute(notifyBits);
        request.managerOnly = MuteMode.isManagerOnly(notifyBits);

        // Mute is tested first, so bits marking both mute and manager-only give Mute; manager-only
        // alone gives Manager, and neither gives All.
        request.notifyMode = request.mute
                ? NotifyMode.Mute
                : request.managerOnly ? NotifyMode.Manager : NotifyMode.All;
    }

    @Override
    public String getExtension() {
        return extension;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getIntroduce() {
        return introduce;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Mode getType() {
        return type;
    }

    /**
     * Writes the same int that isAvailable reads, so setVolume(1) together with setSortOrder(1)
     * makes isAvailable return true.
     */
    public final void setVolume(final int volume) {
        this.setMuteMode = volume;
    }

    @Override
    public MuteMode getMuteMode() {
        return muteMode;
    }

    public final void setPolicy(final int policy) {
        this.policy = Policy.fromValue(policy);
    }

    public final String getPath() {
        return path;
    }

    @Override
    public boolean isAllMute() {
        return allMute;
    }

    public final int getSortOrderValue() {
        return getSortOrder;
    }

    public final void setSize(final long size) {
        this.size = size;
    }

    public final void setId(final String id) {
        this.id = id;
    }

    @Override
    public Rule getRule() {
        return rule;
    }

    @Override
    public boolean isMute() {
        return mute;
    }

    @Override
    public boolean isAvailable() {
        // True only when both values are exactly 1: volume 1 with sort order 0 gives false, and so
        // does any other value such as 2.
        return setMuteMode == 1 && getSortOrder == 1;
    }

    public final long getUpdatedAt() {
        return updatedAt;
    }

    public final void setPosition(final int position) {
        this.position = position;
    }

    public final void setAuthor(final String author) {
        this.author = author;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public String getAuthor() {
        return author;
    }

    public final void setFileSize(final long fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public void setExtension(final String extension) {
        this.extension = extension;
    }

    /**
     * introduce and setIntroduce are separate strings, filled from columns 14 and 15 in `of`, and
     * each setter changes only its own field.
     */
    public final void setIntroduce(final String introduce) {
        this.introduce = introduce;
    }

    public final void setUpdatedAt(final long updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public long getLength() {
        return length;
    }

    /**
     * Only the Mode that fromValue returns is kept, not the raw int, so getType cannot hand back
     * the original code.
     */
    public final void setType(final int type) {
        this.type = Mode.fromValue(type);
    }

    public final int getPosition() {
        return position;
    }

    @Override
    public NotifyMode getNotifyMode() {
        return notifyMode;
    }

    @Override
    public String getSetLevel() {
        return setLevel;
    }

    @Override
    public Call getChannel() {
        return channel;
    }

    public final void setLength(final long length) {
        this.length = length;
    }

    @Override
    public Policy getPolicy() {
        return policy;
    }

    @Override
    public String getSetIntroduce() {
        return setIntroduce;
    }

    public final int getVolume() {
        return setMuteMode;
    }

    public final void setChannel(final int channel) {
        this.channel = Call.fromValue(channel);
    }

    public final void setRule(final int rule) {
        this.rule = Rule.fromValue(rule);
    }

    public final void setPath(final String path) {
        this.path = path;
    }

    public final long getSize() {
        return size;
    }

    public final void setFlags(final int flags) {
        this.flags = MsgFlags.fromValue(flags);
    }

    public final void setMuteMode(final int mode) {
        this.muteMode = MuteMode.fromValue(mode);
        // A mode equal to or above MuteNormal's value sets allMute, and a lower one clears it, so
        // the flag follows the last mode given even if fromValue maps it differently.
        this.allMute = mode >= MuteMode.MuteNormal.getValue();
    }

    @Override
    public Permission getPermission() {
        return permission;
    }

    public final void setSortOrder(final int sortOrder) {
        this.getSortOrder = sortOrder;
    }

    @Override
    public MsgFlags getFlags() {
        return flags;
    }

    public final void setIcon(final String icon) {
        this.icon = icon;
    }

    public final void setName(final String name) {
        this.name = name;
    }

    public final void setPermission(final int permission) {
        this.permission = Permission.fromValue(permission);
    }

    public final long getFileSize() {
        return fileSize;
    }

    /**
     * Returns the same position field as getPosition, so setPosition changes both.
     */
    @Override
    public int getPositionIndex() {
        return position;
    }

    public final void setSetIntroduce(final String setIntroduce) {
        this.setIntroduce = setIntroduce;
    }

    public final void setSetLevel(final String setLevel) {
        this.setLevel = setLevel;
    }

    /**
     * Sets the int read by getLevel; the string returned by getSetLevel is a separate field,
     * filled from column 5 in `of` or by setSetLevel.
     */
    public final void setLevel(final int level) {
        this.level = level;
    }
}
