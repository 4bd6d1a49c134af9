package app.media.upload.file.msg.model;

/** A message whose media the image service resolves; its users call nothing on it. */
public interface MediaMessage {
}
