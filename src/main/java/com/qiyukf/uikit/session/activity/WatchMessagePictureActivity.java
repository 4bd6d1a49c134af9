package com.qiyukf.uikit.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiyukf.nimlib.sdk.msg.model.Message2;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.image.ImageScale;

import java.util.ArrayList;

import app.media.upload.file.chat.attachment.Call;

/**
 * The conversation's pictures, one at a time: it opens on the tapped one; a tap on the picture
 * shows the next.
 */
public class WatchMessagePictureActivity extends Activity {
    private static final String EXTRA_PATHS = "paths";
    private static final String EXTRA_INDEX = "index";

    private ArrayList<String> paths;
    private int index;

    public static void 胭铨侢炨鈌(Context context, ArrayList<Message2> messages, int index) {
        ArrayList<String> paths = new ArrayList<>();
        for (Message2 message : messages) {
            paths.add(message.getAttachment() instanceof Call ? ((Call) message.getAttachment()).getExistingFilePath() : null);
        }
        context.startActivity(new Intent(context, WatchMessagePictureActivity.class)
                .putStringArrayListExtra(EXTRA_PATHS, paths).putExtra(EXTRA_INDEX, index));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ysf_watch_picture_activity);
        paths = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        index = getIntent().getIntExtra(EXTRA_INDEX, 0);
        findViewById(R.id.ysf_watch_picture_image).setOnClickListener(v -> {
            index = (index + 1) % paths.size();
            show();
        });
        show();
    }

    private void show() {
        String path = paths.get(index);
        Bitmap bitmap = path != null ? BitmapFactory.decodeFile(path) : null;
        ((ImageView) findViewById(R.id.ysf_watch_picture_image)).setImageBitmap(bitmap != null ? ImageScale.scale(path, bitmap) : ImageScale.getErrorBitmap());
        ((TextView) findViewById(R.id.ysf_watch_picture_index)).setText((index + 1) + "/" + paths.size());
    }
}
