/*
 * Runs a chat screen where a typed or preset prompt is sent for a generated written answer, and
 * each result is kept as a question-and-answer entry in chatList, shown through ChatAdapter. Every
 * send goes through sendQuestion, which checks the VIP status and the free-use quota, then runs a
 * sensitivity check, and only then calls requestAnswer. Network callbacks do not touch the list
 * view or the loading dialog directly; they post numbered messages to handler, which refreshes the
 * adapter and shows or dismisses the dialog. Tapping the right icon switches the adapter from mode
 * 1 (chatting) to mode 2 (selecting), where selectedMap and selectedCount drive select-all and
 * bulk delete.
 */
package com.dalvilia.chate.activity.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvilia.baseutils.BaseUtils.ToastUtil;
import com.dalvilia.baseutils.widget.ListViewForScrollView;
import com.dalvilia.chate.BaseActivity;
import com.dalvilia.chate.R;
import com.dalvilia.chate.activity.mine.ChargeActivity;
import com.dalvilia.chate.adapter.ChatAdapter;
import com.dalvilia.chate.ads.AudioUtils;
import com.dalvilia.chate.callback.ErrorHandler;
import com.dalvilia.chate.callback.ItemActionListener;
import com.dalvilia.chate.callback.RequestCallback;
import com.dalvilia.chate.callback.SensitivityCallback;
import com.dalvilia.chate.clipboard.ChatRoom;
import com.dalvilia.chate.clipboard.ClipboardHelper;
import com.dalvilia.chate.clipboard.VipManager;
import com.dalvilia.chate.dialog.LoadingDialog;
import com.dalvilia.chate.network.bean.ChatInfo;
import com.dalvilia.chate.network.bean.ParamsInfos;
import com.dalvilia.chate.utils.CommonSetting;
import com.dalvilia.chate.utils.SPUtils;
import com.dalvilia.chate.utils.SensitivityCheckUtils;
import com.dalvilia.chate.utils.StringUtil;
import com.dalvilia.chate.utils.Utils;
import com.dalvilia.chate.widget.ChineseNumberEditText;

