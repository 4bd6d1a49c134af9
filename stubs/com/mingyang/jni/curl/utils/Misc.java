// Stand-in for com.mingyang.jni.curl.utils.Misc (the maker's native request library): puts the
// library's certificate file, an asset when the app ships one, into the app's files folder.
package com.mingyang.jni.curl.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Misc {
    static final String CERT = "cacert.pem";

    public static void copyCertFile(Context context) {
        File out = new File(context.getFilesDir(), CERT);
        try (InputStream in = context.getAssets().open(CERT); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
        } catch (IOException e) {
            out.delete();
        }
    }
}
