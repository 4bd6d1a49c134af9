// Stand-in for com.airbnb.lottie.LottieCompositionFactory (Lottie): loads an animation file from
// the assets into a cache, by asset name.
package com.airbnb.lottie;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class LottieCompositionFactory {
    static final Map<String, String> CACHE = new HashMap<>();

    /** fromAsset(context, fileName). */
    public static void 棞佹掰檅嬚挋戸澀景鑯琿(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            CACHE.put(fileName, out.toString("UTF-8"));
        } catch (IOException e) {
            CACHE.remove(fileName);
        }
    }
}
