package app.media.upload.json;

/**
 * The JSON helpers of {@link JsonUtil} under the name the attachment parsers use.
 */
public class BaseNode extends JsonUtil {
}
