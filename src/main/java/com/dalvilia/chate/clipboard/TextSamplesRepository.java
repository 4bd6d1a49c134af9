package com.dalvilia.chate.clipboard;

import com.dalvilia.chate.BackHandler;
import com.dalvilia.chate.ads.AudioUtils;
import com.dalvilia.chate.network.bean.TextSamplesType;
import com.google.gson.Gson;

/**
 * Fetches the sample texts by kind (code 1046); the last answer is kept for the tabs.
 */
public class TextSamplesRepository {
    private static final TextSamplesRepository INSTANCE = new TextSamplesRepository();
    private TextSamplesType last;

    public static TextSamplesRepository getInstance() {
        return INSTANCE;
    }

    public interface AckRequest {
        void onSuccess(TextSamplesType ack);

        void onError();
    }

    /** The samples of one kind from the last answer, null before it. */
    public TextSamplesType.ItemsBean getType(String typeId) {
        if (last != null && last.getItems() != null) {
            for (TextSamplesType.ItemsBean item : last.getItems()) {
                if (item.getTypeId().equals(typeId)) return item;
            }
        }
        return null;
    }

    public void fetchTextSamples(AckRequest ack) {
        AudioUtils.sendWithDefaultRetry(AppContextHolder.getContext(), "1046", "", new BackHandler.RequestCallback() {
            @Override
            public void onSuccess(String result) {
                last = new Gson().fromJson(result, TextSamplesType.class);
                ack.onSuccess(last);
            }

            @Override
            public void onFailed(String message) {
                ack.onError();
            }

            @Override
            public void onError(String code, String message) {
                ack.onError();
            }
        });
    }
}
