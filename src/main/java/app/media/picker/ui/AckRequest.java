package app.media.picker.ui;

import android.content.Context;

import com.qiyukf.nimlib.sdk.msg.model.Message2;

/**
 * What happens when a message's avatar or name is tapped.
 */
public interface AckRequest {
    void getAppContext(Context context, Message2 message);
}