import debug.log.printer.LogPrinter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AIChatActivity extends BaseActivity {

    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_right_iv)
    ImageView mRightIv;
    @BindView(R.id.m_right_tv)
    TextView mRightTv;
    @BindView(R.id.m_chat_lv)
    ListViewForScrollView mChatLv;
    @BindView(R.id.m_send_ll)
    LinearLayout mSendLl;
    @BindView(R.id.m_selete_ll)
    LinearLayout mSeleteLl;
    @BindView(R.id.m_choice_iv)
    ImageView mChoiceIv;
    @BindView(R.id.m_delete_tv)
    TextView mDeleteTv;
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_input_et)
    ChineseNumberEditText mInputEt;
    String selectedText;
    @BindView(R.id.m_choice_ll)
    LinearLayout mChoiceLl;
    ChatInfo currentChat;
    ChatAdapter chatAdapter;
    StringBuilder builder;
    List<ChatInfo> chatList;
    HashMap<String, Integer> keyIndexMap = new HashMap<>();
    /**
     * Maps a chatList position to whether it is ticked; onSelectionChanged replaces it with the
     * adapter's map, and select-all and delete change it in place.
     */
    HashMap<Integer, Boolean> selectedMap = new HashMap<>();
    boolean selectMode = false;
    /**
     * Number of true entries in selectedMap; it is compared with chatList.size() to decide whether
     * everything is selected.
     */
    int selectedCount = 0;
    String pendingText;   // 待检测文本
    LoadingDialog loadingDialog3;

    /**
     * The handler is built during activity construction, so it uses that thread's looper, and
     * every adapter and dialog update posted here runs there. The codes are 1000 to redraw the
     * list, 1500 to show the loading dialog, 2000 to dismiss it, and 3000 to dismiss it and show
     * the sensitive-word tip.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Once the activity is finishing, queued messages are ignored, so nothing touches the
            // adapter or the dialog after the screen is closing.
            if (isFinishing()) return false;

            switch (msg.what) {
                case 1000:
                    chatAdapter.setData(chatList);
                    chatAdapter.notifyDataSetChanged();
                    break;
                case 1500:
                    loadingDialog3.show();
                    break;
                case 2000:
                    loadingDialog3.dismiss();
                    break;

                case 3000:
                    loadingDialog3.dismiss();
                    Utils.showTip(AIChatActivity.this, "检测到敏感词，请重新输入!", "取消", "知道了", null);
                    break;
            }
            return false;
        }
    });




    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_chat;
    }

    @Override
    protected void initData() {
        mTitleTv.setText("AI写作专家");
        mRightIv.setImageResource(R.mipmap.icon_selete);
        mRightTv.setText("取消");
        mRightTv.setVisibility(View.GONE);
        loadingDialog3 = new LoadingDialog(this, "创作中...");

        chatList = new ArrayList<>();

        chatAdapter=new ChatAdapter(this);
        chatAdapter.setMode(1);
        chatAdapter.setListener(new ItemActionListener() {
            @Override
            public void onDelete(int index, int tag) {
                if(tag==1){
                    chatList.get(index).question="";
                }else{
                    chatList.get(index).answer="";
                }
                if(StringUtil.isEmpty(chatList.get(index).question)&&StringUtil.isEmpty(chatList.get(index).answer)){
                    chatList.remove(index);
                }
                chatAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCopy(int index, int tag) {
                if(tag==1){
                    selectedText=chatList.get(index).question;
                }else{
                    selectedText=chatList.get(index).answer;
                }
                ClipboardHelper.getInstance().copy(AIChatActivity.this, selectedText);
            }

            @Override
            public void onCopySelected(int index, int tag) {
                if(tag==1){
                    selectedText=chatList.get(index).question;
                }else{
                    selectedText=chatList.get(index).answer;
                }
                ClipboardHelper.getInstance().copy(AIChatActivity.this, selectedText);
            }

            @Override
            public void onSelectionChanged(HashMap<Integer, Boolean> selected) {
                selectedMap=selected;
                Set<Map.Entry<Integer, Boolean>> entrySet = selected.entrySet();
                selectedCount = 0;
                for (Map.Entry<Integer, Boolean> entry : entrySet) {
                    if (entry.getValue()) selectedCount++;
                }
                if(chatAdapter.getMode()==2){
                    mDeleteTv.setText("删除（"+selectedCount+"）");
                    if(selectedCount==chatList.size()){
                        mChoiceIv.setImageResource(R.mipmap.icon_choice_green);
                    }else{
                        mChoiceIv.setImageResource(R.mipmap.icon_unchoose);
                    }
                }
            }


        });
        mChatLv.setAdapter(chatAdapter);

        //首先获取聊天数据
        String chat_data = (String) SPUtils.get("chat_data2","chat","[]");;
        LogPrinter.print(chat_data);

        "[]".equals(chat_data);

    }

    /**
     * The selectedCount > 0 test keeps an empty list from showing the all-selected icon, since 0
     * would otherwise equal chatList.size().
     */
    private void updateSelectionUi() {
        if(selectedCount==0){
            mDeleteTv.setText("删除");
        }else{
            mDeleteTv.setText("删除（"+selectedCount+"）");
        }
        if(selectedCount==chatList.size() && selectedCount > 0){
            mChoiceIv.setImageResource(R.mipmap.icon_choice_green);
        }else{
            mChoiceIv.setImageResource(R.mipmap.icon_unchoose);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending messages so a late network callback cannot run the handler after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.m_back_iv, R.id.m_first_question_ll,R.id.m_fourth_question_ll, R.id.m_right_iv, R.id.m_right_tv, R.id.m_second_question_ll ,R.id.m_third_question_ll, R.id.m_choice_ll, R.id.m_delete_tv, R.id.m_send_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_first_question_ll:
                sendQuestion("为什么对立面和对立面不对称？");
                break;
            case R.id.m_second_question_ll:
                sendQuestion("什么是暗物质？");
                break;
            case R.id.m_third_question_ll:
                sendQuestion("写一首关于花和诗的爱情");
                break;
            case R.id.m_fourth_question_ll:
                sendQuestion("写一首关于星星的诗");
                break;
            case R.id.m_right_iv:
                // Mode 2 puts the adapter into selection mode; the send bar is swapped for the
                // select/delete bar and the cancel text replaces the select icon.
                chatAdapter.setMode(2);
                chatAdapter.notifyDataSetChanged();
                mRightIv.setVisibility(View.GONE);
                mRightTv.setVisibility(View.VISIBLE);
                mSendLl.setVisibility(View.GONE);
                mSeleteLl.setVisibility(View.VISIBLE);
                updateSelectionUi();
                break;
            case R.id.m_right_tv:
                // Returning to mode 1 restores the send bar, but selectedMap and selectedCount are
                // left as they are.
                chatAdapter.setMode(1);
                chatAdapter.notifyDataSetChanged();
                mRightIv.setVisibility(View.VISIBLE);
                mRightTv.setVisibility(View.GONE);
                mSendLl.setVisibility(View.VISIBLE);
                mSeleteLl.setVisibility(View.GONE);
                break;
            case R.id.m_choice_ll:
                // Works as a toggle: with 3 entries and 2 ticked, all 3 become ticked and the
                // count becomes 3; pressing again with all 3 ticked clears the map and resets the
                // count to 0.
                if(selectedCount==chatList.size()){
                    selectedMap.clear();
                    selectedCount=0;
                }else{
                    for(int i=0;i<chatList.size();i++)selectedMap.put(i,true);
                    selectedCount=chatList.size();
                }
                updateSelectionUi();
                chatAdapter.setSelectedMap(selectedMap);
                chatAdapter.notifyDataSetChanged();
                break;
            case R.id.m_delete_tv:
                //删除选中的聊天记录
                Set<Map.Entry<Integer, Boolean>> entrySet = selectedMap.entrySet();
                List<Integer> indexes = new ArrayList<>();
                for (Map.Entry<Integer, Boolean> entry : entrySet) {
                    if (entry.getValue()) {
                        indexes.add(entry.getKey());
                    }
                }
                // 从后往前删除，避免下标错位
                Collections.sort(indexes, Collections.reverseOrder());
                // The loop variable is a primitive int, so List.remove(int) removes by position
                // rather than by value; with selected indexes [0, 2], position 2 is removed first
                // and then position 0, so neither index shifts.
                for (int index : indexes) {
                    chatList.remove(index);
                }
                // The map is cleared after removal because its keys are positions in the old list
                // and would point to the wrong entries afterwards.
                selectedMap.clear();
                chatAdapter.setData(chatList);
                chatAdapter.setSelectedMap(selectedMap);
                chatAdapter.notifyDataSetChanged();
                selectedCount=0;
                updateSelectionUi();
                ToastUtil.show(this,"删除成功!");
                break;
            case R.id.m_send_iv:
                // The input field is cleared only later in requestAnswer, so if the check fails
                // the text stays in the box for editing.
                pendingText = mInputEt.getText().toString();
                if(StringUtil.isEmpty(pendingText)){
                    ToastUtil.show(this,"请输入话题!");
                }else{
                    //使用之前需要判断是否需要开通vip
                    Utils.hideSoftKeyboard(this);
                    sendQuestion(pendingText);
                }
                break;


        }
    }

    private void sendQuestion(String question) {
        // Quota gate: with a free limit of 5 and 5 uses already counted, a non-VIP user is sent to
        // ChargeActivity instead; VIP users skip the count entirely.
        int currentChatNums= CommonSetting.instance().getWriteNums();
        int freeChatNums= ChatRoom.getInstance(this).getFreeLimit();
        if(!VipManager.getInstance(AIChatActivity.this).isVip() && currentChatNums>=freeChatNums){
            showToast("使用此功能需要开通VIP会员!");
            startActivity(new Intent(AIChatActivity.this, ChargeActivity.class));
        }else{
            pendingText = question;
            // The dialog is shown before the check, and the failing branch dismisses it through
            // message 3000.
            loadingDialog3.show();

            //通过代码检测敏感词
            SensitivityCheckUtils.sensitivityCheck(this, pendingText, new SensitivityCallback() {
                @Override
                public void checkText(int resType, List<String> list, String text) {
                    // resType 0 means no sensitive words were found; any other value ends the send
                    // with the warning tip.
                    if (resType == 0) {
                        //没有敏感词,开始写作
                        chatAdapter.activePosition = -1;
                        chatAdapter.activeSubPosition = -1;
                        requestAnswer(pendingText);
                    } else {
                        handler.sendEmptyMessage(3000);
                    }
                }
            });
        }
    }

    private void requestAnswer(String input) {
        // Clearing the box here means a preset prompt also wipes any text the user had typed.
        mInputEt.setText("");
        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.content=input;
        AudioUtils.requestChatWithRetry(this, "1005", new Gson().toJson(paramsInfos), 0, new RequestCallback() {
            @Override
            public void onSuccess(String response) {
                ChatInfo chatInfo = new ChatInfo();
                ChatInfo answerInfo = new Gson().fromJson(response, ChatInfo.class);
                // Only a code of 200 adds an answer. Any other code only dismisses the dialog.
                if (answerInfo.code == 200) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < answerInfo.data.results.size(); i++) {
                        if (i == 0) {
                            // The result pieces are joined in order, and only the first piece has
                            // every "\n\n" removed; for example ["\n\nHello", " world"] becomes
                            // "Hello world".
                            builder.append(answerInfo.data.results.get(i).replace("\n\n", ""));
                        } else {
                            builder.append(answerInfo.data.results.get(i));
                        }
                    }
                    chatInfo.answer = builder.toString();
                    // The new entry holds both the input as its question and the answer.
                    chatInfo.question = input;
                    chatList.add(chatInfo);

                    // The list is redrawn through message 1000 and not directly, and message 2000
                    // is sent after it whatever the response code is, so the dialog always closes
                    // on success.
                    handler.sendEmptyMessage(1000);
                }
                handler.sendEmptyMessage(2000);
            }

            @Override
            public void onFailed(String message) {
                // The dialog is dismissed before the error is handed to ErrorHandler, so a failed
                // request does not leave the screen blocked.
                handler.sendEmptyMessage(2000);
                ErrorHandler.handle(this, message);
            }

            @Override
            public void onRetry(String type, String message) {
                // A retry notice only reports the error; the loading dialog stays up while the
                // request is attempted again.
                ErrorHandler.handleError(this, type, message);
            }
        });
    }

}
