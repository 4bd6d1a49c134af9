package com.qiyukf.unicorn.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.qiyukf.nimlib.sdk.msg.model.Message2;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.u863au55bcu5f63u4f6du5ca0.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f.u5657u8db1u657cu640du54f3;

import app.media.upload.file.chat.attachment.Call;

/**
 * A file message's file: its name, its size and where it is kept on this device.
 */
public class FileDownloadActivity extends Activity {
    private static final String EXTRA_NAME = "name";
    private static final String EXTRA_SIZE = "size";
    private static final String EXTRA_PATH = "path";

    public static void 羐媺芊讠螣腄阜镣騃(Context context, Message2 message) {
        Call file = (Call) message.getAttachment();
        context.startActivity(new Intent(context, FileDownloadActivity.class).putExtra(EXTRA_NAME, file.getName())
                .putExtra(EXTRA_SIZE, file.getSizeBytes()).putExtra(EXTRA_PATH, file.getExistingFilePath()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ysf_file_download_activity);
        String path = getIntent().getStringExtra(EXTRA_PATH);
        ((TextView) findViewById(R.id.ysf_file_download_name)).setText(getIntent().getStringExtra(EXTRA_NAME));
        ((TextView) findViewById(R.id.ysf_file_download_size)).setText(u5657u8db1u657cu640du54f3.鼾觛项塘灅荩钭蘸烞愯堣(getIntent().getLongExtra(EXTRA_SIZE, 0)));
        ((TextView) findViewById(R.id.ysf_file_download_path)).setText(path != null ? path : getString(R.string.ysf_msg_file_not_downloaded));
    }
}
