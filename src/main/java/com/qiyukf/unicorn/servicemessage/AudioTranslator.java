package com.qiyukf.unicorn.servicemessage;

import android.os.Handler;
import android.os.Looper;

import com.qiyukf.nimlib.sdk.msg.model.SendMessageOption;
import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.cache.SessionHelper;
import com.qiyukf.unicorn.ui.AudioTranslateRequest;

import org.json.JSONObject;

import app.media.upload.file.AbortableCallback;
import app.media.upload.file.AudioConfig;
import app.media.upload.file.BaseNode;
import app.media.upload.file.TranslateService;

/**
 * The translate service over the link: sends command 11140 for the voice file and waits (up to
 * 15 s) for the server's command 11141 about the same file.
 */
public final class AudioTranslator implements TranslateService {
    private static final long TIMEOUT_MS = 15000;

    @Override
    public AbortableCallback<String> translate(String path, String type, String content) {
        return new AbortableCallback<String>() {
            private final Handler handler = new Handler(Looper.getMainLooper());
            private AudioConfig<String> callback;
            private boolean done;
            private final BaseNode<SendMessageOption> observer = received -> {
                JSONObject answer;
                try {
                    answer = new JSONObject(received.getContent());
                } catch (Exception e) {
                    return;
                }
                if (answer.optInt("cmd") == AudioTranslateRequest.ANSWER && answer.optString("md5").equals(path)) {
                    int code = answer.optInt("code");
                    finish(code, code == 200 ? answer.optString("text") : null);
                }
            };
            private final Runnable timeout = () -> finish(408, null);

            @Override
            public void enqueue(AudioConfig<String> callback) {
                this.callback = callback;
                BotProductAdapter core = BotProductAdapter.getInstance();
                if (core == null) {
                    finish(408, null);
                    return;
                }
                core.observeMessage(observer, true);
                handler.postDelayed(timeout, TIMEOUT_MS);
                SessionHelper.sendCommand(new AudioTranslateRequest(path, type, content), SessionHelper.getSessionId())
                        .setListener((code, result, e) -> {
                            if (code != 200) {
                                finish(code, null);
                            }
                        });
            }

            private void finish(int code, String text) {
                if (!abort()) {
                    return;
                }
                if (code == 200) {
                    callback.onSuccess(text);
                } else {
                    callback.onFailed(code);
                }
            }

            // stops waiting; false when the call has already ended
            @Override
            public boolean abort() {
                if (done) {
                    return false;
                }
                done = true;
                handler.removeCallbacks(timeout);
                BotProductAdapter core = BotProductAdapter.getInstance();
                if (core != null) {
                    core.observeMessage(observer, false);
                }
                return true;
            }
        };
    }
}
