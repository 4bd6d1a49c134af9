package app.media.upload.file.provider;

/** The config provider the client options hold; no user calls a member of it. */
public interface ConfigProvider {
}
