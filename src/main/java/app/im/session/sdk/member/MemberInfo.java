package app.im.session.sdk.member;

import app.im.session.sdk.team.TeamConstants.AttachmentType;

/**
 * A team member as the SDK hands it out.
 */
public interface MemberInfo {
    String getId();

    String getName();

    AttachmentType getType();

    String getRemoteExt();

    String getExtension();

    String getMuteMode();

    long getIntroduce();

    boolean isPath();

    boolean isPosition();
}
