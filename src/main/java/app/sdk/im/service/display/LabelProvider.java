package app.sdk.im.service.display;

import java.util.List;

/**
 * Gives the labels a service shows and the text it displays for an item.
 */
public interface LabelProvider {
    List<String> getLabels();

    String toDisplayText(Object item);
}
