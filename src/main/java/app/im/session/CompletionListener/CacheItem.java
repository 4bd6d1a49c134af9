/*
 * Loads a JSON thesaurus from a file into static groups and matches a user's question against
 * them. load resets the shared state, reads the file and calls parseThesaurus, which fills calls
 * and releases loadLatch. match waits briefly on that latch while a load is pending, then asks
 * each group in turn.
 */
package app.im.session.CompletionListener;

import android.text.TextUtils;

import com.qiyukf.nimlib.sdk.msg.model.u7105u8a16u9185u5d7fu7be7u501cu79ae;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.im.session.log.core.util.LogUtil;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CacheItem {
    private static List<ThesaurusGroup> calls = new ArrayList<>();
    private static volatile boolean loaded = false;
    private static CountDownLatch loadLatch;
    private static long loadTime;

    /**
     * Only a parse that finds the thesaurus array sets loaded and opens the latch. With an empty
     * file, invalid JSON or no such array, each match waits the full 100 ms and then scans an
     * empty list.
     */
    private static void parseThesaurus(String response) {
        try {
            JSONArray array = new JSONObject(response).optJSONArray("thesaurus");
            if (array == null) {
                return;
            }
            int k;
            ArrayList<AckRequest.Entry> scenes = new ArrayList<>();
            ArrayList<AckRequest.Entry> partnerings = new ArrayList<>();
            ArrayList<AckRequest.Entry> inquires = new ArrayList<>();
            List<Integer> sceneTypes = new ArrayList<>();
            for (k = 0; k < array.length(); k++) {
                JSONObject sectionObj = array.getJSONObject(k);
                if (sectionObj != null) {
                    // Every section is given the same three shared lists, so each group receives
                    // the whole list built across all sections.
                    AckRequest ackRequest = new AckRequest(sectionObj, scenes, partnerings, inquires);
                    // sceneTypes keeps each type once, in first-seen order. Section types 2, 1, 2
                    // give [2, 1], which yields groups for partnerings and then scenes.
                    if (!sceneTypes.contains(Integer.valueOf(ackRequest.getType()))) {
                        sceneTypes.add(Integer.valueOf(ackRequest.getType()));
                    }
                }
            }
            for (Integer type : sceneTypes) {
                // Types other than 1, 2 and 3 get no group.
                if (type.intValue() == 1) {
                    calls.add(new ThesaurusGroup(type.intValue(), scenes));
                } else if (type.intValue() == 2) {
                    calls.add(new ThesaurusGroup(type.intValue(), partnerings));
                } else if (type.intValue() == 3) {
                    calls.add(new ThesaurusGroup(type.intValue(), inquires));
                }
            }
            // calls is filled before the latch opens, so a waiting match sees the full list.
            loadLatch.countDown();
            loaded = true;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("load thesaurus cost time = ").append(System.currentTimeMillis() - loadTime);
            LogUtil.getLogger();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static u7105u8a16u9185u5d7fu7be7u501cu79ae match(String userId, String question) {
        // give a load still in progress a short moment to finish
        if (!loaded && loadLatch != null) {
            try {
                loadLatch.await(100, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Groups are tried in creation order, and the first non-null result wins.
        for (ThesaurusGroup call : calls) {
            u7105u8a16u9185u5d7fu7be7u501cu79ae code = call.match(userId, question);
            if (code != null) {
                return code;
            }
        }
        // With no match, the result is built from 0 and the unchanged question.
        return new u7105u8a16u9185u5d7fu7be7u501cu79ae(0, question);
    }

    public static void load(File file) {
        loaded = false;
        loadLatch = new CountDownLatch(1);
        // Clearing first keeps groups from an earlier load out of the new result.
        calls.clear();
        loadTime = System.currentTimeMillis();
        StringBuffer stringBuffer = new StringBuffer();
        try (FileReader fileReader = new FileReader(file);
             BufferedReader bufferedReader = new BufferedReader(fileReader)) {
            while (true) {
                // Lines are joined with no separator, so any newlines inside the JSON are dropped.
                String readLine = bufferedReader.readLine();
                String str = readLine;
                if (readLine == null) {
                    break;
                }
                stringBuffer.append(str);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String stringBuffer2 = stringBuffer.toString();
        if (!TextUtils.isEmpty(stringBuffer2)) {
            parseThesaurus(stringBuffer2);
        }
    }
}
