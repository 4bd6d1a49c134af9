/*
 * Holds one member's data as a MemberInfo, filled through setters and read back through the
 * interface getters. Two setters convert integer input: setIconRes maps a number to an
 * AttachmentType through fromValue, and setPath stores true only for 1. The position field keeps
 * the raw int, which isPosition compares with 1. AckRequest reads getType to exempt Manager and
 * Owner roles.
 */
package app.im.session.mute;

import app.im.session.sdk.member.MemberInfo;
import app.im.session.sdk.team.TeamConstants.AttachmentType;

public class BaseTask implements MemberInfo {
    private String remoteExt;

    private long level;

    private String extension;

    private
    long introduce;

    private AttachmentType icon;

    private boolean path;

    private String muteMode;

    private String id;

    private String name;

    private int position;

    @Override
    public long getIntroduce() {
        return this.introduce;
    }

    public final void setRemoteExt(String str) {
        this.remoteExt = str;
    }

    public final void setIconRes(int num) {
        // getType returns this converted value, so the number passed here decides the role that
        // AckRequest checks.
        this.icon = AttachmentType.fromValue(num);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public AttachmentType getType() {
        return this.icon;
    }

    @Override
    public String getRemoteExt() {
        return this.remoteExt;
    }

    public final void setLevel(long j) {
        this.level = j;
    }

    public final void setExtension(String str) {
        this.extension = str;
    }

    @Override
    public boolean isPath() {
        return this.path;
    }

    @Override
    public boolean isPosition() {
        // Any value other than 1, such as 0 or 2, reads as false.
        return this.position == 1;
    }

    public final void setIntroduce(long j) {
        this.introduce = j;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setMuteMode(String str) {
        this.muteMode = str;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public final void setPath(int num) {
        // Only 1 becomes true; 0, 2 or any other value becomes false.
        this.path = num == 1;
    }

    @Override
    public String getExtension() {
        return this.extension;
    }

    public final void setPosition(int num) {
        this.position = num;
    }

    @Override
    public String getMuteMode() {
        return this.muteMode;
    }

    public final void setId(String str) {
        this.id = str;
    }
}
