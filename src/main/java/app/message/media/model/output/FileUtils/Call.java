package app.message.media.model.output.FileUtils;

/**
 * An item shown in a media list: its id and label, and whether another item is the same one.
 */
public interface Call {
    long getItemId();

    String getLabel();

    boolean accept(Call call);
}
