/*
 * Reads audio entries from the shared external media store and turns them into two list shapes:
 * Mp3Info records from getMp3Infos and Song records from getMusic. Both methods first need the
 * storage-management permission and return null without it. They then walk a content resolver
 * cursor over every external audio row, drop rows by path and metadata rules, and close the cursor
 * before returning. formatTime is a separate helper that renders milliseconds as minutes and
 * zero-padded seconds.
 */
package com.dalvilia.chate.manager.bean;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.dalvilia.chate.network.bean.Mp3Info;
import com.dalvilia.chate.utils.FileUtil;
import com.dalvilia.chate.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频管理类
 */
public class LocalMusic {

    /**
     * 格式化时间
     *
     * @param time 毫秒值,例如:2000
     * @return 返回格式: 0:02
     */
    public static String formatTime(int time) {
        // Integer division drops the millisecond remainder, and minutes never roll over into
        // hours: 125000 gives 125 s and prints 2:05, while 3725000 gives 3725 s and prints 62:05.
        int totalSeconds = time / 1000;

        // 计算剩余的秒数
        int seconds = totalSeconds % 60;

        // 秒数小于10时补零
        if (seconds < 10) {
            return (totalSeconds / 60) + ":0" + seconds;
        } else {
            return (totalSeconds / 60) + ":" + seconds;
        }
    }

