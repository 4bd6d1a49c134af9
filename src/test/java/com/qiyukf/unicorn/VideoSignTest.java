package com.qiyukf.unicorn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.qiyukf.basemodule.ServiceUtil;
import com.qiyukf.basemodule.api.Callback;
import com.qiyukf.basemodule.api.ImageLoader;
import com.qiyukf.stub.VideoSignServer;
import com.qiyukf.unicorn.videosign.VideoSignProtocolDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VideoSignTest {

    private static String call(boolean post, String url, Map<String, String> fields) throws Exception {
        CompletableFuture<String> answer = new CompletableFuture<>();
        Callback<String> callback = new Callback<String>() {
            @Override
            public void onSuccess(String content) {
                answer.complete(content);
            }

            @Override
            public void onFailed(int code) {
                answer.complete("failed " + code);
            }

            @Override
            public void onException(Throwable exception) {
                answer.completeExceptionally(exception);
            }
        };
        ImageLoader module = ServiceUtil.loadFirst(ImageLoader.class);
        if (post) {
            module.postRequest(url, fields, callback);
        } else {
            module.getLength(url, fields, callback);
        }
        return answer.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void theSignIsAskedAndAnsweredThroughTheModuleHttp() throws Exception {
        try (VideoSignServer server = new VideoSignServer(0)) {
            Map<String, String> agree = new HashMap<>();
            agree.put("sessionId", "7");
            agree.put("agree", "1");
            assertFalse(new JSONObject(call(false, server.getUrl() + "?sessionId=7", Collections.emptyMap())).getBoolean("signed"));
            assertTrue(new JSONObject(call(true, server.getUrl(), agree)).getBoolean("signed"));
            assertTrue(new JSONObject(call(false, server.getUrl() + "?sessionId=7", Collections.emptyMap())).getBoolean("signed"));
            assertEquals("failed 400", call(true, server.getUrl(), Collections.singletonMap("agree", "1")));
        }
    }

    @Test
    public void theProtocolDialogReportsTheChoice() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoSignProtocolDialog dialog = new VideoSignProtocolDialog(activity, "http://127.0.0.1/protocol");
        List<Integer> choices = new ArrayList<>();
        dialog.setListener(choices::add);
        dialog.show();
        dialog.findViewById(R.id.video_protocol_agree_btn).performClick();
        dialog.findViewById(R.id.video_protocol_deny_btn).performClick();
        assertEquals(java.util.Arrays.asList(VideoSignProtocolDialog.AGREE, VideoSignProtocolDialog.DENY), choices);
    }
}
