/*
 * Displays a finished drawing. The image URL and caption come from the launch intent; the image is
 * loaded into mImageView and the caption into call_word_tv. Tapping submit_gv runs
 * downloadToGallery with the same URL. It asks for storage permission if needed, downloads the
 * image with DownloadManager2 into the temp folder as play.png, inserts it into MediaStore,
 * requests a media scan and deletes the temp file. Progress is only logged, and a failure only
 * sets the download_failed text through setIconRes.
 */
package com.dalvilia.chate.activity.creater;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvilia.baseutils.image.ImageLoader;
import com.dalvilia.chate.BaseActivity;
import com.dalvilia.chate.BaseApplication;
import com.dalvilia.chate.R;
import com.dalvilia.chate.download.DownloadManager2;
import com.dalvilia.chate.utils.CommonConfig;
import com.dalvilia.chate.utils.FileUtil;
import com.dalvilia.chate.utils.PermissionUtils;
import com.dalvilia.chate.utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class AIDrawResultActivity extends BaseActivity {


    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.call_word_tv)
    TextView mCallWordTv;
    @BindView(R.id.imageView)
    ImageView mImageView;


    private void onBackClick(View view) {
        finish();
    }

    private void downloadToGallery(String uri, View view) {
        // Without the permission nothing is downloaded. Utils.goPermission gets one reason string
        // per permission, the two lists matched by index, and the user has to tap again
        // afterwards.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> ts = new ArrayList<>();
            ts.add("存储权限用于保存无水印图片到本地sd卡");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, ts, permissions);
            return;
        }

        // The title then changes to 文件已添加到相册 on success; on error, setIconRes shows
        // download_failed instead.
        setTitle("下载中");
        try {
            // The file name is fixed, so the success path can rebuild the same temp path to delete
            // the file after inserting it.
            DownloadManager2.getInstance().download(new URL(uri), CommonConfig.getTmpPath(), "play.png",
                    new DownloadManager2.DownloadCallback() {
                        @Override
                        public void onSuccess(File file) {
                            ContentResolver contentResolver = BaseApplication.getInstance().getContentResolver();
                            // A FileNotFoundException from insertImage is only printed; the scan
                            // broadcast, the deletion and the success title still follow.
                            try {
                                MediaStore.Images.Media.insertImage(contentResolver,
                                        file.getAbsolutePath(), "png", null);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            BaseApplication.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, android.net.Uri.parse("file://" + file.getAbsolutePath())));
                            FileUtil.delFile(CommonConfig.getTmpPath() + "play.png");
                            setTitle("文件已添加到相册");
                        }

                        @Override
                        public void onProgress(int progress) {
                            logging.util.LogHelper.log("progress = " + progress);
                        }

                        @Override
                        public void onError(Exception error) {
                            setIconRes(R.string.download_failed);
                        }
                    });
        } catch (MalformedURLException e) {
            // A malformed URL is logged and reported the same way as a failed download.
            e.printStackTrace();
            setIconRes(R.string.download_failed);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_draw_result;
    }

    @Override
    protected void initData() {
        Utils.setStatusBar(this, mRootLl);
        mTitleTv.setText("绘画结果");
        // The image URL is read from the "TITLE" extra and the caption from "TEXT", so callers
        // must put them under those keys.
        String url = getIntent().getStringExtra("TITLE");
        String title = getIntent().getStringExtra("TEXT");
        mCallWordTv.setText(title);
        ImageLoader.with(this).centerCrop().load(url).into(mImageView);
        findViewById(R.id.m_back_iv).setOnClickListener(this::onBackClick);
        // The lambda captures the same url shown in the ImageView, so the saved file is the
        // displayed image.
        findViewById(R.id.submit_gv).setOnClickListener(v -> {
            downloadToGallery(url, v);
        });
    }
}
