/*
 * Lets a signed-in user paste a share link, turn it into extracted text, and copy that text to the
 * clipboard. A click on the extract button checks network, login, and VIP or free-use quota. It
 * then either replays a result cached in the locally saved link history, or runs VideoParseTask,
 * downloads the resolved media to a temp file, checks its size and duration against AppConfig
 * limits, and hands the URL to RecordTrans. RecordTrans reports back through a state code; when it
 * succeeds, the text is saved to history and posted through the handler to the result box. The
 * isExtracting flag marks that the current link already has a result or a run in flight, and any
 * edit or clear of the link resets it.
 */
package com.dalvilia.chate.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.dalvilia.baseutils.BaseUtils.ToastUtil;
import com.dalvilia.chate.R;
import com.dalvilia.chate.ChatFragment;
import com.dalvilia.chate.BackHandler.OnItemsClickListener;
import com.dalvilia.chate.BackHandler.RecordListener;
import com.dalvilia.chate.BackHandler.RequestCallback;
import com.dalvilia.chate.activity.mine.ChargeActivity;
import com.dalvilia.chate.base.TitleTagSetter;
import com.dalvilia.chate.helper.AppConfig;
import com.dalvilia.chate.clipboard.AudioPlayer;
import com.dalvilia.chate.clipboard.ClipboardHelper;
import com.dalvilia.chate.helper.Downloader;
import com.dalvilia.chate.helper.FreeUseManager;
import com.dalvilia.chate.clipboard.ParseCallback;
import com.dalvilia.chate.clipboard.VipManager;
import com.dalvilia.chate.manager.bean.UserBizInfo;
import com.dalvilia.chate.network.bean.VideoParseInfo;
import com.dalvilia.chate.task.VideoParseTask;
import com.dalvilia.chate.utils.CommonConfig;
import com.dalvilia.chate.utils.FileUtil;
import com.dalvilia.chate.utils.RecordTrans;
import com.dalvilia.chate.utils.SPUtils;
import com.dalvilia.chate.utils.StringUtil;
import com.dalvilia.chate.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.log.LogUtil;

public class ExtractCopyLinkFragment extends ChatFragment implements TitleTagSetter{
     /**
      * Preference key under which the link history JSON array is written through SPUtils.putLink
      * and read back with getLink.
      */
     private static final String LINK_DATA_KEY = "LINK_DATA";

    @BindView(R.id.m_link_et)
    EditText mLinkEt;

    @BindView(R.id.m_result_et)
    EditText mResultEt;

    @BindView(R.id.m_tip_tv)
    TextView mTipTv;

     /**
      * Captured at click time; saveLinkHistory pairs this value with the result, so editing the
      * box mid-run does not change which link the text is stored under.
      */
     String linkUrl;
    /**
     * Last result text, set by the RecordTrans listener or by a history hit, and shown by the
     * handler or by a repeat click.
     */
    String resultText;
    RecordTrans recordTrans;
    String copyText;

    /**
     * In-memory copy of the history JSON, reloaded from preferences on each extract click before
     * the lookup and before saveLinkHistory appends to it.
     */
    private String linkHistory = "[]";

    /**
     * True once the current link has a result on screen or a run was started; it decides whether a
     * click redisplays resultText or looks the link up again.
     */
    boolean isExtracting =false;

