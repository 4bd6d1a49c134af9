package app.media.upload.file.service.model;

/** The profile the image service returns; its users call nothing on it. */
public interface ProfileInfo {
}
