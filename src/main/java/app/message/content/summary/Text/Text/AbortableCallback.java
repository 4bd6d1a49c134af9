package app.message.content.summary.Text.Text;

/** A custom attachment that carries a text, shown as the message summary. */
public interface AbortableCallback {
    String getContent();
}
