package com.dalvilia.chate.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalvilia.chate.BaseActivity;
import com.dalvilia.chate.R;

/**
 * 网页：隐私政策、用户协议等。extra "title" 和 "url"
 */
public class HelpActivity extends BaseActivity {

    public static void openWebPage(Context context, String title, String url) {
        Intent intent = new Intent(context, HelpActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void showHelp(Context context, String title, String url) {
        openWebPage(context, title, url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initData() {
        setTitleText(getIntent().getStringExtra("title"));
        bindBackButton();
        WebView webView = findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
