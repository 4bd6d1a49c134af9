/*
 * Saves a list of PhotoInfo with Java serialization to one fixed file under the app's files
 * directory, and reads it back only once. save overwrites the file, and the read deserializes it
 * and then deletes it. A second read returns an empty list until save runs again.
 */
package app.media.picker.data.BaseTask.BaseTask.util;

import android.content.Context;

import com.qiyukf.uikit.common.media.picker.model.PhotoInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/**
 * @CLASS: 数据保存
 */


public final class Call {
    /**
     * 将选择的图片列表序列化保存到文件
     */
    public static void save(Context context, ArrayList<PhotoInfo> list) {
        try {
            String path = context.getFilesDir().getPath() + "/qiyu/picker_photos";
            //创建父目录
            new File(path).getParentFile().mkdirs();
            FileOutputStream fos = new FileOutputStream(path);
            try {
                ObjectOutputStream oos = new ObjectOutputStream(fos);
                oos.writeObject(list);
                oos.close();
            } finally {
                fos.close();
            }
        } catch (Exception e) {

        }

    }

    /**
     * 获取选择的数据，读取后删除文件
     */
    public static ArrayList<PhotoInfo> SCOPE_ALL(Context context) {
        ArrayList<PhotoInfo> list = null;
        try {
            String path = context.getFilesDir().getPath() + "/qiyu/picker_photos";
            File f = new File(path);
            if (f.exists()) {
                FileInputStream fis = new FileInputStream(f);
                try {
                    ObjectInputStream oi = new ObjectInputStream(fis);
                    list = (ArrayList<PhotoInfo>) oi.readObject();
                    oi.close();
                } finally {
                    fis.close();
                    // Deleting in finally also removes a corrupt file, so it is not reread on each
                    // call.
                    f.delete();
                }
            }
        } catch (Exception e) {

        }

        // Callers never receive null: a missing file or any read error gives an empty list.
        if (list == null) {
            list = new ArrayList<>();
        }

        return list;
    }

}
