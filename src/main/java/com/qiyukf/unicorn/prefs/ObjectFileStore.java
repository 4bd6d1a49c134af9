/*
 * Persists a configuration object with Java serialization, writing the key as UTF and then the
 * object, so a reader must read them in that order. The method is synchronized, so concurrent
 * saves cannot interleave.
 */
package com.qiyukf.unicorn.prefs;

import android.content.Context;

import com.qiyukf.unicorn.bridge.ConfigOptions2;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 对象持久化保存
 *
 */
public final class ObjectFileStore implements Serializable {

    /**
     * 本地持久化保存
     *
     * @param context 上下文
     * @param key     key
     * @param object  实体对象
     */
    public static synchronized void save(Context context, String key, ConfigOptions2 object) {
        FileOutputStream fos = null;
        try {
            // The file name ignores the key, so each save overwrites the previous one whatever its
            // key.
            fos = new FileOutputStream(context.getApplicationInfo().dataDir + "/unicorn#cheese#");
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeUTF(key);
            oos.writeObject(object);
            oos.flush();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // The flush above already pushed the object stream's buffered bytes into fos, so
            // closing fos alone keeps them.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
