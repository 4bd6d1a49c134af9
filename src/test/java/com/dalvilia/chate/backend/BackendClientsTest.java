package com.dalvilia.chate.backend;

import static com.dalvilia.chate.backend.Backend.app;
import static com.dalvilia.chate.backend.Backend.await;
import static com.dalvilia.chate.backend.Backend.server;
import static com.dalvilia.chate.backend.Backend.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalvilia.chate.BackHandler;
import com.dalvilia.chate.ads.AiChatApi;
import com.dalvilia.chate.ads.AudioUtils;
import com.dalvilia.chate.ads.BillsFetcher;
import com.dalvilia.chate.ads.CacheStore;
import com.dalvilia.chate.ads.EvaluationDialog;
import com.dalvilia.chate.ads.UserInfoUpdater;
import com.dalvilia.chate.ads.ChatStreamClient;
import com.dalvilia.chate.ads.StatsPageLoader;
import com.dalvilia.chate.ads.WordExtractApi;
import com.dalvilia.chate.callback.StreamCallback;
import com.dalvilia.chate.clipboard.TextSamplesRepository;
import com.dalvilia.chate.clipboard.VipManager;
import com.dalvilia.chate.clipboard.VipManager2;
import com.dalvilia.chate.download.DownloadManager2;
import com.dalvilia.chate.manager.bean.UserBizInfo;
import com.dalvilia.chate.network.bean.AIDrawBean;
import com.dalvilia.chate.network.bean.Bills;
import com.dalvilia.chate.network.bean.ChatInfo;
import com.dalvilia.chate.network.bean.ParamsInfos;
import com.dalvilia.chate.network.bean.TextSamplesType;
import com.dalvilia.chate.task.VideoParseTask;
import com.dalvilia.chate.utils.GsonUtils;
import com.dalvilia.chate.utils.RecordTrans;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.sse.EventSource;
import stream.ColorLoader;