    /**
     * Returns early when Utils.limitToRemoveCopyExtraction reports the limit is hit, otherwise
     * shows the progress dialog and parses the box text. The download-error, size, duration,
     * exception and onFailed paths dismiss the dialog, while a passing download leaves it open
     * until the RecordTrans listener dismisses it.
     */
    private void startExtract() {

        if (Utils.limitToRemoveCopyExtraction(requireContext(), this)) return;
        showChatDialog("解析中...");

        new VideoParseTask(getActivity()).parse(mLinkEt.getText().toString(), new RequestCallback() {
            @Override
            public void onSuccess(String info) {
                isExtracting = false;
                // Counts a successful parse under RemoveCopyExtraction, read with 0 as default, so
                // the first success stores 1.
                SPUtils.put("RemoveCopyExtraction", (int)SPUtils.get("RemoveCopyExtraction",0)+1);
                try {
                    Gson gson=new Gson();
                    VideoParseInfo  videoInfo = gson.fromJson(info,VideoParseInfo.class);
                    if(videoInfo!=null){
                        // The file name is fixed, so each run overwrites the previous extract.mp4
                        // in the temp folder.
                        Downloader.getInstance().download(videoInfo.getData().getUrl(),CommonConfig.getTmpPath2(),"extract.mp4",new ParseCallback.DownloadCallback() {


                            @Override
                            public void onError(String message) {
                                LogUtil.e("下载失败:info = "+message);
                                dismissChatDialog();
                                setTitle("下载失败，请更换链接");
                            }

                            @Override
                            public void onSuccess() {
                                // Both checks read the file just downloaded; size is tested first,
                                // so a file over both limits gets the size message.
                                long size = FileUtil.getFileSize(getActivity(),CommonConfig.getTmpPath2()+"extract.mp4");
                                long duration = AudioPlayer.getDuration(CommonConfig.getTmpPath2()+"extract.mp4");
                                if(size>AppConfig.getInstance(getContext()).getMaxFileSize()){
                                    dismissChatDialog();
                                    setTitle("文件过大，无法进行提取，请更换链接");
                                }else if(duration>AppConfig.getInstance(getContext()).getMaxDuration()){
                                    dismissChatDialog();
                                    setTitle("文件太大了，无法进行提取，请更换链接!");
                                }else {
                                    isExtracting = false;
                                    // RecordTrans is given the remote URL; the local copy serves
                                    // only the size and duration checks above.
                                    recordTrans.startRecordTrans(videoInfo.getData().getUrl(),false);
                                }
                            }

                        });
                    }
                }catch (Exception e){
                    dismissChatDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String cause) {
                isExtracting = false;
                dismissChatDialog();
                setTitle(cause);
            }
        });
    }

    private void initViews() {
        // State 2 saves and shows the text, 3 is a refusal with a message, 4 shows its message as
        // the title, and any other code only closes the dialog.
        recordTrans=new RecordTrans(getActivity(), new RecordListener() {
            @Override
            public void onResult(int state,String info) {
                dismissChatDialog();
                if(state==3){
                    // When the refusal matches one of the two quota messages, a VIP sees it as the
                    // title while a non-VIP is sent to ChargeActivity instead.
                    if(info.equals("今日权益已用尽") || info.equals("次数已用完")){
                        if(VipManager.getInstance(getActivity()).isVip()){
                            setTitle(info);
                        }else {
                            startActivity(new Intent(getActivity(), ChargeActivity.class));
                        }
                    }else {
                        setTitle(info);
                    }

                }else if(state==2){
                    SPUtils.put("RemoveCopyExtraction", (int)SPUtils.get("RemoveCopyExtraction",0)+1);
                    FreeUseManager.getInstance().setUsed(true);
                    saveLinkHistory(linkUrl,info);
                    resultText=info;
                    // The text reaches the result box through the handler; handleMessage ignores
                    // the message code.
                    handler.sendEmptyMessage(1000);
                }else if(state==4){
                    setTitle(info);
                }
            }


        });

        mLinkEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the flag so the next click looks up or extracts the new link
                // instead of redisplaying the old result.
                isExtracting = false;
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // limits shown in MB and minutes
        long maxSize = AppConfig.getInstance(getContext()).getMaxFileSize()/(1024*1024);
        // Integer division truncates, so a 630000 ms limit shows as 10 minutes and 104857600 bytes
        // above shows as 100 M.
        long maxTime = AppConfig.getInstance(getContext()).getMaxDuration()/(60*1000);
        mTipTv.setText("1.本工具均可用于短视频链接/音视频等文件，提取解说旁白\n2.提取文案的音视频大小需小于"+maxSize+"M,时长需小于"+maxTime+"分钟");

     }

  /**
   * Created as a field, so it is bound to the looper of the thread that constructs the fragment;
   * onDestroy empties its queue.
   */
  Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            mResultEt.setText(resultText);
            // Returning false lets Handler.handleMessage run as well, which a plain Handler leaves
            // empty.
            return false;
        }
    });

    /**
     * Appends the pair, then drops entries from the front until at most max remain, and persists
     * the array. With max 3 and three entries stored, the new one makes four and one loop pass
     * removes index 0. The linkHistory field is not updated; the next click reloads it. Corrupt
     * stored JSON is printed and nothing is saved.
     */
    private void saveLinkHistory(String linkUrl, String info) {
        int max= AppConfig.getInstance(getActivity()).getMaxLinkHistory();
        try {
            JSONArray jsonArray = new JSONArray(linkHistory);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("link",linkUrl);
            jsonObject.put("content",info);
            jsonArray.put(jsonObject);
            while (jsonArray.length()>max){
                jsonArray.remove(0);
            }
            SPUtils.putLink(LINK_DATA_KEY,jsonArray.toString());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @OnClick({R.id.m_clear_link_ll, R.id.m_clear_txt_ll, R.id.m_extract_tv, R.id.m_sure_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_clear_link_ll:
                isExtracting =false;
                mLinkEt.setText("");
                break;
            case R.id.m_clear_txt_ll:
                mResultEt.setText("");
                break;
            case R.id.m_extract_tv:
                if(!Utils.isHasNet(requireActivity())){
                    com.hjq.toast.Toaster.show("请检查网络");
                    return;
                }
                // The link and history are read before the empty and login checks, so linkHistory
                // is refreshed even when those checks reject the click.
                linkUrl = mLinkEt.getText().toString();
                linkHistory = (String)SPUtils.getLink(LINK_DATA_KEY,"[]");
                if(StringUtil.isEmpty(linkUrl)){
                    ToastUtil.show(getActivity(), "请粘贴视频分享链接");
                    return;
                }
                if(!UserBizInfo.instance().isValid()){
                    Utils.showTip(getContext(), "您尚未登录，请先登录!", "取消", "登录", new OnItemsClickListener() {
                        @Override
                        public void onItemsClick(int index) {
                            if(index==1){
                                Utils.goLogin(requireActivity());
                            }
                        }
                    });
                    return;
                }
                // VIPs skip the quota; non-VIPs need a positive FreeUseManager count, and the
                // upsell dialog is skipped when isFastDoubleClick(500) flags a repeated click.
                if (!VipManager.getInstance(requireActivity()).isVip()) {
                    if (FreeUseManager.getInstance().getRemainingCount()<=0){
                        if (!Utils.isFastDoubleClick(500)) {
                            Utils.showTip(getActivity(), "使用此功能需要开通VIP会员!",
                                    "取消", "开通", new OnItemsClickListener() {
                                        @Override
                                        public void onItemsClick(int i) {
                                            if (i == 1) {
                                                startActivity(new Intent(getActivity(), ChargeActivity.class));
                                            }
                                        }
                                    });
                        }
                        return;
                    }
                }

                // A repeat click on the same link just shows resultText again, with no lookup or
                // extraction.
                if (isExtracting){
                    mResultEt.setText(resultText);
                }else {
                    try {
                        JSONArray jsonArray = new JSONArray(linkHistory);
                        JSONObject jsonObject = null;
                        // Linear search comparing trimmed text on both sides; if a link were
                        // stored twice, the first entry wins.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObjectTemp = jsonArray.getJSONObject(i);
                            String linkTemp = jsonObjectTemp.getString("link");
                            if (mLinkEt.getText().toString().trim().equals(linkTemp.trim())) {
                                jsonObject = jsonObjectTemp;
                                break;
                            }
                        }
                        // A history hit shows the cached text with no network call or quota use.
                        // Otherwise the flag is set before startExtract, so further clicks
                        // redisplay rather than start a second run.
                        if (jsonObject != null) {
                            isExtracting = true;
                            resultText = jsonObject.getString("content");
                            mResultEt.setText(resultText);
                        } else if (!isExtracting) {
                            isExtracting = true;
                            startExtract();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                break;
            case R.id.m_sure_tv:
                // The copy takes whatever is in the result box, including manual edits, not
                // resultText.
                copyText = mResultEt.getText().toString();
                if(StringUtil.isEmpty(copyText)){
                    ToastUtil.show(getActivity(), "无效文案");
                    return;
                }
                ClipboardHelper.getInstance().copy(getActivity(),copyText);
                ToastUtil.show(getActivity(), "复制文案成功!");
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root view's layout params come from defaults rather
        // than from the container.
        View view = inflater.inflate(R.layout.fragment_extract_copy_link, null);
         // Registration comes before binding and initViews; onDestroy unregisters.
         RxBus.get().register(this);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dropping queued messages keeps a late result from writing to mResultEt after the
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        RxBus.get().unregister(this);
    }

    @Override
    public void setIconRes(@StringRes int resId) {
        com.hjq.toast.Toaster.show(resId);

    }
}
