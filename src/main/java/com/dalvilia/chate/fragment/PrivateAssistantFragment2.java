/*
 * Shows assistants in five tabs, each an AssistantFragment in a ViewPager linked to a sliding tab
 * strip. When the view is created, the tabs are built first. Then the assistant list is taken from
 * the preferences cache, or fetched again with retries when the cache is empty or AdIdManager
 * reports a newer version than the stored one. Either way the JSON goes through dispatchData,
 * which sorts assistants into the tab fragments by type name; fetched JSON and its version are
 * then cached.
 */
package com.dalvilia.chate.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.hwangjr.rxbus.RxBus;
import com.dalvilia.chate.AckRequest;
import com.dalvilia.chate.BackHandler.ErrorHandler;
import com.dalvilia.chate.BackHandler.RequestCallback;
import com.dalvilia.chate.R;
import com.dalvilia.chate.ads.AudioUtils;
import com.dalvilia.chate.adapter.NoCachePagerAdapter;
import com.dalvilia.chate.manager.AdIdManager;
import com.dalvilia.chate.network.bean.PrivateAssistant;
import com.dalvilia.chate.utils.GsonUtils;
import com.dalvilia.chate.utils.SPUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrivateAssistantFragment2 extends AckRequest {

    /**
     * Order matters: dispatchData matches type names against these strings by index, and
     * fragments.get(i) must hold the page for titles[i].
     */
    private static final String[] titles = {"全部", "指导", "娱乐", "生活", "工作"};
    /**
     * Static, so shared by every instance of this class; setupViewPager clears it before refilling
     * it.
     */
    private static final ArrayList<Fragment> fragments = new ArrayList<>();

    private static final String PRIVATE_ASSISTANT_DATA_KEY = "PRIVATE_ASSISTANT_DATA_KEY";
    private static final String PRIVATE_ASSISTANT_DATA_VERSION_KEY = "PRIVATE_ASSISTANT_DATA_VERSION";

    /**
     * Counts down across retries in requestData's error path; loadData resets it to
     * MAX_RETRY_COUNT before each fresh fetch.
     */
    private int retryCount = 3;
    private static final int MAX_RETRY_COUNT = 3;

    @BindView(R.id.m_slide_tab)
    SlidingTabLayout mSlideTab;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private void setupViewPager() {
        // Clearing first keeps exactly one fragment per title even when the view is created again.
        fragments.clear();
        for (int i = 0; i < titles.length; i++) {
            fragments.add(AssistantFragment.newInstance(i));
        }
        NoCachePagerAdapter adapter = new NoCachePagerAdapter(getChildFragmentManager());
        adapter.setFragments(fragments);
        mViewPager.setAdapter(adapter);
        // A limit equal to the tab count keeps all five pages alive while the user swipes.
        mViewPager.setOffscreenPageLimit(titles.length);
        mViewPager.setCurrentItem(0);
        //--- tab与viewpager联动 START
        mSlideTab.setViewPager(mViewPager, titles);
        //--- tab与viewpager联动 END
    }

    private void loadData() {
        int adId = AdIdManager.getInstance(requireContext())
                .getVersion();

        // The stored version defaults to 0 and the cached JSON to an empty string, so a first run
        // always fetches. Example: a stored version of 4 with 5 from AdIdManager triggers a fetch;
        // equal versions reuse the cache.
        int lastAdId = (int) SPUtils.get(PRIVATE_ASSISTANT_DATA_VERSION_KEY, 0);
        String cacheData = (String) SPUtils.get(PRIVATE_ASSISTANT_DATA_KEY, "");
        if (cacheData.isEmpty() || adId > lastAdId) {
            retryCount = MAX_RETRY_COUNT;
            requestData(MAX_RETRY_COUNT, adId);
        } else {
            dispatchData(cacheData);
        }
    }

    private void clearAllFragments() {
        for (Fragment fragment : fragments) {
            AssistantFragment assistantFragment = (AssistantFragment) fragment;
            assistantFragment.setAssistants(Collections.emptyList());
        }
    }

    private void dispatchData(String data) {
        List<PrivateAssistant> cacheAssistants = GsonUtils.jsonToList(data,
                PrivateAssistant.class);
        int listSize = cacheAssistants.size();
        for (int i = 0; i < titles.length; i++) {
            String key = titles[i];
            List<PrivateAssistant> assistants = new ArrayList<>();
            // Matched items are removed in place; stepping ii and listSize back by one re-reads
            // the slot the next item shifted into, so each assistant lands at most once, in the
            // tab whose title equals its type name.
            for (int ii = 0; ii < listSize; ii++) {
                PrivateAssistant assistant = cacheAssistants.get(ii);
                if (assistant.getTypeName()
                        .equals(key)) {
                    assistants.add(assistant);
                    cacheAssistants.remove(ii);
                    ii--;
                    listSize--;
                }
            }
            // the first tab falls back to all assistants when none is typed for it
            if (assistants.isEmpty() && titles[0].equals(key)) {
                // At i == 0 nothing has been removed yet, so this copies every parsed assistant,
                // and later removals leave this copy intact.
                assistants.addAll(cacheAssistants);
            }
            AssistantFragment fragment = (AssistantFragment) fragments.get(i);
            fragment.setAssistants(assistants);
        }
    }

    private void requestData(int count, int adId) {
        Map<String, Object> params = new HashMap<>();
        params.put("appid", "YOUR_APP_ID");
        params.put("content", "oneai");
        AudioUtils.requestChatWithRetry(requireContext(), "1018",
                GsonUtils.beanToJson(params),
                0,
                new RequestCallback() {
                    @Override
                    public void onSuccess(String value) {
                        // The tabs are filled before the JSON and the version it was fetched for
                        // are stored, so later loads reuse this response until AdIdManager reports
                        // a higher version.
                        dispatchData(value);
                        SPUtils.put(PRIVATE_ASSISTANT_DATA_KEY, value);
                        SPUtils.put(PRIVATE_ASSISTANT_DATA_VERSION_KEY, adId);
                    }

                    @Override
                    public void onError(String code, String message) {
                        // Trace from loadData: failures at count 3, 2 and 1 each decrement
                        // retryCount and retry with the new value; a failure at count 0 empties
                        // every tab, so at most four requests are made.
                        if (count <= 0) {
                            clearAllFragments();
                        } else {
                            retryCount--;
                            requestData(retryCount, adId);
                        }
                    }

                    @Override
                    public void onFailed(String value) {
                        ErrorHandler.handle(this, value);
                    }
                });
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_private_assistant2, null);
        ButterKnife.bind(this, view);

        RxBus.get().register(this);
        // Binding must come before setupViewPager, which uses the bound views, and the tabs must
        // exist before loadData because dispatchData writes into fragments by index.
        setupViewPager();
        loadData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
