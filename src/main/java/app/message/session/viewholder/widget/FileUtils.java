package app.message.session.viewholder.widget;

import linksupport.widget.messagemore.content.touch.ContentTouchListener;

/**
 * A text bubble's touch listener: a tap that ends on a link clicks it.
 */
public class FileUtils extends ContentTouchListener {
    public static FileUtils createTouchListener() {
        return new FileUtils();
    }
}