    /**
     * 获取扫描的歌曲
     */
    public static List<Mp3Info> getMp3Infos(Context context) throws SecurityException {
        // Returns null rather than an empty list when the permission is missing, so callers have
        // to handle both null and empty results.
        if (!PermissionUtils.checkPermission(context, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            return null;
        }
        // Queries every external audio row with all columns, ordered by the media store's title
        // sort key, so the kept entries follow title order.
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null,
                null,
                null,
                MediaStore.Audio.AudioColumns.TITLE_KEY
        );

        // A null cursor also yields null.
        if (cursor == null) {
            return null;
        }

        // Column indexes are looked up once before the loop; getColumnIndex gives -1 for a missing
        // column instead of throwing.
        int id = cursor.getColumnIndex(MediaStore.Audio.Media._ID);
        int title = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
        int artist = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST);
        int album = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM);
        int albumId = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID);
        int duration = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION);
        int size = cursor.getColumnIndex(MediaStore.Audio.Media.SIZE);
        int path = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
        int isMusic = cursor.getColumnIndex(MediaStore.Audio.Media.IS_MUSIC);

        List<Mp3Info> mp3Infos = new ArrayList<>();
        int len = cursor.getCount();
        // Runs exactly getCount() times and advances with moveToNext at the top of each pass, so
        // rows skipped by continue still use up their cursor step.
        for (int i = 0; i < len; i++) {
            cursor.moveToNext();
            Mp3Info mp3Info = new Mp3Info();
            long id1 = cursor.getLong(id);
            String title1 = cursor.getString(title);
            String artist1 = cursor.getString(artist);
            String album1 = cursor.getString(album);
            // The album id is read as an int and widened to long.
            long albumId1 = cursor.getInt(albumId);
            long duration1 = cursor.getLong(duration);
            long size1 = cursor.getLong(size);
            String path2 = cursor.getString(path);

            // 过滤不存在的文件
            if (!FileUtil.isExist(path2)) {
                continue;
            }
            // 直接按文件路径过滤掉不需要入库的内容
            if (path2.contains("qqmusic") && path2.contains("mgg")) {//过滤qq音乐
                continue;
            }
            // 按照音频库过滤
            int isMusic1 = cursor.getInt(isMusic);
            // 0表示非音乐
            if (isMusic1 == 0) {
                continue;
            }
            // 只保留mp3/wav，并过滤掉1秒以内的音频
            if (!(path2.matches(".*\\.mp3$") || path2.matches(".*\\.wav$")) || duration1 <= 1000) {
                continue;
            }

            // 文件名转换
            String fileName = FileUtil.extractFileName(path2);
            mp3Info.setFileName(fileName);

            // 创建时间
            String createTime = FileUtil.getFileLastModifiedTime(path2);
            mp3Info.setCreateTime(createTime);


            mp3Info.setId(id1);
            mp3Info.setTitle(title1);
            mp3Info.setArtist(artist1);
            mp3Info.setAlbum(album1);
            mp3Info.setAlbumId(albumId1);
            mp3Info.setDuration(duration1);
            mp3Info.setSize(size1);
            mp3Info.setUrl(path2);
            // The index is the position in the filtered list, so kept entries are numbered 0, 1, 2
            // with no gaps left by skipped rows.
            mp3Info.setIndex(mp3Infos.size());
            mp3Infos.add(mp3Info);
        }
        cursor.close();
        return mp3Infos;
    }


    /**
     * 获取音频库歌曲
     */
    public static List<Song> getMusic(Context mContext) {
        if (!PermissionUtils.checkPermission(mContext, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            return null;
        }
        List<Song> musicArray = new ArrayList<>();
        // Ordered by the IS_MUSIC column; here that column only sets the order and does not
        // filter.
        Cursor cursor = mContext.getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null,
                null,
                null,
                MediaStore.Audio.AudioColumns.IS_MUSIC
        );
        // A null cursor gives an empty list here, unlike getMp3Infos, which returns null.
        if (cursor != null) {
            // The finally block closes the cursor even when a getColumnIndexOrThrow lookup throws
            // for a missing column.
            try {
            while (cursor.moveToNext()) {
                Song music = new Song();
                music.name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                music.singer = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                music.path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                music.duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                music.size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));//文件大小

                if (music.path == null) {
                    continue;
                }
                // Skips audio stored under a fixed list of other applications' directory names.
                if (music.path.contains("/netease/")||music.path.contains("/qqmusic/")||music.path.contains("/wzzyy/")
                ||music.path.contains("/peiyin/")||music.path.contains("/peiyinapp/")||music.path.contains("/cuxiaopeiyin/")
                        ||music.path.contains("/texttospeech/")||music.path.contains("/ggjmly/")||music.path.contains("/ldnpy/")
                        ||music.path.contains("/peiying/")||music.path.contains("/texttomp3/")||music.path.contains("/peiyinfish/")
                        ||music.path.contains("/ggpys/")||music.path.contains("/peiyine/")||music.path.contains("/ttsyyhc/")
                        ||music.path.contains("/0_\u57f9\u97f3/")){
                    continue;//跳过其他应用目录下的音频
                }
                if (music.name!=null&&music.path!=null) {
                    if (music.name.contains("-")){
                        // A display name with a hyphen replaces the artist with the text before
                        // the first hyphen: "Artist - Song.mp3" sets singer to "Artist " with its
                        // trailing space.
                        music.singer = music.name.split("-")[0];
                    }
                    // Audio under paths that contain this app's own directory marker is excluded.
                    if (music.path.contains("aichate")) {//本地目录的剔除
                        continue;
                    }
                    // Only names containing .mp3 are kept, and the last four characters are cut,
                    // so "Artist - Song.mp3" becomes "Artist - Song" before trimming.
                    if (music.name.contains(".mp3")) {
                        //去除.mp3
                        music.name = music.name.substring(0, (music.name.length() - 4));
                        music.name = music.name.trim();
                        // pathUrl is a display form of the path, with the primary external storage
                        // prefix replaced by a label.
                        music.pathUrl = music.path.replace("/storage/emulated/0", "存储卡");
                        // Names that are empty after trimming, and the bundled samplebgm track,
                        // are not added.
                        if (music.name != null && !music.name.isEmpty() && !"samplebgm".equals(music.name))
                            musicArray.add(music);
                    }
                }
            }
            } finally {
                cursor.close();
            }
        }
        return musicArray;
    }
}
