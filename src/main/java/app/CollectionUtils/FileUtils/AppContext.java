package app.CollectionUtils.FileUtils;

import android.content.Context;

import com.qiyukf.unicorn.BotProductAdapter;

/**
 * The application context the module was started with.
 */
public class AppContext {

    public static Context getContext() {
        return BotProductAdapter.getContext();
    }
}
