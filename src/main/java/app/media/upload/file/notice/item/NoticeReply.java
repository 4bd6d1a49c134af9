package app.media.upload.file.notice.item;

/** A type the message service's declarations name; no user calls a member of it. */
public interface NoticeReply {
}
