package com.qiyukf.unicorn.base.message;

/**
 * A message whose text shows as it is in the voice-to-text screen: its type ("richtext": JSON
 * whose "content" holds the markup) and its content.
 */
public interface AudioUtils {
    String getType();

    String getContent();
}
