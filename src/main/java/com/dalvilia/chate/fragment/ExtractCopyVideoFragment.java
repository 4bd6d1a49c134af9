/*
 * Extracts text from a chosen video file and lets the user copy or clear it. Picking a file is
 * gated by storage permission, login, and VIP status or a remaining free count, then opens
 * AddMediaActivity. A "refresh" bus event with the selection fills the name and duration views and
 * posts message 1000 to the handler. The handler shows a cached result for that link or calls
 * startExtract, whose RecordTrans callback caches the text through saveLink and posts message 2000
 * to show it.
 */
package com.dalvilia.chate.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.dalvilia.baseutils.BaseUtils.ToastUtil;
import com.dalvilia.chate.BaseApplication;
import com.dalvilia.chate.R;
import com.dalvilia.chate.activity.home.AddMediaActivity;
import com.dalvilia.chate.activity.mine.ChargeActivity;
import com.dalvilia.chate.manager.bean.LocalMusic;
import com.dalvilia.chate.manager.bean.UserBizInfo;
import com.dalvilia.chate.network.bean.Mp3Info;
import com.dalvilia.chate.base.TitleTagSetter;
import com.dalvilia.chate.ChatFragment;
import com.dalvilia.chate.clipboard.AdIdProvider;
import com.dalvilia.chate.clipboard.ClipboardHelper;
import com.dalvilia.chate.clipboard.LoadingDialog;
import com.dalvilia.chate.clipboard.VipManager;
import com.dalvilia.chate.event.PlaybackData;
import com.dalvilia.chate.listener.OnItemsClickListener;
import com.dalvilia.chate.listener.RecordListener;
import com.dalvilia.chate.utils.FileUtil;
import com.dalvilia.chate.utils.PermissionUtils;
import com.dalvilia.chate.utils.RecordTrans;
import com.dalvilia.chate.utils.SPUtils;
import com.dalvilia.chate.utils.StringUtil;
import com.dalvilia.chate.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExtractCopyVideoFragment extends ChatFragment implements TitleTagSetter {

    /**
     * Storage key for the cached list of {link, content} records; the same key is read in case
     * 1000 and written by saveLink.
     */
    private static final String LINK_DATA_KEY = "AUDIO_LINK_DATA";
    @BindView(R.id.m_result_et)
    EditText mResultEt;
    @BindView(R.id.m_add_ll)
    LinearLayout mAddLl;
    @BindView(R.id.m_choice_ll)
    LinearLayout mChoiceLl;
    @BindView(R.id.m_name_tv)
    TextView mNameTv;
    @BindView(R.id.m_time_tv)
    TextView mTimeTv;
    /**
     * Media url of the current selection, set in case 1000 and read again by the recognition
     * callback when it caches the result, so the result is stored under whatever link is current
     * at that moment.
     */
    private String linkUrl;
    String copyText;
    RecordTrans recordTrans;
    /**
     * Text of the cached record array as last read in case 1000; saveLink appends to this
     * snapshot, so it stays "[]" until a lookup has run.
     */
    String linkJson="[]";
    /**
     * Set only when the recognition callback reports code 4.
     */
    boolean hasFailed=false;
    private String resultContent;

    // 1000: a media file was chosen, look up a cached result or start extracting; 2000: show the extracted text
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // A Handler built from only a callback uses the looper of the thread that constructs
            // it, so both cases run there.
            switch (msg.what) {
                case 1000:
                    linkUrl= (String) msg.obj;
                    linkJson=(String)SPUtils.getLink(LINK_DATA_KEY, "[]")  ;
                    try {
                    JSONArray newArray= new JSONArray(linkJson);
                    JSONObject hitRecord = null;
                    for (int i = 0; i < newArray.length(); i++) {
                        JSONObject record = newArray.getJSONObject(i);
                        String link=  record.getString("link");
                        // Urls are compared after trimming, so surrounding spaces never cause a
                        // miss; the first matching record wins.
                        if (linkUrl.trim().equals(link.trim())) {
                            hitRecord = record;
                            break;
                        }
                    }

                    // A hit shows the stored text with no network call and no usage count; a miss
                    // goes through every check in startExtract.
                    if (hitRecord!= null) {
                        String content = hitRecord.getString("content");
                        mResultEt.setText(content);
                    } else {
                        startExtract(linkUrl);
                    }

                    // Returning here skips the break; a JSON error (bad stored text, or a record
                    // lacking "link" or "content") is logged, leaving the text unchanged and
                    // starting no extraction.
                    return false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                    break;
                case 2000:
                    mResultEt.setText(resultContent);
                    break;
            }
            return false;
        }
    });

    private  void initRecordTrans(){
        // Result codes: 2 carries the recognized text, 3 and 4 are shown as errors, and any other
        // code only dismisses the dialog.
        recordTrans=new RecordTrans(getActivity(), new RecordListener() {
            @Override
            public void onRecordResult(int code, String msg) {
                dismissChatDialog();
                if(code==3){
                    showTransError(msg);
                }else if(code==2){
                    // strip bracketed markers from the recognized text
                    if(!TextUtils.isEmpty(msg)){
                        // Removes each bracketed run of at least one character, e.g. "[noise]hello
                        // [x]world" becomes "hello world"; an empty "[]" is kept.
                        msg=msg.replaceAll("\\[[^\\]]+\\]", "");
                    }
                    // Persistent usage counter, read with default 0 and increased by one per
                    // successful extraction.
                    SPUtils.put("RemoveCopyExtraction",(int)SPUtils.get("RemoveCopyExtraction",0)+1);
                    LoadingDialog.getInstance().setLoading(true);
                    saveLink(linkUrl, msg);
                    resultContent=msg;
                    // The text reaches the view through the handler, so the update runs on the
                    // handler's looper rather than on the callback's thread.
                    handler.sendEmptyMessage(2000);
                }else if(code==4){
                    hasFailed=true;
                    showTransError(msg);
                }

            }
        });
    }


    @OnClick({R.id.m_choice_ll, R.id.m_clear_txt_ll,R.id.m_sure_tv,R.id.m_add_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_add_ll:
            case R.id.m_choice_ll:
                // The add and choice views share one gate: storage permission, then login, then
                // VIP or free count; the first unmet condition shows a prompt and returns.
                if (!PermissionUtils.checkPermission(getActivity(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                     ArrayList<String> list=new ArrayList<>();
                             list.add("存储权限用于获取SD卡中的文件,视频等!");
                    ArrayList<String> list1=new ArrayList<>();
                    list1.add("android.permission.MANAGE_EXTERNAL_STORAGE");
                             Utils.goPermission(getActivity(),list,list1);
                    return;
                }
                if (!UserBizInfo.instance().isValid()) {
                    Utils.showTip(getContext(), "您尚未登录，请先登录!", "取消", "登录", new OnItemsClickListener() {
                        @Override
                        public void onItemsClick(int position) {
                            if (position == 1) {
                                Utils.goLogin(requireActivity());
                            }
                        }
                    });
                    return;
                }
                // Non-VIP users pass while the remaining count is above 0; at 0 or below a tip is
                // shown, unless the previous click was within 500 ms, and the method returns
                // either way.
                if(!VipManager.getInstance(requireContext()).isVip()){
                    if(LoadingDialog.getInstance().getRemainCount()<=0){
                        if (!Utils.isFastDoubleClick(500)) {
                            Utils.showTip(getActivity(), "使用此功能需要开通VIP会员!", "取消", "开通", new OnItemsClickListener() {
                                @Override
                                public void onItemsClick(int position) {
                                    if (position == 1) {
                                        startActivity(new Intent(getActivity(), ChargeActivity.class));

                                    }
                                }
                            });
                        } return;
                    }
                }
                Intent intent = new Intent(getActivity(), AddMediaActivity.class);
                intent.putExtra("type", "video");
                startActivity(intent);
                break;
            case R.id.m_sure_tv:
                // Copies whatever the edit text currently holds, including the user's own edits to
                // the extracted text.
                copyText = mResultEt.getText().toString();
                if (StringUtil.isEmpty(copyText)) {
                    ToastUtil.show(getActivity(),"无效文案");
                } else {
                    ClipboardHelper.getInstance().show(requireContext(),copyText);
                    ToastUtil.show(getActivity(),"复制文案成功!");
                }
                break;
            case R.id.m_clear_txt_ll:
                mResultEt.setText("");
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_extract_copy_video, null);
        // Registered here and unregistered only in onDestroy, so the subscription outlives a
        // destroyed view.
        RxBus.get().register(this);
        ButterKnife.bind(this, rootView);
        // recordTrans must exist before any 1000 message can reach startExtract.
        initRecordTrans();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending 1000 and 2000 messages so none of them touches the views after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        RxBus.get().unregister(this);
    }



    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(PlaybackData playbackData) {
        // Only events titled "update_audio" with label "video" are handled; all others are
        // ignored.
        if (playbackData.title.equals("update_audio")) {
            Mp3Info mp3Info = playbackData.getMp3Info();
            if (playbackData.getLabel().equals("video")) {
                mNameTv.setText(mp3Info.getTitle());
                mTimeTv.setText("时长：" + LocalMusic.formatTime((int) mp3Info.getDuration()));
                mChoiceLl.setVisibility(View.VISIBLE);
                mAddLl.setVisibility(View.GONE);
                // The cache lookup is posted to the handler rather than run inline.
                Message message=new Message();
                message.what = 1000;
                message.obj = mp3Info.getUrl();
                handler.sendMessage(message);
            }
        }

    }
    // caches the result for the link, keeping only the newest entries
    private void saveLink(String url, String text) {
        // The limit is read again on every save.
        int count= AdIdProvider.getInstance(getActivity()).getMaxCount();
        try {
            JSONArray newArray = new JSONArray(linkJson);
            JSONObject record = new JSONObject();
            record.put("link", url);
            record.put("content", text);
            newArray.put(record);
            // Drops the oldest records from the front until within the limit, e.g. limit 3 with 3
            // stored: appending gives 4, index 0 is removed, the newest 3 remain. A limit of 0 or
            // less empties the array.
            while (newArray.length() > count) {
                newArray.remove(0);
            }
            // On a JSON error the exception is logged and nothing is persisted.
            SPUtils.putLink(LINK_DATA_KEY, newArray.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void startExtract(String url) {
            // Checks run in order (network, file size, usage limit), and each failure returns
            // before the dialog appears.
            if(!Utils.isHasNet(requireContext())){
                com.hjq.toast.ToastUtils.show("请检查网络");
                return;
            }
            long size= FileUtil.getFileSize(BaseApplication.getInstance(),url);
        long mb= AdIdProvider.getInstance(getContext()).getMaxFileSize()/1024L/1024L;
            if(size> AdIdProvider.getInstance(getContext()).getMaxFileSize()){
                ToastUtil.show(getActivity(),"文件不能超过"+mb+"M");
                return;
            }
            // A true return means the usage limit stopped the extraction.
            if(Utils.limitToRemoveCopyExtraction(requireContext(),this))return;
            showChatDialog("解析中...");
        // The dialog opened above is dismissed in onRecordResult whatever code comes back.
        recordTrans.startRecordTrans(url, true);

    }
}
