/*
 * Chooses the TEST or REL server environment from marker files in the parent of the app's files
 * directory. They are probed in SCOPE_ALL order, so the first existing one wins; the choice is
 * made at class load and redone by setServerFlag.
 */
package app.core.ui.config;

import android.util.Log;

import java.io.File;
import java.io.IOException;

import app.core.ui.AppContextHolder;

public final class AttachmentType {
    final static int[] SCOPE_ALL = {1, 2, 3};
    static ServerEnvironment.AbortableCallback environment = isTestEnv()
            ? ServerEnvironment.AbortableCallback.TEST
            : ServerEnvironment.AbortableCallback.REL;

    // True when the first existing flag file is the test (1) or dev (3) one.
    private static boolean isTestEnv() {
        int level = 0;
        try {
            int[] arr = SCOPE_ALL;
            int len = arr.length;
            for (int i = 0; i < len; i++) {
                int x = arr[i];
                // With pre_flag and dev_flag both present, the loop stops at 2, giving REL.
                if (flagFile(x) != null && flagFile(x).exists()) {
                    level = x;
                    break;
                }
            }
        } catch (Exception e) {
            Log.e("serverEnv 方法调用失败", e.getMessage());
        }

        // Level stays 0 when no marker exists or the lookup throws, giving REL.
        return level == 1 || level == 3;
    }

    /**
     * Levels outside 1 to 3 map to null.
     */
    private static File flagFile(int level) {
        File file = null;
        String file_name = null;
        if (level == 1) {
            file_name = "test_flag";
        } else if (level == 2) {
            file_name = "pre_flag";
        } else if (level == 3) {
            file_name = "dev_flag";
        }
        if (file_name != null) {
            file = new File(AppContextHolder.getContext().getFilesDir().getParent() + "/" + file_name);
        }
        return file;
    }

    public static void setServerFlag(int level) {
        // Deleting every marker first leaves at most the requested one.
        for (int x : SCOPE_ALL) {
            if (flagFile(x) != null) {
                flagFile(x).delete();
            }
        }
        if (level != 0) {
            try {
                flagFile(level).createNewFile();
            } catch (IOException e) {
                Log.i("set DevServer is error", e.getMessage());
            }
        }
        // Re-reads the files so environment matches the new marker.
        environment = isTestEnv() ? ServerEnvironment.AbortableCallback.TEST : ServerEnvironment.AbortableCallback.REL;
    }
}