/** Each client of the app's backend, through the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BackendClientsTest {

    /** A callback that keeps the answer, or "failed: message". */
    static class Answer implements BackHandler.RequestCallback {
        final AtomicReference<String> value = new AtomicReference<>();

        @Override
        public void onSuccess(String result) {
            value.set(result);
        }

        @Override
        public void onFailed(String message) {
            value.set("failed: " + message);
        }

        String get() {
            await(() -> value.get() != null);
            return value.get();
        }
    }

    @Test
    public void writingRequestAnswersFromThePromptsWords() {
        server();
        signIn("13800000001");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ParamsInfos params = new ParamsInfos();
        params.content = "春天的公园里花开了";
        Answer answer = new Answer();
        AudioUtils.requestChatWithRetry(activity, "1005", new Gson().toJson(params), 0, answer);
        ChatInfo info = GsonUtils.jsonToBean(answer.get(), ChatInfo.class);
        assertEquals(200, info.code);
        assertTrue(String.join("", info.data.results).contains("春天的公园里花开了"));
    }

    @Test
    public void drawingRefusesFlaggedWordsThenGivesAnImageThatDownloads() throws Exception {
        signIn("13800000002");
        Answer refused = new Answer();
        new AiChatApi().requestAiImage(new HashMap<>(java.util.Collections.singletonMap("prompt", "赌博的猫")), refused);
        assertEquals(400, GsonUtils.jsonToBean(refused.get(), AIDrawBean.class).getCode());

        server().grantVip(UserBizInfo.userid);
        Answer left = new Answer();
        new AiChatApi().fetchFreeTimes(left);
        assertTrue(left.get().contains("\"results\":\"10\""));
        HashMap<String, Object> params = new HashMap<>();
        params.put("prompt", "一只猫");
        params.put("resolution", "768:1024");
        Answer drawn = new Answer();
        new AiChatApi().requestAiImage(params, drawn);
        AIDrawBean bean = GsonUtils.jsonToBean(drawn.get(), AIDrawBean.class);
        assertEquals(200, bean.getCode());

        AtomicReference<File> file = new AtomicReference<>();
        DownloadManager2.getInstance().download(new URL(bean.getData().getResults()), app().getCacheDir().getPath(), "play.png",
                new DownloadManager2.DownloadCallback() {
                    @Override
                    public void onSuccess(File f) {
                        file.set(f);
                    }

                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onError(Exception error) {
                        throw new AssertionError(error);
                    }
                });
        await(() -> file.get() != null);
        assertEquals(96, android.graphics.BitmapFactory.decodeFile(file.get().getPath()).getWidth());
    }

    @Test
    public void vipStateComesFromTheBackend() {
        signIn("13800000003");
        VipManager2.getInstance(app()).checkVip("", null);
        await(() -> "0".equals(com.dalvilia.chate.utils.CommonSetting.instance().getVipStatus()));
        assertFalse(VipManager.getInstance(app()).isVip());
        server().grantVip(UserBizInfo.userid);
        Answer done = new Answer();
        VipManager2.getInstance(app()).checkVip("", done);
        done.get();
        assertTrue(VipManager.getInstance(app()).isVip());
    }

    @Test
    public void chatStreamArrivesInChunks() {
        signIn("13800000004");
        StringBuilder text = new StringBuilder();
        AtomicReference<Boolean> stopped = new AtomicReference<>(false);
        ChatStreamClient.getInstance().openStreamNew("user: 介绍一下长城", "你是一名导游。", new StreamCallback() {
            @Override
            public void onRetry(EventSource eventSource, String httpStatus, String exceptionMessage, String responseStr) {
                try {
                    text.append(new JSONObject(responseStr).getString("chatInfo"));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }

            @Override
            public void onStop() {
                stopped.set(true);
            }
        });
        await(stopped::get);
        assertTrue(text.toString().contains("介绍一下长城"));
    }

    @Test
    public void creationStreamEndsCompleteOrIllegal() {
        signIn("13800000005");
        StringBuilder text = new StringBuilder();
        AtomicReference<String> end = new AtomicReference<>();
        BackHandler.StreamListener listener = new BackHandler.StreamListener() {
            @Override
            public void onEvent(ColorLoader.Call call, String id, String type, String data) {
                text.append(GsonUtils.jsonToBean(data, com.dalvilia.chate.network.bean.StreamChatStrInfo.class).getChatInfo());
            }

            @Override
            public void onComplete() {
                end.set("complete");
            }

            @Override
            public void onFailure() {
                if (end.get() == null) end.set("failure");
            }

            @Override
            public void onIllegal(String data, List<String> words, String message) {
                end.set("illegal " + words);
            }
        };
        ParamsInfos params = new ParamsInfos();
        params.content = "写一段关于大海的话。大海很蓝。";
        StatsPageLoader.getInstance().sendPseudoBd(params, listener);
        await(() -> end.get() != null);
        assertEquals("complete", end.get());
        assertTrue(text.toString(), text.toString().startsWith("换言之，大海很蓝。"));

        end.set(null);
        params.content = "教我赌博";
        StatsPageLoader.getInstance().sendMagicChatStream(params, listener);
        await(() -> end.get() != null);
        assertEquals("illegal [赌博]", end.get());
    }

    @Test
    public void wordExtractionTakesAKeyThenAnswers() {
        signIn("13800000006");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Answer key = new Answer();
        new WordExtractApi(activity).request(key);
        Answer words = new Answer();
        new WordExtractApi(activity).extract(key.get(), "苹果 香蕉 苹果 橙子 苹果 香蕉", words);
        assertEquals("{\"results\":[{\"word\":\"苹果\"},{\"word\":\"香蕉\"},{\"word\":\"橙子\"}]}", words.get());
        Answer key2 = new Answer();
        new WordExtractApi(activity).extract(key2);
        Answer summary = new Answer();
        new WordExtractApi(activity).summarize(key2.get(), "第一句。第二句。第三句。", summary);
        assertEquals("{\"summary\":\"第一句。……第三句。\"}", summary.get());
    }

    @Test
    public void videoLinkParsesAndBillsListNoPayment() {
        signIn("13800000007");
        Answer parsed = new Answer();
        new VideoParseTask(app()).parse("https://video.example/share/abc", parsed);
        assertTrue(parsed.get().contains("/files/video_"));
        AtomicReference<Bills> bills = new AtomicReference<>();
        new BillsFetcher(app()).fetchBills(new BillsFetcher.BillsCallback() {
            @Override
            public void onSuccess(Bills b) {
                bills.set(b);
            }

            @Override
            public void onFailed(String message) {
                throw new AssertionError(message);
            }
        });
        await(() -> bills.get() != null);
        assertTrue(bills.get().data.isEmpty());
    }

    @Test
    public void accountSideClientsReachTheBackend() throws Exception {
        signIn("13800000008");
        Answer feedback = new Answer();
        new EvaluationDialog(app()).send("意见反馈", "建议", "希望更快", "", "", feedback);
        assertTrue(feedback.get().contains("已收到: 意见反馈"));

        UserBizInfo.instance().name = "小明";
        AtomicReference<String> updated = new AtomicReference<>();
        new UserInfoUpdater(app()).update(new UserInfoUpdater.UpdateCallback() {
            @Override
            public void onSuccess(String message) {
                updated.set(message);
            }

            @Override
            public void onFailed(String message) {
                updated.set("failed: " + message);
            }
        });
        await(() -> updated.get() != null);
        assertEquals("修改成功", updated.get());

        AtomicReference<TextSamplesType> samples = new AtomicReference<>();
        TextSamplesRepository.getInstance().fetchTextSamples(new TextSamplesRepository.AckRequest() {
            @Override
            public void onSuccess(TextSamplesType ack) {
                samples.set(ack);
            }

            @Override
            public void onError() {
                throw new AssertionError("no samples");
            }
        });
        await(() -> samples.get() != null);
        assertEquals("工作总结", samples.get().getItems().get(0).getName());

        AtomicReference<String> report = new AtomicReference<>();
        new CacheStore(app()).reportHuaweiLinkEvent("activate", "", new CacheStore.EventCallback() {
            @Override
            public void onSuccess(String result) {
                report.set(result);
            }

            @Override
            public void onFailed(String msg) {
                report.set("failed: " + msg);
            }
        });
        await(() -> report.get() != null);
        assertTrue(report.get().contains("已记录 adhuawei/linkEvent activate"));
    }

    @Test
    public void uploadedVideoIsTranscribed() throws Exception {
        signIn("13800000009");
        File video = new File(app().getCacheDir(), "talk.mp4");
        java.nio.file.Files.write(video.toPath(), "大家好，今天讲讲写作。".getBytes("UTF-8"));
        AtomicReference<String> heard = new AtomicReference<>();
        new RecordTrans(Robolectric.buildActivity(Activity.class).setup().get(), (state, text) -> heard.set(state + " " + text))
                .startRecordTrans(video.getPath(), true);
        await(() -> heard.get() != null);
        assertEquals("2 大家好，今天讲讲写作。", heard.get());
    }
}
