/*
 * Gives AI-generation screens a loading dialog that is created lazily and can be shown or
 * dismissed from any thread. Both actions are posted to the UI thread.
 */
package com.dalvilia.chate.activity.creater;

import com.dalvilia.chate.BaseActivity;
import com.dalvilia.chate.base.ViewEventListener;
import com.dalvilia.chate.dialog.LoadingDialog;

public abstract class BaseAILoadActivity extends BaseActivity implements ViewEventListener {
    protected LoadingDialog loadingDialog2;

    @Override
    public void dismissLoading() {
       // If show was never called, the dialog is still null and there is nothing to dismiss.
       if (loadingDialog2 != null) {
           runOnUiThread(new Runnable() {
               @Override
               public void run() {
                   loadingDialog2.dismiss();
               }
           });
       }
    }

    @Override
    public void showLoading(String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is created on the first show and reused after that. Each show resets
                // its progress to 0.
                if (loadingDialog2 == null) {
                    loadingDialog2 = new LoadingDialog(BaseAILoadActivity.this);
                }
                loadingDialog2.setProgress(0);
                loadingDialog2.show();
            }
        });
    }
}
