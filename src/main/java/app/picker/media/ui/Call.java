/*
 * Holds plain picker settings as public mutable fields and is serializable with a fixed version
 * number.
 */
package app.picker.media.ui;

import java.io.Serializable;

public final class Call implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Starts disabled; every other field defaults to zero or null until a caller sets it.
     */
    public boolean enabled = false;
    public int icon;
    public int height;
    public int retryCount;
    public int timeoutMillis;
    public String label;
    public int pageSize;
    public int maxItems;
}
