package app.media.upload.file.callback.context;

/** A team-service argument type; its users call nothing on it. */
public interface AppContextHolder {
}
