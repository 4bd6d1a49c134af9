package com.dalvilia.chate.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * File and asset helpers.
 */
public class FileUtil {

    /** The text of the asset file, "" when it cannot be read. */
    public static String readJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /** The files directly in the folder. */
    public static List<File> readfile(String path) {
        List<File> files = new ArrayList<>();
        File[] list = new File(path).listFiles();
        if (list != null) {
            for (File f : list) if (f.isFile()) files.add(f);
        }
        return files;
    }

    public static void copyFile(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
    }

    /** Deletes everything inside the folder; the folder stays. */
    public static void delAllFile(String path) {
        File[] list = new File(path).listFiles();
        if (list == null) return;
        for (File f : list) {
            if (f.isDirectory()) delAllFile(f.getPath());
            f.delete();
        }
    }

    public static void delFile(String path) {
        new File(path).delete();
    }

    public static boolean isExist(String path) {
        return new File(path).exists();
    }

    /** The file's name without folder and extension. */
    public static String extractFileName(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public static String getFileLastModifiedTime(String path) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(new File(path).lastModified()));
    }

    /** The size in bytes, 0 for a missing file. */
    public static long getFileSize(Context context, String path) {
        return new File(path).length();
    }
}
