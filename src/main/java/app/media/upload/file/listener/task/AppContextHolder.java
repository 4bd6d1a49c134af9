package app.media.upload.file.listener.task;

/** A kind of a team or room setting, as the session models return it; no user names its values. */
public enum AppContextHolder {
}
